package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Tag with tagId at 0 and tagName at 1. tagId is always written. tagName starts as an empty string
 * and is skipped only when set to null.
 */
public final class Tag extends JceStruct implements Cloneable {
    public int tagId = 0;
    public String tagName = "";

    public String className() {
        return "YaoGuo.Tag";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.Tag";
    }

    public Tag() {
    }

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
        // Two tags are equal only when both tagId and tagName match; tagName is compared as an
        // object.
        if (e.a(this.tagId, t.tagId) && e.a((Object) this.tagName, (Object) t.tagName)) {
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

    public void writeTo(d _os) {
        _os.a(this.tagId, 0);
        if (this.tagName != null) {
            _os.c(this.tagName, 1);
        }
    }

    public void readFrom(c _is) {
        this.tagId = _is.a(this.tagId, 0, false);
        // tagName is read by its number alone, with no current value passed, unlike tagId.
        this.tagName = _is.a(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tagId, "tagId");
        _ds.a(this.tagName, "tagName");
    }
}
