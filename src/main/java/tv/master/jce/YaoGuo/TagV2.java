package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * 主标签及其二级标签
 */
public final class TagV2 extends JceStruct implements Cloneable {
    static int cache_eFor;
    /**
     * Shared list holding one default ChildTag. It is passed for tag 5 on every read and must not
     * be altered.
     */
    static ArrayList<ChildTag> cache_vChildTags;
    /**
     * 主标签ID
     */
    public int iTagId = 0;
    /**
     * 标签用户
     */
    public int eFor = 0;
    /**
     * 是否多选
     */
    public int iMultiSelect = 0;
    /**
     * 主标签名称
     */
    public String sTagName = "";
    /**
     * 标签颜色
     */
    public String sTagColor = "";
    /**
     * 二级标签列表
     */
    public ArrayList<ChildTag> vChildTags = null;

    public String className() {
        return "YaoGuo.TagV2";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TagV2";
    }

    public TagV2() {
    }

    public TagV2(int iTagId, int eFor, String sTagName, String sTagColor, ArrayList<ChildTag> vChildTags) {
        this.iTagId = iTagId;
        this.eFor = eFor;
        this.sTagName = sTagName;
        this.sTagColor = sTagColor;
        this.vChildTags = vChildTags;
    }

    public int getITagId() {
        return this.iTagId;
    }

    public void setITagId(int iTagId) {
        this.iTagId = iTagId;
    }

    public int getEFor() {
        return this.eFor;
    }

    public void setEFor(int eFor) {
        this.eFor = eFor;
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

    public ArrayList<ChildTag> getVChildTags() {
        return this.vChildTags;
    }

    public void setVChildTags(ArrayList<ChildTag> vChildTags) {
        this.vChildTags = vChildTags;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false. iTagId, eFor, sTagName, sTagColor and vChildTags are
        // compared in that order.
        if (o == null) {
            return false;
        }
        TagV2 tagV2 = (TagV2) o;
        return e.a(this.iTagId, tagV2.iTagId) && e.a(this.eFor, tagV2.eFor) && e.a((Object) this.sTagName, (Object) tagV2.sTagName) && e.a((Object) this.sTagColor, (Object) tagV2.sTagColor) && e.a((Object) this.vChildTags, (Object) tagV2.vChildTags);
    }

    @Override
    public int hashCode() {
        // Every instance returns 0 after printing a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // This is a shallow copy, so vChildTags and its ChildTag entries are shared with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d out) {
        // The tags used are 0, 2, 3, 4 and 5, with 1 left free. readFrom must keep exactly these
        // numbers. iTagId and eFor are always written; a null sTagName, sTagColor or vChildTags is
        // skipped.
        out.a(this.iTagId, 0);
        out.a(this.eFor, 2);
        if (this.sTagName != null) {
            out.c(this.sTagName, 3);
        }
        if (this.sTagColor != null) {
            out.c(this.sTagColor, 4);
        }
        if (this.vChildTags != null) {
            out.a(this.vChildTags, 5);
        }
    }

    static {
        cache_vChildTags = new ArrayList<>();
        ChildTag childTag = new ChildTag();
        cache_vChildTags.add(childTag);
    }

    @Override
    public void readFrom(c in) {
        // The int fields pass their current values for tags 0 and 2. Both are 0 unless set.
        this.iTagId = in.a(this.iTagId, 0, false);
        this.eFor = in.a(this.eFor, 2, false);
        this.sTagName = in.a(3, false);
        this.sTagColor = in.a(4, false);
        this.vChildTags = (ArrayList) in.a((Object) cache_vChildTags, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b displayer = new b(sb, level);
        displayer.a(this.iTagId, "iTagId");
        displayer.a(this.eFor, "eFor");
        displayer.a(this.sTagName, "sTagName");
        displayer.a(this.sTagColor, "sTagColor");
        displayer.a(this.vChildTags, "vChildTags");
    }
}
