package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Two-field struct: iSize at tag 0 and sUrl at tag 1. writeTo and readFrom use the same numbers,
 * and they must stay in step with the peer.
 */
public final class CoverUrl extends JceStruct implements Cloneable {
    public int iSize = 0;
    public String sUrl = "";

    public String className() {
        return "YaoGuo.CoverUrl";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CoverUrl";
    }

    public CoverUrl() {
    }

    public CoverUrl(int iSize, String sUrl) {
        this.iSize = iSize;
        this.sUrl = sUrl;
    }

    public int getISize() {
        return this.iSize;
    }

    public void setISize(int iSize) {
        this.iSize = iSize;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CoverUrl t = (CoverUrl) o;
        if (e.a(this.iSize, t.iSize) && e.a(this.sUrl, t.sUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed, so hash-based collections fall
     * back on equals alone.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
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

    public void writeTo(d _os) {
        _os.a(this.iSize, 0);
        // A null sUrl is left out of the output instead of being written.
        if (this.sUrl != null) {
            _os.c(this.sUrl, 1);
        }
    }

    public void readFrom(c _is) {
        this.iSize = _is.a(this.iSize, 0, false);
        this.sUrl = _is.a(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iSize, "iSize");
        _ds.a(this.sUrl, "sUrl");
    }
}
