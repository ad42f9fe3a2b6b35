/*
 * Holds one user's third-party login record as a Jce struct: auth type, external identifier, user
 * id, access token, salt, expiry, and registration and last-login times and IPs. writeTo puts the
 * ten fields on the wire under tags 0 to 9, and readFrom reads them back from the same tags, so
 * the two methods must change together. display prints the same fields by name. The getters and
 * setters only assign, with no checks, and equals compares all ten fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户授权登录信息
 */
public final class AuthThirdInfo extends JceStruct implements Cloneable
{
    static int cache_eAuthType;
    public int eAuthType = 0;/** 第三方登录类型 */
    public String sIdentifier = "";/** 用户唯一标识（第三方用户id） */
    public long lUserId = 0L;/** 用户id */
    public String sToken = "";/** AccessToken */
    public String sSalt = "";/** 盐值 */
    public int iExpiredTime = 0;/** AccessToken失效时间 */
    public int iRegisterTime = 0;/** 注册时间 */
    public String sRegisterIp = "";/** 注册ip */
    public int iLoginTime = 0;/** 最近登录时间 */
    public String sLoginIp = "";/** 最近登录ip */

    /**
     * Passes each field's initializer value back through its setter, so a new instance holds 0 for
     * every number and empty strings for every text field.
     */
    public AuthThirdInfo()
    {
        setEAuthType(this.eAuthType);
        setSIdentifier(this.sIdentifier);
        setLUserId(this.lUserId);
        setSToken(this.sToken);
        setSSalt(this.sSalt);
        setIExpiredTime(this.iExpiredTime);
        setIRegisterTime(this.iRegisterTime);
        setSRegisterIp(this.sRegisterIp);
        setILoginTime(this.iLoginTime);
        setSLoginIp(this.sLoginIp);
    }

    /**
     * Stores every argument as given. A null string is accepted here and is then left out of the
     * output by writeTo.
     */
    public AuthThirdInfo(int eAuthType, String sIdentifier, long lUserId, String sToken, String sSalt, int iExpiredTime, int iRegisterTime, String sRegisterIp, int iLoginTime, String sLoginIp)
    {
        setEAuthType(eAuthType);
        setSIdentifier(sIdentifier);
        setLUserId(lUserId);
        setSToken(sToken);
        setSSalt(sSalt);
        setIExpiredTime(iExpiredTime);
        setIRegisterTime(iRegisterTime);
        setSRegisterIp(sRegisterIp);
        setILoginTime(iLoginTime);
        setSLoginIp(sLoginIp);
    }

    /**
     * Reports the struct's short name. Its prefix is Master, while fullClassName uses the package
     * path.
     */
    public String className()
    {
        return "Master.AuthThirdInfo";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AuthThirdInfo";
    }

    public int getEAuthType()
    {
        return eAuthType;
    }

    public void setEAuthType(int eAuthType)
    {
        this.eAuthType = eAuthType;
    }

    public String getSIdentifier()
    {
        return sIdentifier;
    }

    public void setSIdentifier(String sIdentifier)
    {
        this.sIdentifier = sIdentifier;
    }

    public long getLUserId()
    {
        return lUserId;
    }

    public void setLUserId(long lUserId)
    {
        this.lUserId = lUserId;
    }

    public String getSToken()
    {
        return sToken;
    }

    public void setSToken(String sToken)
    {
        this.sToken = sToken;
    }

    public String getSSalt()
    {
        return sSalt;
    }

    public void setSSalt(String sSalt)
    {
        this.sSalt = sSalt;
    }

    public int getIExpiredTime()
    {
        return iExpiredTime;
    }

    public void setIExpiredTime(int iExpiredTime)
    {
        this.iExpiredTime = iExpiredTime;
    }

    public int getIRegisterTime()
    {
        return iRegisterTime;
    }

    public void setIRegisterTime(int iRegisterTime)
    {
        this.iRegisterTime = iRegisterTime;
    }

