/*
 * Holds three int display settings as tags 0 to 2 of a JCE struct, with non-zero defaults for the
 * first two. writeTo always writes all three, and readFrom reads the same tags, passing each
 * current value. equals compares all three, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ContentFormat extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.ContentFormat";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ContentFormat";
    }

    /**
     * Defaults are -1, 4 and 0. A no-arg instance writes tag 0 = -1, tag 1 = 4 and tag 2 = 0, and
     * two such instances compare equal.
     */
    public int iFontColor = -1;
    public int iFontSize = 4;
    public int iPopupStyle = 0;

    public ContentFormat() {
    }

    /**
     * Sets all three values, so none of the field defaults survive. The no-arg constructor
     * followed by a single setter keeps the other two defaults.
     */
    public ContentFormat(int iFontColor, int iFontSize, int iPopupStyle) {
        this.iFontColor = iFontColor;
        this.iFontSize = iFontSize;
        this.iPopupStyle = iPopupStyle;
    }

    public int getIFontColor() {
        return this.iFontColor;
    }

    public void setIFontColor(int iFontColor) {
        this.iFontColor = iFontColor;
    }

    public int getIFontSize() {
        return this.iFontSize;
    }

    public void setIFontSize(int iFontSize) {
        this.iFontSize = iFontSize;
    }

    public int getIPopupStyle() {
        return this.iPopupStyle;
    }

    public void setIPopupStyle(int iPopupStyle) {
        this.iPopupStyle = iPopupStyle;
    }


    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            return false;
        }
        ContentFormat contentFormat = (ContentFormat) obj;
        if (!(JceUtil.equals(this.iFontColor, contentFormat.iFontColor) && JceUtil.equals(this.iFontSize, contentFormat.iFontSize) && JceUtil.equals(this.iPopupStyle, contentFormat.iPopupStyle))) {
            result = false;
        }
        return result;
    }


    // No key fields are defined, so every instance hashes to 0.
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The class implements Cloneable, so super.clone is not expected to throw. The assert reports
     * it only when assertions are enabled; otherwise null is returned.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        writer.write(this.iFontColor, 0);
        writer.write(this.iFontSize, 1);
        writer.write(this.iPopupStyle, 2);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Because each field's current value is passed in, a default instance reaches these reads
        // with -1 and 4 alongside tags 0 and 1.
        this.iFontColor = reader.read(this.iFontColor, 0, false);
        this.iFontSize = reader.read(this.iFontSize, 1, false);
        this.iPopupStyle = reader.read(this.iPopupStyle, 2, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.iFontColor, "iFontColor");
        formatter.display(this.iFontSize, "iFontSize");
        formatter.display(this.iPopupStyle, "iPopupStyle");
    }
}
