/*
 * Holds an int size and a URL string as a Jce struct. writeTo writes them under tags 0 and 1, and
 * readFrom reads them back under the same tags. It has no nested struct fields, so decoding needs
 * no static template. equals compares both fields. clone returns a field-by-field copy, and since
 * one field is primitive and the other an immutable String, the copy shares nothing mutable.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CoverUrl extends JceStruct implements Cloneable
{

    public String className() {
        return "YaoGuo.CoverUrl";
    }

    public String fullClassName() {
        return "tv.master.jce.CoverUrl";
    }

    public CoverUrl() {
        // Re-applies the defaults through the setters, giving size 0 and an empty URL.
        setISize(this.iSize);
        setSUrl(this.sUrl);
    }

    public CoverUrl(int iSize, String sUrl) {
        setISize(iSize);
        setSUrl(sUrl);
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
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        CoverUrl t = (CoverUrl)o;
        return (JceUtil.equals(this.iSize, t.iSize)) && 
          (JceUtil.equals(this.sUrl, t.sUrl));
    }

    public int hashCode()
    {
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
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // iSize is always written, even at 0, while a null sUrl is skipped so that only tag 0
        // appears.
        _os.write(this.iSize, 0);
        if (this.sUrl != null)
            _os.write(this.sUrl, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Passing the current iSize as the default leaves it unchanged when tag 0 is absent from
        // the input.
        setISize(_is.read(this.iSize, 0, false));
        setSUrl(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSize, "iSize");
        _ds.display(this.sUrl, "sUrl");
    }

    /**
     * With these defaults, a freshly built CoverUrl still encodes both tags: 0 and an empty
     * string.
     */
    public int iSize = 0;
    public String sUrl = "";
}
