/*
 * Carries a login-session reply of four values (a response code, a user id, a token string and an
 * expiry number) and moves them to and from the Jce tagged binary format. writeTo emits the fields
 * under tags 0 to 3, and readFrom takes them back under the same tags, so the two methods must
 * change together. The constructors and readFrom both route values through the setters. equals,
 * clone and display all work on the same four fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LoginSessionResp extends JceStruct implements Cloneable {
    static int cache_eRspCode;
    public int eRspCode = 0;
    public long lUserId = 0;
    public java.lang.String sLoginToken = "";
    public int iExpiredTime = 0;

    public String className() {
        return "Master.LoginSessionResp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LoginSessionResp";
    }

    /**
     * Runs each setter with the field's own initial value, so a new instance holds code 0, user id
     * 0, an empty token and expiry 0.
     */
    public LoginSessionResp() {
        setERspCode(this.eRspCode);
        setLUserId(this.lUserId);
        setSLoginToken(this.sLoginToken);
        setIExpiredTime(this.iExpiredTime);
    }

    public LoginSessionResp(int eRspCode, long lUserId, java.lang.String sLoginToken, int iExpiredTime) {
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

    public java.lang.String getSLoginToken() {
        return this.sLoginToken;
    }

    public void setSLoginToken(java.lang.String sLoginToken) {
        this.sLoginToken = sLoginToken;
    }

    public int getIExpiredTime() {
        return this.iExpiredTime;
    }

    public void setIExpiredTime(int iExpiredTime) {
        this.iExpiredTime = iExpiredTime;
    }

    /**
     * Two replies are equal only when both are exactly this class and all four fields match; the
     * token goes through the Object overload of JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LoginSessionResp loginSessionResp = (LoginSessionResp) o;
        if (JceUtil.equals(this.eRspCode, loginSessionResp.eRspCode) && JceUtil.equals(this.lUserId, loginSessionResp.lUserId) && JceUtil.equals((Object) this.sLoginToken, (Object) loginSessionResp.sLoginToken) && JceUtil.equals(this.iExpiredTime, loginSessionResp.iExpiredTime)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 on every call after printing the stack trace of an exception it throws and catches
     * itself, so equal objects always share a hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Makes a field-by-field copy through Object.clone, so the token string is shared with the
     * original; the catch cannot run because the class implements Cloneable.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * A null token is left out, so tag 2 is then absent from the stream; the three numbers are
     * always written.
     */
    public void writeTo(JceOutputStream output) {
        output.write(this.eRspCode, 0);
        output.write(this.lUserId, 1);
        if (this.sLoginToken != null) {
            output.write(this.sLoginToken, 2);
        }
        output.write(this.iExpiredTime, 3);
    }

    /**
     * Every tag is read as optional; the numeric reads pass the current value in with the tag, and
     * the setters store whatever the stream yields.
     */
    public void readFrom(JceInputStream input) {
        setERspCode(input.read(this.eRspCode, 0, false));
        setLUserId(input.read(this.lUserId, 1, false));
        setSLoginToken(input.readString(2, false));
        setIExpiredTime(input.read(this.iExpiredTime, 3, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.eRspCode, "eRspCode");
        formatter.display(this.lUserId, "lUserId");
        formatter.display(this.sLoginToken, "sLoginToken");
        formatter.display(this.iExpiredTime, "iExpiredTime");
    }
}
