/*
 * Carries an int size and a URL string as a Jce struct: writeTo puts them on tags 0 and 1,
 * readFrom reads the same tags back, and display prints both by name. Neither tag is required on
 * read.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
        if (JceUtil.equals(this.iSize, t.iSize) && JceUtil.equals(this.sUrl, t.sUrl)) {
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

    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow copy; since the class implements Cloneable, the catch
            // branch is not expected to run.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * The int on tag 0 is always written. The URL on tag 1 is left out when it is null, so a
     * reader then sees only tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSize, 0);
        if (this.sUrl != null) {
            _os.write(this.sUrl, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current iSize is passed as the fallback for an absent tag 0. These tags must match
        // writeTo, or the two fields would be decoded into each other's slots.
        this.iSize = _is.read(this.iSize, 0, false);
        this.sUrl = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSize, "iSize");
        _ds.display(this.sUrl, "sUrl");
    }
}
