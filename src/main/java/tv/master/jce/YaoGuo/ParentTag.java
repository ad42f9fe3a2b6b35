/*
 * Holds one parent tag record with its list of child tags and converts it to and from the tagged
 * binary JCE format. Fields are numbered 0 through 6: writeTo emits them in that order and
 * readFrom reads the same numbers back, so a field's tag number, not its declaration order, fixes
 * its place on the wire. The strings and the child list are left out of the output when null,
 * while the three ints are always written. The static template list gives the decoder a ChildTag
 * sample, so nested entries decode as ChildTag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ParentTag extends JceStruct implements Cloneable {
    static ArrayList<ChildTag> cache_vChildTags;
    public String sTagColor = "";
    public String sTagName = "";
    public String sIcon = "";
    public int iExternal = 0;
    public int iTagId = 0;
    /**
     * Starts null rather than empty, unlike the string fields; while it is null, writeTo omits tag
     * 4.
     */
    public ArrayList<ChildTag> vChildTags = null;
    public int iMultiSelect = 0;

    // Template list used to tell the decoder the element type of vChildTags
    static {
        cache_vChildTags = new ArrayList<>();
        cache_vChildTags.add(new ChildTag());
    }

    public ParentTag() {
    }

    /**
     * Takes its arguments in wire tag order (iTagId is tag 0, sIcon is tag 6), not in field
     * declaration order; the list is stored as passed, so the caller and this struct share it.
     */
    public ParentTag(int iTagId, int iMultiSelect, String sTagName, String sTagColor, ArrayList<ChildTag> vChildTags, int iExternal, String sIcon) {
        this.iTagId = iTagId;
        this.iMultiSelect = iMultiSelect;
        this.sTagName = sTagName;
        this.sTagColor = sTagColor;
        this.vChildTags = vChildTags;
        this.iExternal = iExternal;
        this.sIcon = sIcon;
    }

    public String className() {
        return "YaoGuo.ParentTag";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ParentTag";
    }

    public int getIExternal() {
        return this.iExternal;
    }

    public int getIMultiSelect() {
        return this.iMultiSelect;
    }

    public int getITagId() {
        return this.iTagId;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public String getSTagColor() {
        return this.sTagColor;
    }

    public String getSTagName() {
        return this.sTagName;
    }

    public ArrayList<ChildTag> getVChildTags() {
        return this.vChildTags;
    }

    public void setIExternal(int iExternal) {
        this.iExternal = iExternal;
    }

    public void setIMultiSelect(int iMultiSelect) {
        this.iMultiSelect = iMultiSelect;
    }

    public void setITagId(int iTagId) {
        this.iTagId = iTagId;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setSTagColor(String sTagColor) {
        this.sTagColor = sTagColor;
    }

    public void setSTagName(String sTagName) {
        this.sTagName = sTagName;
    }

    public void setVChildTags(ArrayList<ChildTag> vChildTags) {
        this.vChildTags = vChildTags;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends every field to sb in tag order, each labelled with its name and indented by
        // level.
        com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        displayer.display(this.iTagId, "iTagId");
        displayer.display(this.iMultiSelect, "iMultiSelect");
        displayer.display(this.sTagName, "sTagName");
        displayer.display(this.sTagColor, "sTagColor");
        displayer.display(this.vChildTags, "vChildTags");
        displayer.display(this.iExternal, "iExternal");
        displayer.display(this.sIcon, "sIcon");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ParentTag parentTag = (ParentTag) obj;
        // Compares all seven fields pairwise through JceUtil, stopping at the first mismatch; the
        // child lists are compared as whole objects.
        return com.duowan.taf.jce.JceUtil.equals(this.iTagId, parentTag.iTagId) && com.duowan.taf.jce.JceUtil.equals(this.iMultiSelect, parentTag.iMultiSelect) && com.duowan.taf.jce.JceUtil.equals((Object) this.sTagName, (Object) parentTag.sTagName) && com.duowan.taf.jce.JceUtil.equals((Object) this.sTagColor, (Object) parentTag.sTagColor) && com.duowan.taf.jce.JceUtil.equals((Object) this.vChildTags, (Object) parentTag.vChildTags) && com.duowan.taf.jce.JceUtil.equals(this.iExternal, parentTag.iExternal) && com.duowan.taf.jce.JceUtil.equals((Object) this.sIcon, (Object) parentTag.sIcon);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream input) {
        // Each int read passes the field's current value as the default and marks the tag
        // optional, so a stream without tags 0, 1 or 5 leaves those ints unchanged.
        this.iTagId = input.read(this.iTagId, 0, false);
        this.iMultiSelect = input.read(this.iMultiSelect, 1, false);
        this.sTagName = input.readString(2, false);
        this.sTagColor = input.readString(3, false);
        // Decodes tag 4 using the cached one-element ChildTag list as the type template and
        // replaces vChildTags with the result.
        this.vChildTags = (ArrayList) input.read((Object) cache_vChildTags, 4, false);
        this.iExternal = input.read(this.iExternal, 5, false);
        this.sIcon = input.readString(6, false);
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream output) {
        // The int tags 0, 1 and 5 are written unconditionally, so a zero still appears on the
        // wire.
        output.write(this.iTagId, 0);
        output.write(this.iMultiSelect, 1);
        // Null strings and a null list are skipped instead of written, so their tags are simply
        // absent for the reader.
        if (this.sTagName != null) {
            output.write(this.sTagName, 2);
        }
        if (this.sTagColor != null) {
            output.write(this.sTagColor, 3);
        }
        if (this.vChildTags != null) {
            output.write(this.vChildTags, 4);
        }
        output.write(this.iExternal, 5);
        if (this.sIcon != null) {
            output.write(this.sIcon, 6);
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            assert false;
            return null;
        }
    }
}
