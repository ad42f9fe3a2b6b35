/*
 * Carries the response to a login-state request: a return code, the user id, the login token and
 * the token's expiry time. The four fields travel under tags 0 to 3, written by writeTo and read
 * back by readFrom through the setters. display lists them by name, and equals compares every
 * field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 本方登录态返回类
 */
public final class LoginOwnResp extends JceStruct implements Cloneable {
    static int cache_eRspCode;

    public String className() {
        return "Master.LoginOwnResp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LoginOwnResp";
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
     * 登录态
     */
    public String sLoginToken = "";

    /**
     * token过期时间
     */
    public int iExpiredTime = 0;

    /**
     * Routes the initializer values through the setters, so a new response starts with code 0,
     * user id 0, an empty token and expiry 0.
     */
    public LoginOwnResp() {
        setERspCode(this.eRspCode);
        setLUserId(this.lUserId);
        setSLoginToken(this.sLoginToken);
        setIExpiredTime(this.iExpiredTime);
    }

    public LoginOwnResp(int eRspCode, long lUserId, String sLoginToken, int iExpiredTime) {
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

        LoginOwnResp that = (LoginOwnResp) o;

        // Equality covers the return code, user id, token and expiry together; a change in any one
        // of them makes two responses differ.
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
     * Only the token can be omitted: it is skipped when null, while the three numeric fields
     * always go out under tags 0, 1 and 3.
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
        // Absent numeric tags keep the current values because those values are passed as defaults;
        // the token is overwritten by readString's result for tag 2 whether or not that tag was
        // present.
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
