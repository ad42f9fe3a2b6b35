/*
 * Holds a chat message's font color, font size and popup style and moves them through the JCE
 * stream under tags 0, 1 and 2. writeTo, readFrom and display must keep the same tag for each
 * field.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Font color, font size and popup style of a chat message, laid out as YaoGuo.ContentFormat.
 */
public final class ContentFormat extends JceStruct implements Cloneable {
    /**
     * These starting values are also what readFrom keeps when a tag is missing.
     */
    public int iFontColor = -1;
    public int iFontSize = 4;
    public int iPopupStyle = 0;

    public String className() {
        return "YaoGuo.ContentFormat";
    }

    public String fullClassName() {
        return "tv.master.jce.ContentFormat";
    }

    public boolean equals(Object o) {
        if (!(o instanceof ContentFormat)) {
            return false;
        }
        ContentFormat t = (ContentFormat) o;
        return JceUtil.equals(this.iFontColor, t.iFontColor)
                && JceUtil.equals(this.iFontSize, t.iFontSize)
                && JceUtil.equals(this.iPopupStyle, t.iPopupStyle);
    }

    public int hashCode() {
        // Hashes exactly the three fields that equals compares, so equal objects hash alike.
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.iFontColor), JceUtil.hashCode(this.iFontSize), JceUtil.hashCode(this.iPopupStyle)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iFontColor, 0);
        _os.write(this.iFontSize, 1);
        _os.write(this.iPopupStyle, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed as the default and the tag is marked optional, so an absent
        // tag leaves the field unchanged.
        this.iFontColor = _is.read(this.iFontColor, 0, false);
        this.iFontSize = _is.read(this.iFontSize, 1, false);
        this.iPopupStyle = _is.read(this.iPopupStyle, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iFontColor, "iFontColor");
        _ds.display(this.iFontSize, "iFontSize");
        _ds.display(this.iPopupStyle, "iPopupStyle");
    }
}
