/*
 * Request for a banner list. It carries a user id (tag 0), an int position (tag 1) and version,
 * platform and extra-parameter strings (tags 2 to 4). writeTo skips any reference field that is
 * null but always writes the position. readFrom reads the same tags back in the same order, each
 * as optional. A default-built request has empty strings rather than nulls, so all three string
 * tags are written unless a setter or the full constructor supplies null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetBannerListByTypeReq extends JceStruct implements Cloneable {
    /**
     * Static UserId prototype that tells the stream which struct type to decode for tag 0.
     */
    static UserId cache_tId = new UserId();
    public String extendParam;
    public String platform;
    public int pos;
    public String version;
    public UserId tId;

    public GetBannerListByTypeReq() {
        this.tId = null;
        this.pos = 0;
        this.version = "";
        this.platform = "";
        this.extendParam = "";
    }

    /**
     * Arguments replace the defaults as given; for example (id, 3, "", null, "x") leaves platform
     * null, which later drops tag 3.
     */
    public GetBannerListByTypeReq(UserId tId, int pos, String version, String platform, String extendParam) {
        this.tId = null;
        this.pos = 0;
        this.version = "";
        this.platform = "";
        this.extendParam = "";
        this.tId = tId;
        this.pos = pos;
        this.version = version;
        this.platform = platform;
        this.extendParam = extendParam;
    }

    public String className() {
        return "YaoGuo.GetBannerListByTypeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetBannerListByTypeReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.pos, "pos");
        _ds.display(this.version, "version");
        _ds.display(this.platform, "platform");
        _ds.display(this.extendParam, "extendParam");
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getPos() {
        return this.pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getExtendParam() {
        return this.extendParam;
    }

    public void setExtendParam(String extendParam) {
        this.extendParam = extendParam;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetBannerListByTypeReq t = (GetBannerListByTypeReq) o;
        // All five fields must match; strings are compared through the Object overload of
        // JceUtil.equals.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.pos, t.pos) && JceUtil.equals((Object) this.version, (Object) t.version) && JceUtil.equals((Object) this.platform, (Object) t.platform) && JceUtil.equals((Object) this.extendParam, (Object) t.extendParam)) {
            return true;
        }
        return false;
    }

    /**
     * Each call prints a stack trace and returns 0, so every request has the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Only pos gets a fallback value (its current one); the string tags are read as optional by
     * tag number alone.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.pos = _is.read(this.pos, 1, false);
        this.version = _is.readString(2, false);
        this.platform = _is.readString(3, false);
        this.extendParam = _is.readString(4, false);
    }

    /**
     * Continuing the constructor example with pos 3, this writes tag 0, tag 1 = 3, tag 2 = "" and
     * tag 4 = "x", and it skips tag 3 because platform is null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.pos, 1);
        // The null checks distinguish null from empty: "" is written, and only null leaves the tag
        // out.
        if (this.version != null) {
            _os.write(this.version, 2);
        }
        if (this.platform != null) {
            _os.write(this.platform, 3);
        }
        if (this.extendParam != null) {
            _os.write(this.extendParam, 4);
        }
    }
}
