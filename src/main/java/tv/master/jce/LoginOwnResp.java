/*
 * Carries the reply to a password login with the same four-field layout as the anonymous login
 * reply: a response code, user id, login token and expiry value at tags 0 to 3. writeTo always
 * emits the three numbers and adds the token only when it is non-null. readFrom reads each tag as
 * optional, in the same order, and stores the results through the setters. equals compares all
 * four fields, and display prints them.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LoginOwnResp  extends JceStruct  implements Cloneable
{
    public String className()
    {
        return "Master.LoginOwnResp";
    }
    public String fullClassName()
    {
        return "tv.master.jce.LoginOwnResp";
    }
    public int eRspCode = 0;

    public long lUserId = 0;

    public String sLoginToken = "";

    public int iExpiredTime = 0;

    /**
     * The initializers have already set 0, 0, "" and 0, and these setter calls store the same
     * values again.
     */
    public LoginOwnResp()
    {
        setERspCode(this.eRspCode);
        setLUserId(this.lUserId);
        setSLoginToken(this.sLoginToken);
        setIExpiredTime(this.iExpiredTime);
    }
    /**
     * Takes the four values in tag order without validation; passing a null token removes tag 2
     * from the output of writeTo.
     */
    public LoginOwnResp(int eRspCode, long lUserId, String sLoginToken, int iExpiredTime)
    {
        setERspCode(eRspCode);
        setLUserId(lUserId);
        setSLoginToken(sLoginToken);
        setIExpiredTime(iExpiredTime);
    }
    public int getERspCode()
    {
        return this.eRspCode;
    }
    public void setERspCode(int eRspCode)
    {
        this.eRspCode = eRspCode;
    }
    public long getLUserId()
    {
        return this.lUserId;
    }
    public void setLUserId(long lUserId)
    {
        this.lUserId = lUserId;
    }
    public String getSLoginToken()
    {
        return this.sLoginToken;
    }
    public void setSLoginToken(String sLoginToken)
    {
        this.sLoginToken = sLoginToken;
    }
    public int getIExpiredTime()
    {
        return this.iExpiredTime;
    }
    public void setIExpiredTime(int iExpiredTime)
    {
        this.iExpiredTime = iExpiredTime;
    }
    /**
     * Equal only for the same runtime class with all four fields matching through JceUtil.equals.
     */
    @Override
    public boolean  equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null) { 
            return false;
        } 
        if (getClass() != o.getClass()) {
            return false ;
        }
        LoginOwnResp t = (LoginOwnResp) o;
        return (JceUtil.equals(this.eRspCode, t.eRspCode) && JceUtil.equals(this.lUserId, t.lUserId) && JceUtil.equals(this.sLoginToken, t.sLoginToken) && JceUtil.equals(this.iExpiredTime, t.iExpiredTime));
    }

    @Override
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone gives a shallow copy in which both instances refer to the same token string.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert false ;
        }
        return o;
    }

    /**
     * The numbers at tags 0, 1 and 3 are always written. The token at tag 2 is skipped when it is
     * null.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.eRspCode, 0);
        _os.write(this.lUserId, 1);
        if (null != this.sLoginToken) {
            _os.write(this.sLoginToken, 2);
        }
        _os.write(this.iExpiredTime, 3);
    }

    /**
     * The tags are read as optional. An absent numeric tag leaves the current field value, because
     * that value is passed as the fallback to read.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setERspCode(_is.read(this.eRspCode, 0, false));
        this.setLUserId(_is.read(this.lUserId, 1, false));
        this.setSLoginToken(_is.readString(2, false));
        this.setIExpiredTime(_is.read(this.iExpiredTime, 3, false));
    }
    static int cache_eRspCode;
    @Override
    public void display(StringBuilder _os, int _level)
    {
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eRspCode, "eRspCode");
        _ds.display(lUserId, "lUserId");
        _ds.display(sLoginToken, "sLoginToken");
        _ds.display(iExpiredTime, "iExpiredTime");
    }

}
