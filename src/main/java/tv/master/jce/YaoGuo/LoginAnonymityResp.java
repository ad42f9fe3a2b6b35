/*
 * Carries the server's answer to an anonymous login: a return code, the user id, a login token and
 * the token's validity time. writeTo sends the four fields under tags 0 to 3, and readFrom
 * restores them from the same tags through the setters. display prints them by name, and equals
 * requires all four to match.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 匿名登录返回类
 */
public final class LoginAnonymityResp extends JceStruct implements Cloneable {
    static int cache_eRspCode;

    public String className() {
        return "Master.LoginAnonymityResp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LoginAnonymityResp";
    }

    /**
     * 返回码
     */
    public int eRspCode = 0;

    /**
     * uid
     */
    public long lUserId = 0L;

    /**
     * Token信息
     */
    public String sLoginToken = "";

    /**
     * token有效期
     */
    public int iExpiredTime = 0;

    /**
     * Passes the initializer values through the setters, giving return code 0, user id 0, an empty
     * token and expiry 0.
     */
    public LoginAnonymityResp() {
        setERspCode(this.eRspCode);
        setLUserId(this.lUserId);
        setSLoginToken(this.sLoginToken);
        setIExpiredTime(this.iExpiredTime);
    }

    public LoginAnonymityResp(int eRspCode, long lUserId, String sLoginToken, int iExpiredTime) {
        setERspCode(eRspCode);
        setLUserId(lUserId);
        setSLoginToken(sLoginToken);
        setIExpiredTime(iExpiredTime);
    }

    public int getERspCode() {
        return eRspCode;
    }

    public void setERspCode(int eRspCode) {
        this.eRspCode = eRspCode;
    }

    public long getLUserId() {
        return lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public String getSLoginToken() {
        return sLoginToken;
    }

    public void setSLoginToken(String sLoginToken) {
        this.sLoginToken = sLoginToken;
    }

    public int getIExpiredTime() {
        return iExpiredTime;
    }

    public void setIExpiredTime(int iExpiredTime) {
        this.iExpiredTime = iExpiredTime;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoginAnonymityResp that = (LoginAnonymityResp) o;

        // All four fields must match, so two responses for the same user but with different tokens
        // or expiry times are unequal.
        return JceUtil.equals(eRspCode, that.eRspCode) && JceUtil.equals(lUserId, that.lUserId) && JceUtil.equals(sLoginToken, that.sLoginToken) && JceUtil.equals(iExpiredTime, that.iExpiredTime);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * eRspCode, lUserId and iExpiredTime are always written; sLoginToken is written only when it
     * is non-null, so a null token leaves tag 2 out of the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(eRspCode, 0);
        _os.write(lUserId, 1);
        if (null != sLoginToken) {
            _os.write(sLoginToken, 2);
        }
        _os.write(iExpiredTime, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Numeric reads fall back to the field's current value when their tag is absent, whereas
        // the token read always replaces sLoginToken with what readString yields for tag 2.
        this.setERspCode(_is.read(this.eRspCode, 0, false));
        this.setLUserId(_is.read(this.lUserId, 1, false));
        this.setSLoginToken(_is.readString(2, false));
        this.setIExpiredTime(_is.read(this.iExpiredTime, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eRspCode, "eRspCode");
        _ds.display(lUserId, "lUserId");
        _ds.display(sLoginToken, "sLoginToken");
        _ds.display(iExpiredTime, "iExpiredTime");
    }
}
