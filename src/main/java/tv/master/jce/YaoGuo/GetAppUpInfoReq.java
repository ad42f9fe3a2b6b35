/*
 * Pairs a UserId with a version string and encodes them as JCE tags 0 and 1. The tag order follows
 * the constructor, tId first, not the order in which the fields are declared. readFrom uses the
 * static cache_tId template to decode tag 0, and each tag may be absent.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAppUpInfoReq extends JceStruct implements Cloneable {
    public String sVersion;
    public UserId tId;

    /**
     * Arguments are stored as given, so a null version is kept and later skipped on write.
     */
    public GetAppUpInfoReq(UserId tId, String sVersion) {
        this.tId = null;
        this.sVersion = "";
        this.tId = tId;
        this.sVersion = sVersion;
    }

    public String className() {
        return "YaoGuo.GetAppUpInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAppUpInfoReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSVersion() {
        return this.sVersion;
    }

    public void setSVersion(String sVersion) {
        this.sVersion = sVersion;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAppUpInfoReq t = (GetAppUpInfoReq) o;
        // Returns true only when both tId and sVersion match; a null argument returns false.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sVersion, t.sVersion)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * sVersion starts empty, so a default-built request still writes tag 1, while the null tId
     * leaves tag 0 out.
     */
    public GetAppUpInfoReq() {
        this.tId = null;
        this.sVersion = "";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Only non-null references are written, so either tag may be missing from the encoded
        // form.
        if (this.sVersion != null) {
            _os.write(this.sVersion, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Tag 1 is read as optional, which matches the null check in writeTo.
        this.sVersion = _is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sVersion, "sVersion");
    }

    static {
        // The declaration below carries no initializer, so this template is not reset after the
        // block runs.
        cache_tId = new UserId();
    }

    static UserId cache_tId;
}
