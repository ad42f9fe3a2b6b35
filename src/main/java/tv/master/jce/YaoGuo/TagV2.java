/*
 * Jce message for a main tag and its child tags: an id, eFor, iMultiSelect, a name, a colour and a
 * list of ChildTag. writeTo and readFrom exchange them under tags 0 to 5, with tag 1 for
 * iMultiSelect and tag 2 for eFor, so the order on the wire differs from the field order. The
 * static cache_vChildTags, one default ChildTag, is the template for decoding tag 5. iMultiSelect
 * has no accessor and is set only by direct assignment or by readFrom.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 主标签及其二级标签
 */
public final class TagV2 extends JceStruct implements Cloneable {
    static int cache_eFor;
    /**
     * Template list for readFrom; its single default ChildTag fixes the element type of tag 5.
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

    /**
     * iMultiSelect is not a parameter and keeps its 0 default; eFor is written under tag 2 on the
     * wire despite coming second here.
     */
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
        if (o == null) {
            return false;
        }
        TagV2 tagV2 = (TagV2) o;
        // Requires o to be a TagV2, or the cast throws ClassCastException; iTagId, eFor, sTagName,
        // sTagColor and vChildTags are compared in that order.
        return JceUtil.equals(this.iTagId, tagV2.iTagId) && JceUtil.equals(this.eFor, tagV2.eFor) && JceUtil.equals((Object) this.sTagName, (Object) tagV2.sTagName) && JceUtil.equals((Object) this.sTagColor, (Object) tagV2.sTagColor) && JceUtil.equals((Object) this.vChildTags, (Object) tagV2.vChildTags);
    }

    @Override
    public int hashCode() {
        try {
            // Prints a stack trace on each call and returns 0 for every instance.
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone throws and assertions are disabled, null is returned.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The tags used are 0 to 5. readFrom must keep exactly these numbers. The int fields are
        // always written; a null sTagName, sTagColor or vChildTags is skipped.
        out.write(this.iTagId, 0);
        // iMultiSelect takes tag 1 and eFor tag 2, the reverse of their declaration order;
        // readFrom reads them back under the same tags.
        out.write(this.iMultiSelect, 1);
        out.write(this.eFor, 2);
        if (this.sTagName != null) {
            out.write(this.sTagName, 3);
        }
        if (this.sTagColor != null) {
            out.write(this.sTagColor, 4);
        }
        if (this.vChildTags != null) {
            out.write(this.vChildTags, 5);
        }
    }

    static {
        cache_vChildTags = new ArrayList<>();
        ChildTag childTag = new ChildTag();
        cache_vChildTags.add(childTag);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The int fields pass their current values for tags 0 to 2. Each is 0 unless set.
        this.iTagId = in.read(this.iTagId, 0, false);
        this.iMultiSelect = in.read(this.iMultiSelect, 1, false);
        this.eFor = in.read(this.eFor, 2, false);
        // The string tags go through readString, which takes no default, unlike the int tags
        // above.
        this.sTagName = in.readString(3, false);
        this.sTagColor = in.readString(4, false);
        // cache_vChildTags tells the reader to decode tag 5 as a list of ChildTag.
        this.vChildTags = (ArrayList) in.read((Object) cache_vChildTags, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Each listed field is written under its own name at the given indentation level.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iTagId, "iTagId");
        displayer.display(this.eFor, "eFor");
        displayer.display(this.sTagName, "sTagName");
        displayer.display(this.sTagColor, "sTagColor");
        displayer.display(this.vChildTags, "vChildTags");
    }
}
