/*
 * Carries a banner id, name and icon string as a Jce struct that writeTo encodes under tags 0, 1
 * and 2 and readFrom decodes from the same tags. equals, clone and display cover the same three
 * fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LessonBanner extends JceStruct implements Cloneable {
    public int iBannerId = 0;
    public String sBannerName = "";
    public String sBannerIcon = "";

    public LessonBanner() {
    }

    public LessonBanner(int iBannerId, String sBannerName, String sBannerIcon) {
        this.iBannerId = iBannerId;
        this.sBannerName = sBannerName;
        this.sBannerIcon = sBannerIcon;
    }

    public int getIBannerId() {
        return this.iBannerId;
    }

    public void setIBannerId(int iBannerId) {
        this.iBannerId = iBannerId;
    }

    public String getSBannerName() {
        return this.sBannerName;
    }

    public void setSBannerName(String sBannerName) {
        this.sBannerName = sBannerName;
    }

    public String getSBannerIcon() {
        return this.sBannerIcon;
    }

    public void setSBannerIcon(String sBannerIcon) {
        this.sBannerIcon = sBannerIcon;
    }

    /**
     * Null gives false; otherwise the result is true only when the id and both strings match under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o != null) {
            LessonBanner t = (LessonBanner) o;
            if (JceUtil.equals(this.iBannerId, t.iBannerId) && JceUtil.equals(this.sBannerName, t.sBannerName) && JceUtil.equals(this.sBannerIcon, t.sBannerIcon)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow field copy through Object.clone; with only an int and immutable strings, the copy
     * shares no mutable state.
     */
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
     * The id is always written; each string only if non-null. For example, a banner with a null
     * sBannerIcon produces tags 0 and 1 only.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iBannerId, 0);
        if (this.sBannerName != null) {
            _os.write(this.sBannerName, 1);
        }
        if (this.sBannerIcon != null) {
            _os.write(this.sBannerIcon, 2);
        }
    }

    /**
     * All three tags are optional. A missing tag 0 keeps the current iBannerId because that value
     * is passed in as the default.
     */
    public void readFrom(JceInputStream _is) {
        this.iBannerId = _is.read(this.iBannerId, 0, false);
        this.sBannerName = _is.readString(1, false);
        this.sBannerIcon = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iBannerId, "iBannerId");
        _ds.display(this.sBannerName, "sBannerName");
        _ds.display(this.sBannerIcon, "sBannerIcon");
    }

    public String className() {
        return "YaoGuo.LessonBanner";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LessonBanner";
    }
}
