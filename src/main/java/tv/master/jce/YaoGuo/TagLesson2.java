package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * 课程标签信息
 */
public final class TagLesson2 extends JceStruct implements Cloneable {
    /**
     * Shared list holding one default LiveInfo. It is passed for tag 2 on every read, so changing
     * it affects every instance.
     */
    static ArrayList<LiveInfo> cache_vInfo;
    /**
     * 标签ID
     */
    public int tagId = 0;
    /**
     * 标签名
     */
    public String tagName = "";
    /**
     * 课程信息
     */
    public ArrayList<LiveInfo> vInfo = null;
    /**
     * 标签Icon
     */
    public String tagIcon = "";
    /**
     * 标签logo
     */
    public String tagLogo = "";

    public String className() {
        return "YaoGuo.TagLesson2";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TagLesson2";
    }

    public TagLesson2() {
    }

    /**
     * The values are stored as given. A null string or list passed here is later left out by
     * writeTo.
     */
    public TagLesson2(int tagId, String tagName, ArrayList<LiveInfo> vInfo, String tagIcon, String tagLogo) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.vInfo = vInfo;
        this.tagIcon = tagIcon;
        this.tagLogo = tagLogo;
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

    public ArrayList<LiveInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public String getTagIcon() {
        return this.tagIcon;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public String getTagLogo() {
        return this.tagLogo;
    }

    public void setTagLogo(String tagLogo) {
        this.tagLogo = tagLogo;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false. All five fields must match.
        if (o == null) {
            return false;
        }
        TagLesson2 tagLesson2 = (TagLesson2) o;
        return e.a(this.tagId, tagLesson2.tagId) && e.a((Object) this.tagName, (Object) tagLesson2.tagName) && e.a((Object) this.vInfo, (Object) tagLesson2.vInfo) && e.a((Object) this.tagIcon, (Object) tagLesson2.tagIcon) && e.a((Object) this.tagLogo, (Object) tagLesson2.tagLogo);
    }

    @Override
    public int hashCode() {
        // Same for every instance: prints a stack trace, then returns 0.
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
            // This is a shallow copy, so the clone and the original share vInfo.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d out) {
        // Tags run from 0 to 4 in field order, and readFrom must use the same numbers. Only tagId
        // is written unconditionally; a null tagName, vInfo, tagIcon or tagLogo is left out.
        out.a(this.tagId, 0);
        if (this.tagName != null) {
            out.c(this.tagName, 1);
        }
        if (this.vInfo != null) {
            out.a(this.vInfo, 2);
        }
        if (this.tagIcon != null) {
            out.c(this.tagIcon, 3);
        }
        if (this.tagLogo != null) {
            out.c(this.tagLogo, 4);
        }
    }

    static {
        cache_vInfo = new ArrayList<>();
        LiveInfo liveInfo = new LiveInfo();
        cache_vInfo.add(liveInfo);
    }

    @Override
    public void readFrom(c in) {
        this.tagId = in.a(this.tagId, 0, false);
        // Strings are read by tag number alone, without passing the field's current value.
        this.tagName = in.a(1, false);
        this.vInfo = (ArrayList) in.a((Object) cache_vInfo, 2, false);
        this.tagIcon = in.a(3, false);
        this.tagLogo = in.a(4, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b displayer = new b(sb, level);
        displayer.a(this.tagId, "tagId");
        displayer.a(this.tagName, "tagName");
        displayer.a(this.vInfo, "vInfo");
        displayer.a(this.tagIcon, "tagIcon");
        displayer.a(this.tagLogo, "tagLogo");
    }
}
