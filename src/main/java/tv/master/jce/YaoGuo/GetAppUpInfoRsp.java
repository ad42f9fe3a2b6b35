package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Update info: three strings under tags 0 to 2, then two flags under tags 3 and 4.
 */
public final class GetAppUpInfoRsp extends JceStruct implements Cloneable {
    public boolean isForce;
    public boolean isNeedNotice;
    public String sNotice;
    public String sUrl;
    public String sVersion;

    /**
     * Argument order matches tag order. The two trailing booleans are easy to swap at a call site
     * because they share a type.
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

    /**
     * All five fields take part, so two responses that differ only in one flag are unequal.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAppUpInfoRsp t = (GetAppUpInfoRsp) o;
        if (e.a(this.sVersion, t.sVersion) && e.a(this.sNotice, t.sNotice) && e.a(this.sUrl, t.sUrl) && e.a(this.isForce, t.isForce) && e.a(this.isNeedNotice, t.isNeedNotice)) {
            return true;
        }
        return false;
    }

    /**
     * Always 0 after printing a stack trace, so every instance hashes alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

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
     * The strings are written only when non-null. Both flags are always written, so false still
     * goes out under tags 3 and 4.
     */
    public void writeTo(d _os) {
        if (this.sVersion != null) {
            _os.c(this.sVersion, 0);
        }
        if (this.sNotice != null) {
            _os.c(this.sNotice, 1);
        }
        if (this.sUrl != null) {
            _os.c(this.sUrl, 2);
        }
        _os.a(this.isForce, 3);
        _os.a(this.isNeedNotice, 4);
    }

    public void readFrom(c _is) {
        this.sVersion = _is.a(0, false);
        this.sNotice = _is.a(1, false);
        this.sUrl = _is.a(2, false);
        // The current flag values are passed as defaults and are kept when tag 3 or 4 is absent.
        this.isForce = _is.a(this.isForce, 3, false);
        this.isNeedNotice = _is.a(this.isNeedNotice, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        b _ds = new b(sb, level);
        _ds.a(this.sVersion, "sVersion");
        _ds.a(this.sNotice, "sNotice");
        _ds.a(this.sUrl, "sUrl");
        _ds.a(this.isForce, "isForce");
        _ds.a(this.isNeedNotice, "isNeedNotice");
    }
}
