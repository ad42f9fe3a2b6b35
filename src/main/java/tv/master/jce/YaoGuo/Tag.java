/*
 * Pairs an int id with a name and serializes them as a Jce struct, with tagId under tag 0 and
 * tagName under tag 1. readFrom reads the same tags back, equals compares both fields by value,
 * and display prints them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class Tag extends JceStruct implements Cloneable {
    public int tagId = 0;
    /**
     * Starts empty rather than null, so a default Tag still writes tag 1.
     */
    public String tagName = "";

    public String className() {
        return "YaoGuo.Tag";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.Tag";
    }

    public Tag() {
    }

    /**
     * A null tagName is stored as given and is then left out by writeTo.
     */
    public Tag(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public int getTagId() {
        return this.tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return this.tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        Tag t = (Tag) o;
        if (JceUtil.equals(this.tagId, t.tagId) && JceUtil.equals((Object) this.tagName, (Object) t.tagName)) {
            return true;
        }
        return false;
    }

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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * tagId is always written; tagName is written only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.tagId, 0);
        if (this.tagName != null) {
            _os.write(this.tagName, 1);
        }
    }

    /**
     * Tag numbers mirror writeTo. Changing one side without the other makes values go to the wrong
     * fields or go unread.
     */
    public void readFrom(JceInputStream _is) {
        this.tagId = _is.read(this.tagId, 0, false);
        this.tagName = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tagId, "tagId");
        _ds.display(this.tagName, "tagName");
    }
}
