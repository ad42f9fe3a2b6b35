/*
 * Holds nine strings as a JCE struct. writeTo puts each non-null string under its tag, and
 * readFrom reads tags 0 to 8 back as optional strings; equals and display walk the same list. Tag
 * numbers follow the constructor's parameter order, not the declaration order of the fields, so
 * sWebIcon is tag 0 and sIos is tag 8. PropsItem carries one instance of this struct under its tag
 * 8.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class PropsResource extends JceStruct implements Cloneable {
    /**
     * The fields are declared alphabetically, but their wire tags come from writeTo; sAndriod, for
     * example, is tag 7.
     */
    public String sAndriod = "";
    public String sAndriodIcon = "";
    public String sIos = "";
    public String sIosIcon = "";
    public String sWeb = "";
    public String sWebBannerPic = "";
    public String sWebHoverPic = "";
    public String sWebIcon = "";
    public String sWebScreenPic = "";

    public PropsResource() {
    }

    /**
     * The arguments come in tag order 0 to 8, which differs from the field declaration order, so
     * callers pass sWebIcon first and sIos last.
     */
    public PropsResource(String sWebIcon, String sAndriodIcon, String sIosIcon, String sWebScreenPic, String sWebHoverPic, String sWebBannerPic, String sWeb, String sAndriod, String sIos) {
        this.sWebIcon = sWebIcon;
        this.sAndriodIcon = sAndriodIcon;
        this.sIosIcon = sIosIcon;
        this.sWebScreenPic = sWebScreenPic;
        this.sWebHoverPic = sWebHoverPic;
        this.sWebBannerPic = sWebBannerPic;
        this.sWeb = sWeb;
        this.sAndriod = sAndriod;
        this.sIos = sIos;
    }

    public String className() {
        return "YaoGuo.PropsResource";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PropsResource";
    }

    public String getSWebIcon() {
        return this.sWebIcon;
    }

    public void setSWebIcon(String sWebIcon) {
        this.sWebIcon = sWebIcon;
    }

    public String getSAndriodIcon() {
        return this.sAndriodIcon;
    }

    public void setSAndriodIcon(String sAndriodIcon) {
        this.sAndriodIcon = sAndriodIcon;
    }

    public String getSIosIcon() {
        return this.sIosIcon;
    }

    public void setSIosIcon(String sIosIcon) {
        this.sIosIcon = sIosIcon;
    }

    public String getSWebScreenPic() {
        return this.sWebScreenPic;
    }

    public void setSWebScreenPic(String sWebScreenPic) {
        this.sWebScreenPic = sWebScreenPic;
    }

    public String getSWebHoverPic() {
        return this.sWebHoverPic;
    }

    public void setSWebHoverPic(String sWebHoverPic) {
        this.sWebHoverPic = sWebHoverPic;
    }

    public String getSWebBannerPic() {
        return this.sWebBannerPic;
    }

    public void setSWebBannerPic(String sWebBannerPic) {
        this.sWebBannerPic = sWebBannerPic;
    }

    public String getSWeb() {
        return this.sWeb;
    }

    public void setSWeb(String sWeb) {
        this.sWeb = sWeb;
    }

    public String getSAndriod() {
        return this.sAndriod;
    }

    public void setSAndriod(String sAndriod) {
        this.sAndriod = sAndriod;
    }

    public String getSIos() {
        return this.sIos;
    }

    public void setSIos(String sIos) {
        this.sIos = sIos;
    }

    /**
     * Checks all nine strings with JceUtil.equals in tag order. A null argument gives false, and
     * an argument of another type fails at the cast.
     */
    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        PropsResource other = (PropsResource) o;
        if (JceUtil.equals((Object) this.sWebIcon, (Object) other.sWebIcon) && JceUtil.equals((Object) this.sAndriodIcon, (Object) other.sAndriodIcon) && JceUtil.equals((Object) this.sIosIcon, (Object) other.sIosIcon) && JceUtil.equals((Object) this.sWebScreenPic, (Object) other.sWebScreenPic) && JceUtil.equals((Object) this.sWebHoverPic, (Object) other.sWebHoverPic) && JceUtil.equals((Object) this.sWebBannerPic, (Object) other.sWebBannerPic) && JceUtil.equals((Object) this.sWeb, (Object) other.sWeb) && JceUtil.equals((Object) this.sAndriod, (Object) other.sAndriod) && JceUtil.equals((Object) this.sIos, (Object) other.sIos)) {
            result = true;
        }
        return result;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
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
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * Each string is optional on the wire: a null field writes nothing, while an empty string is
     * still written under its tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sWebIcon != null) {
            _os.write(this.sWebIcon, 0);
        }
        if (this.sAndriodIcon != null) {
            _os.write(this.sAndriodIcon, 1);
        }
        if (this.sIosIcon != null) {
            _os.write(this.sIosIcon, 2);
        }
        if (this.sWebScreenPic != null) {
            _os.write(this.sWebScreenPic, 3);
        }
        if (this.sWebHoverPic != null) {
            _os.write(this.sWebHoverPic, 4);
        }
        if (this.sWebBannerPic != null) {
            _os.write(this.sWebBannerPic, 5);
        }
        if (this.sWeb != null) {
            _os.write(this.sWeb, 6);
        }
        if (this.sAndriod != null) {
            _os.write(this.sAndriod, 7);
        }
        if (this.sIos != null) {
            _os.write(this.sIos, 8);
        }
    }

    /**
     * Reads tags 0 to 8 as optional, in the same ascending order that writeTo uses. Each result
     * replaces its field outright, because readString takes no prior value as a fallback, unlike
     * the int reads in PropsItem.
     */
    public void readFrom(JceInputStream _is) {
        this.sWebIcon = _is.readString(0, false);
        this.sAndriodIcon = _is.readString(1, false);
        this.sIosIcon = _is.readString(2, false);
        this.sWebScreenPic = _is.readString(3, false);
        this.sWebHoverPic = _is.readString(4, false);
        this.sWebBannerPic = _is.readString(5, false);
        this.sWeb = _is.readString(6, false);
        this.sAndriod = _is.readString(7, false);
        this.sIos = _is.readString(8, false);
    }

    /**
     * Writes the strings in tag order rather than declaration order, each labelled with its field
     * name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sWebIcon, "sWebIcon");
        _ds.display(this.sAndriodIcon, "sAndriodIcon");
        _ds.display(this.sIosIcon, "sIosIcon");
        _ds.display(this.sWebScreenPic, "sWebScreenPic");
        _ds.display(this.sWebHoverPic, "sWebHoverPic");
        _ds.display(this.sWebBannerPic, "sWebBannerPic");
        _ds.display(this.sWeb, "sWeb");
        _ds.display(this.sAndriod, "sAndriod");
        _ds.display(this.sIos, "sIos");
    }
}
