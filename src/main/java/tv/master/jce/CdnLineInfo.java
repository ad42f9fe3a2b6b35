/*
 * Holds two ints and three strings, and converts them to and from the tagged Jce binary form under
 * tags 0 to 4. writeTo and readFrom share the same field-to-tag mapping, and display lists the
 * fields in that same order. The strings default to empty strings, so only a null set by a caller
 * drops a tag from the output.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CdnLineInfo extends JceStruct implements Cloneable {
    public int iCdnType;
    public String sFlvUrl;
    public String sHlsUrl;
    public String sDisplayName;
    public int iBitRate;

    public String className() {
        // Returns the struct's name in its Jce module namespace; fullClassName gives the Java
        // class name.
        return "YaoGuo.CdnLineInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.CdnLineInfo";
    }

    /**
     * Zero and empty-string defaults are assigned and then stored again by the setters, so a new
     * object writes all five tags.
     */
    public CdnLineInfo() {
        this.iCdnType = 0;
        this.sFlvUrl = "";
        this.sHlsUrl = "";
        this.sDisplayName = "";
        this.iBitRate = 0;
        setICdnType(this.iCdnType);
        setSFlvUrl(this.sFlvUrl);
        setSHlsUrl(this.sHlsUrl);
        setSDisplayName(this.sDisplayName);
        setIBitRate(this.iBitRate);
    }

    /**
     * The setters overwrite each default with its argument, so a null string stays null and its
     * tag is skipped when writing.
     */
    public CdnLineInfo(int iCdnType, String sFlvUrl, String sHlsUrl, String sDisplayName, int iBitRate) {
        this.iCdnType = 0;
        this.sFlvUrl = "";
        this.sHlsUrl = "";
        this.sDisplayName = "";
        this.iBitRate = 0;
        setICdnType(iCdnType);
        setSFlvUrl(sFlvUrl);
        setSHlsUrl(sHlsUrl);
        setSDisplayName(sDisplayName);
        setIBitRate(iBitRate);
    }

    public int getICdnType() {
        return this.iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public String getSFlvUrl() {
        return this.sFlvUrl;
    }

    public void setSFlvUrl(String sFlvUrl) {
        this.sFlvUrl = sFlvUrl;
    }

    public String getSHlsUrl() {
        return this.sHlsUrl;
    }

    public void setSHlsUrl(String sHlsUrl) {
        this.sHlsUrl = sHlsUrl;
    }

    public String getSDisplayName() {
        return this.sDisplayName;
    }

    public void setSDisplayName(String sDisplayName) {
        this.sDisplayName = sDisplayName;
    }

    public int getIBitRate() {
        return this.iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CdnLineInfo t = (CdnLineInfo) other;
        // Equal only when all five fields match under JceUtil.equals, and only when the exact
        // class matches.
        return JceUtil.equals(this.iCdnType, t.iCdnType) && JceUtil.equals(this.sFlvUrl, t.sFlvUrl) && JceUtil.equals(this.sHlsUrl, t.sHlsUrl) && JceUtil.equals(this.sDisplayName, t.sDisplayName) && JceUtil.equals(this.iBitRate, t.iBitRate);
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
     * Object.clone copies the two ints and three immutable string references, so the copy can be
     * changed without affecting the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * iCdnType and iBitRate are written unconditionally. The strings at tags 1 to 3 are written
     * only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCdnType, 0);
        if (this.sFlvUrl != null) {
            _os.write(this.sFlvUrl, 1);
        }
        if (this.sHlsUrl != null) {
            _os.write(this.sHlsUrl, 2);
        }
        if (this.sDisplayName != null) {
            _os.write(this.sDisplayName, 3);
        }
        _os.write(this.iBitRate, 4);
    }

    /**
     * Tags are read as optional. A missing int tag leaves the current field value in place, since
     * that value is passed as the default.
     */
    public void readFrom(JceInputStream _is) {
        setICdnType(_is.read(this.iCdnType, 0, false));
        setSFlvUrl(_is.readString(1, false));
        setSHlsUrl(_is.readString(2, false));
        setSDisplayName(_is.readString(3, false));
        setIBitRate(_is.read(this.iBitRate, 4, false));
    }

    /**
     * Appends each field with its name to the builder at the given indent level, following tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCdnType, "iCdnType");
        _ds.display(this.sFlvUrl, "sFlvUrl");
        _ds.display(this.sHlsUrl, "sHlsUrl");
        _ds.display(this.sDisplayName, "sDisplayName");
        _ds.display(this.iBitRate, "iBitRate");
    }
}
