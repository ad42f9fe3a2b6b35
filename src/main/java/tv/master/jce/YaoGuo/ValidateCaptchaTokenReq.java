/*
 * Carries a captcha token together with a UserId as a JCE struct. writeTo puts the id under tag 0
 * and the token under tag 1, and readFrom decodes the same two tags. For tag 0, readFrom uses the
 * static cache_tId as the sample that tells the stream which struct type to decode.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ValidateCaptchaTokenReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and used only as a type sample for tag 0 in readFrom.
     */
    static UserId cache_tId = new UserId();
    public UserId tId;
    public String token;

    public String className() {
        return "YaoGuo.ValidateCaptchaTokenReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ValidateCaptchaTokenReq";
    }

    public ValidateCaptchaTokenReq() {
        this.tId = null;
        this.token = "";
    }

    /**
     * The id and token are stored as given, and the UserId is kept by reference, not copied.
     */
    public ValidateCaptchaTokenReq(UserId id, String token) {
        this.tId = null;
        this.token = "";
        this.tId = id;
        this.token = token;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId id) {
        this.tId = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ValidateCaptchaTokenReq t = (ValidateCaptchaTokenReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals((Object) this.token, (Object) t.token)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The clone and the original share one UserId object, so a change made through either one's
     * tId shows in both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Either field may be null, and a null one is simply left out, so the reader sees that tag
        // as absent.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.token != null) {
            _os.write(this.token, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, so a message that holds only the token, or only the id,
        // still decodes.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.token = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.token, "token");
    }
}
