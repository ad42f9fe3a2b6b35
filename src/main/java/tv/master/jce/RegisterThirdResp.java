/*
 * Carries a registration reply made of a result code, a user id, a login token and an expiry
 * value, serialised to and from a JCE stream under tags 0 to 3. writeTo and readFrom must keep the
 * same tag numbers and order. The three numeric fields are written unconditionally, while the
 * token is written only when it is non-null.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户注册
 */
public final class RegisterThirdResp extends JceStruct implements Cloneable {

    /**
     * 返回码
     */
    public int eRspCode = 0;

    /**
     * 用户ID
     */
    public long lUserId = 0L;

    /**
     * 登录凭证
     */
    public String sLoginToken = "";

    /**
     * 有效期
     */
    public int iExpiredTime = 0;

    public String className() {
        return "Master.RegisterThirdResp";
    }

    public String fullClassName() {
        return "tv.master.jce.RegisterThirdResp";
    }

    /**
     * The setters reassign the initializer values: code 0, id 0, an empty token and expiry 0.
     */
    public RegisterThirdResp() {
        setERspCode(this.eRspCode);
        setLUserId(this.lUserId);
        setSLoginToken(this.sLoginToken);
        setIExpiredTime(this.iExpiredTime);
    }

    public RegisterThirdResp(int eRspCode, long lUserId, String sLoginToken, int iExpiredTime) {
        setERspCode(eRspCode);
        setLUserId(lUserId);
        setSLoginToken(sLoginToken);
        setIExpiredTime(iExpiredTime);
    }

    public int getERspCode() {
        return this.eRspCode;
    }

    public void setERspCode(int eRspCode) {
        this.eRspCode = eRspCode;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public String getSLoginToken() {
        return this.sLoginToken;
    }

    public void setSLoginToken(String sLoginToken) {
        this.sLoginToken = sLoginToken;
    }

    public int getIExpiredTime() {
        return this.iExpiredTime;
    }

    public void setIExpiredTime(int iExpiredTime) {
        this.iExpiredTime = iExpiredTime;
    }

    /**
     * Needs the same concrete class, then compares the four fields in order and stops at the first
     * mismatch.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        RegisterThirdResp t = (RegisterThirdResp) o;
        return (JceUtil.equals(this.eRspCode, t.eRspCode) && JceUtil.equals(this.lUserId, t.lUserId)
                && JceUtil.equals(this.sLoginToken, t.sLoginToken) && JceUtil.equals(this.iExpiredTime, t.iExpiredTime));
    }

    /**
     * Returns 0 for every instance, after printing the caught exception's stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * A failing super.clone leaves the result null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能
        }
        return o;
    }

    /**
     * Because the token is skipped when null, a reader then finds tag 2 absent rather than an
     * empty string.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eRspCode, 0);
        _os.write(this.lUserId, 1);
        if (null != this.sLoginToken) {
            _os.write(this.sLoginToken, 2);
        }
        _os.write(this.iExpiredTime, 3);
    }

    /**
     * Each numeric read passes the field's current value along with its tag, while the token is
     * read by tag alone through readString.
     */
    public void readFrom(JceInputStream _is) {
        setERspCode(_is.read(this.eRspCode, 0, false));
        setLUserId(_is.read(this.lUserId, 1, false));
        setSLoginToken(_is.readString(2, false));
        setIExpiredTime(_is.read(this.iExpiredTime, 3, false));
    }

    /**
     * Prints the four fields by name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eRspCode, "eRspCode");
        _ds.display(this.lUserId, "lUserId");
        _ds.display(this.sLoginToken, "sLoginToken");
        _ds.display(this.iExpiredTime, "iExpiredTime");
    }

}
