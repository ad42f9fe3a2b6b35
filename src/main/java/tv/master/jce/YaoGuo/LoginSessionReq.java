/*
 * Request struct that sends a user id together with its login token in Jce form. writeTo puts
 * lUserId at tag 0 and sLoginToken at tag 1, and readFrom restores them from those tags through
 * the setters. display prints both fields, and equals compares both.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 本方登录态请求类
 */
public final class LoginSessionReq extends JceStruct implements Cloneable {

    public String className() {
        return "Master.LoginSessionReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LoginSessionReq";
    }

    /**
     * uid
     */
    public long lUserId = 0L;

    /**
     * 登录态
     */
    public String sLoginToken = "";

    /**
     * Sends both initializers through the setters, so a fresh request has user id 0 and an empty
     * token.
     */
    public LoginSessionReq() {
        setLUserId(this.lUserId);
        setSLoginToken(this.sLoginToken);
    }

    public LoginSessionReq(long lUserId, String sLoginToken) {
        setLUserId(lUserId);
        setSLoginToken(sLoginToken);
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

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoginSessionReq that = (LoginSessionReq) o;

        // Two requests are equal only when both the user id and the token match.
        return JceUtil.equals(lUserId, that.lUserId) && JceUtil.equals(sLoginToken, that.sLoginToken);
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
     * The user id is always written, and the token only when it is non-null, so a request with a
     * null token carries tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUserId, 0);
        if (null != sLoginToken) {
            _os.write(sLoginToken, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Reading tag 0 with the current lUserId as default keeps that value when the tag is
        // absent, and the token takes whatever readString returns for tag 1.
        this.setLUserId(_is.read(this.lUserId, 0, false));
        this.setSLoginToken(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUserId, "lUserId");
        _ds.display(sLoginToken, "sLoginToken");
    }
}
