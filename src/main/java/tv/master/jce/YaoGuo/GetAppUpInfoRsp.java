/*
 * Describes an update answer made of a version string, a notice string, a URL string and two
 * flags, and encodes it as JCE tags 0 to 4 in constructor order. writeTo skips any null string but
 * always writes both booleans, and readFrom reads every tag as optional. No field is struct-typed,
 * so this class needs no static template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAppUpInfoRsp extends JceStruct implements Cloneable {
    public boolean isForce;
    public boolean isNeedNotice;
    public String sNotice;
    public String sUrl;
    public String sVersion;

    /**
     * Defaults are set first and then replaced by each argument, so the defaults only matter for
     * the no-argument constructor.
     */
    public GetAppUpInfoRsp(String sVersion, String sNotice, String sUrl, boolean isForce, boolean isNeedNotice) {
        this.sVersion = "";
        this.sNotice = "";
        this.sUrl = "";
        this.isForce = false;
        this.isNeedNotice = false;
        this.sVersion = sVersion;
        this.sNotice = sNotice;
        this.sUrl = sUrl;
        this.isForce = isForce;
        this.isNeedNotice = isNeedNotice;
    }

    public String className() {
        return "YaoGuo.GetAppUpInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAppUpInfoRsp";
    }

    public String getSVersion() {
        return this.sVersion;
    }

    public void setSVersion(String sVersion) {
        this.sVersion = sVersion;
    }

    public String getSNotice() {
        return this.sNotice;
    }

    public void setSNotice(String sNotice) {
        this.sNotice = sNotice;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public boolean getIsForce() {
        return this.isForce;
    }

    public void setIsForce(boolean isForce) {
        this.isForce = isForce;
    }

    public boolean getIsNeedNotice() {
        return this.isNeedNotice;
    }

    public void setIsNeedNotice(boolean isNeedNotice) {
        this.isNeedNotice = isNeedNotice;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAppUpInfoRsp t = (GetAppUpInfoRsp) o;
        // Returns true only when all five fields match, with the booleans compared by value
        // through JceUtil.equals.
        if (JceUtil.equals(this.sVersion, t.sVersion) && JceUtil.equals(this.sNotice, t.sNotice) && JceUtil.equals(this.sUrl, t.sUrl) && JceUtil.equals(this.isForce, t.isForce) && JceUtil.equals(this.isNeedNotice, t.isNeedNotice)) {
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
     * Every string starts empty, so a default-built response writes all five tags: three empty
     * strings and two false flags.
     */
    public GetAppUpInfoRsp() {
        this.sVersion = "";
        this.sNotice = "";
        this.sUrl = "";
        this.isForce = false;
        this.isNeedNotice = false;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Strings are checked for null before writing because the constructor and setters accept null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sVersion != null) {
            _os.write(this.sVersion, 0);
        }
        if (this.sNotice != null) {
            _os.write(this.sNotice, 1);
        }
        if (this.sUrl != null) {
            _os.write(this.sUrl, 2);
        }
        // The flags are primitives and are written every time, including when they are false.
        _os.write(this.isForce, 3);
        _os.write(this.isNeedNotice, 4);
    }

    public void readFrom(JceInputStream _is) {
        this.sVersion = _is.readString(0, false);
        this.sNotice = _is.readString(1, false);
        this.sUrl = _is.readString(2, false);
        // Passing the current flag as the default keeps it unchanged when tag 3 is absent, e.g.
        // false on a fresh instance.
        this.isForce = _is.read(this.isForce, 3, false);
        this.isNeedNotice = _is.read(this.isNeedNotice, 4, false);
    }

    /**
     * Fields are output in tag order, 0 through 4.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sVersion, "sVersion");
        _ds.display(this.sNotice, "sNotice");
        _ds.display(this.sUrl, "sUrl");
        _ds.display(this.isForce, "isForce");
        _ds.display(this.isNeedNotice, "isNeedNotice");
    }
}