    public String getSRegisterIp()
    {
        return sRegisterIp;
    }

    public void setSRegisterIp(String sRegisterIp)
    {
        this.sRegisterIp = sRegisterIp;
    }

    public int getILoginTime()
    {
        return iLoginTime;
    }

    public void setILoginTime(int iLoginTime)
    {
        this.iLoginTime = iLoginTime;
    }

    public String getSLoginIp()
    {
        return sLoginIp;
    }

    public void setSLoginIp(String sLoginIp)
    {
        this.sLoginIp = sLoginIp;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Null, or an object of any other class, gives false before any field is read.
        if (o == null || getClass() != o.getClass()) return false;

        AuthThirdInfo that = (AuthThirdInfo)o;

        // All ten fields must match. The check runs in declaration order and stops at the first
        // mismatch.
        return JceUtil.equals(eAuthType, that.eAuthType) && JceUtil.equals(sIdentifier, that.sIdentifier)&& JceUtil.equals(lUserId, that.lUserId)&& JceUtil.equals(sToken, that.sToken)&& JceUtil.equals(sSalt, that.sSalt)&& JceUtil.equals(iExpiredTime, that.iExpiredTime)&& JceUtil.equals(iRegisterTime, that.iRegisterTime)&& JceUtil.equals(sRegisterIp, that.sRegisterIp)&& JceUtil.equals(iLoginTime, that.iLoginTime)&& JceUtil.equals(sLoginIp, that.sLoginIp);
    }

    @Override
    public int hashCode()
    {
        // Each call throws an exception and catches it at once, prints its stack trace, and then
        // returns 0, so every instance has the same hash value.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // Not expected, because the class implements Cloneable. If it did happen with
            // assertions disabled, clone would return null.
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The tag numbers fix each field's place on the wire and must match readFrom. Numbers are
        // always written, and each String is written only when it is non-null.
        _os.write(eAuthType, 0);
        if (sIdentifier != null)
        {
            _os.write(sIdentifier, 1);
        }
        _os.write(lUserId, 2);
        if (sToken != null)
        {
            _os.write(sToken, 3);
        }
        if (sSalt != null)
        {
            _os.write(sSalt, 4);
        }
        _os.write(iExpiredTime, 5);
        _os.write(iRegisterTime, 6);
        if (sRegisterIp != null)
        {
            _os.write(sRegisterIp, 7);
        }
        _os.write(iLoginTime, 8);
        if (sLoginIp != null)
        {
            _os.write(sLoginIp, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each read uses the same tag as writeTo and passes false, so the tag is optional. For the
        // numeric fields, the current value is passed as the value to fall back on.
        this.setEAuthType(_is.read(this.eAuthType, 0, false));
        this.setSIdentifier(_is.readString(1, false));
        this.setLUserId(_is.read(this.lUserId, 2, false));
        this.setSToken(_is.readString(3, false));
        this.setSSalt(_is.readString(4, false));
        this.setIExpiredTime(_is.read(this.iExpiredTime, 5, false));
        this.setIRegisterTime(_is.read(this.iRegisterTime, 6, false));
        this.setSRegisterIp(_is.readString(7, false));
        this.setILoginTime(_is.read(this.iLoginTime, 8, false));
        this.setSLoginIp(_is.readString(9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Prints the fields in tag order, each labelled with its field name, at the indent given
        // by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eAuthType, "eAuthType");
        _ds.display(sIdentifier, "sIdentifier");
        _ds.display(lUserId, "lUserId");
        _ds.display(sToken, "sToken");
        _ds.display(sSalt, "sSalt");
        _ds.display(iExpiredTime, "iExpiredTime");
        _ds.display(iRegisterTime, "iRegisterTime");
        _ds.display(sRegisterIp, "sRegisterIp");
        _ds.display(iLoginTime, "iLoginTime");
        _ds.display(sLoginIp, "sLoginIp");
    }
}
