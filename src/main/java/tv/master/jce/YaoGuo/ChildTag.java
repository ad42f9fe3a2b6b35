/*
 * A child tag record holding its id, parent id, name, colour, lesson count, icon and logo,
 * serialized as Jce tags 0 to 6 in that order. The tag order matches the constructor's parameter
 * order, not the order of the field declarations. writeTo always emits the three int fields but
 * skips any null string. readFrom reads every tag as optional, so an absent int keeps its current
 * value. equals compares all seven fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ChildTag extends JceStruct implements Cloneable {
    public int iLessonCnt = 0;
    public int iParentTagId = 0;
    public int iTagId = 0;
    public String sIcon = "";
    public String sLogo = "";
    public String sTagColor = "";
    public String sTagName = "";

    public String className() {
        return "YaoGuo.ChildTag";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ChildTag";
    }

    public ChildTag() {
    }

    /**
     * Parameters follow wire tags 0 through 6. iLessonCnt comes fifth, between sTagColor and
     * sIcon, and because several neighbouring parameters share a type, positional calls must keep
     * that exact order.
     */
    public ChildTag(int iTagId, int iParentTagId, String sTagName, String sTagColor, int iLessonCnt, String sIcon, String sLogo) {
        this.iTagId = iTagId;
        this.iParentTagId = iParentTagId;
        this.sTagName = sTagName;
        this.sTagColor = sTagColor;
        this.iLessonCnt = iLessonCnt;
        this.sIcon = sIcon;
        this.sLogo = sLogo;
    }

    public int getITagId() {
        return this.iTagId;
    }

    public void setITagId(int iTagId) {
        this.iTagId = iTagId;
    }

    public int getIParentTagId() {
        return this.iParentTagId;
    }

    public void setIParentTagId(int iParentTagId) {
        this.iParentTagId = iParentTagId;
    }

    public String getSTagName() {
        return this.sTagName;
    }

    public void setSTagName(String sTagName) {
        this.sTagName = sTagName;
    }

    public String getSTagColor() {
        return this.sTagColor;
    }

    public void setSTagColor(String sTagColor) {
        this.sTagColor = sTagColor;
    }

    public int getILessonCnt() {
        return this.iLessonCnt;
    }

    public void setILessonCnt(int iLessonCnt) {
        this.iLessonCnt = iLessonCnt;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSLogo() {
        return this.sLogo;
    }

    public void setSLogo(String sLogo) {
        this.sLogo = sLogo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChildTag otherObj = (ChildTag) o;
        // All seven fields must match, with strings compared through JceUtil.equals. o must be a
        // ChildTag or the cast throws.
        if (JceUtil.equals(this.iTagId, otherObj.iTagId) && JceUtil.equals(this.iParentTagId, otherObj.iParentTagId) && JceUtil.equals((Object) this.sTagName, (Object) otherObj.sTagName) && JceUtil.equals((Object) this.sTagColor, (Object) otherObj.sTagColor) && JceUtil.equals(this.iLessonCnt, otherObj.iLessonCnt) && JceUtil.equals((Object) this.sIcon, (Object) otherObj.sIcon) && JceUtil.equals((Object) this.sLogo, (Object) otherObj.sLogo)) {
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Example: when sTagColor is null, the writer emits tags 0, 1, 2, 4, 5 and 6, and the reader
     * then finds tag 3 absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTagId, 0);
        _os.write(this.iParentTagId, 1);
        if (this.sTagName != null) {
            _os.write(this.sTagName, 2);
        }
        if (this.sTagColor != null) {
            _os.write(this.sTagColor, 3);
        }
        _os.write(this.iLessonCnt, 4);
        if (this.sIcon != null) {
            _os.write(this.sIcon, 5);
        }
        if (this.sLogo != null) {
            _os.write(this.sLogo, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value as the fallback, so a missing tag leaves
        // it unchanged. For example, iLessonCnt stays 0 on a new object when tag 4 is absent.
        this.iTagId = _is.read(this.iTagId, 0, false);
        this.iParentTagId = _is.read(this.iParentTagId, 1, false);
        // String reads take no fallback argument, so on a missing tag the value comes from
        // readString itself, not from the field's "" default.
        this.sTagName = _is.readString(2, false);
        this.sTagColor = _is.readString(3, false);
        this.iLessonCnt = _is.read(this.iLessonCnt, 4, false);
        this.sIcon = _is.readString(5, false);
        this.sLogo = _is.readString(6, false);
    }

    /**
     * Writes one line per field under the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTagId, "iTagId");
        _ds.display(this.iParentTagId, "iParentTagId");
        _ds.display(this.sTagName, "sTagName");
        _ds.display(this.sTagColor, "sTagColor");
        _ds.display(this.iLessonCnt, "iLessonCnt");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sLogo, "sLogo");
    }
}
