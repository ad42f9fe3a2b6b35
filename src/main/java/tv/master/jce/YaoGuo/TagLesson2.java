/*
 * Jce message for a tag with its live entries: an int tagId, a name, a list of LiveInfo, an icon
 * string and a logo string, carried under tags 0 to 4. writeTo always writes tagId and skips any
 * of the four reference fields that is null, and readFrom reads all five tags as optional in the
 * same order. The static cache_vInfo, holding one default LiveInfo, is the template that lets the
 * reader decode tag 2 as a LiveInfo list. equals checks all five fields; hashCode returns 0 for
 * every instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 课程标签信息
 */
public final class TagLesson2 extends JceStruct implements Cloneable {
    /**
     * Template list for readFrom; its single default LiveInfo fixes the element type and carries
     * no data.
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
     * Takes every field in declaration order; null arguments are stored as given and later skipped
     * by writeTo.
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
        if (o == null) {
            return false;
        }
        TagLesson2 tagLesson2 = (TagLesson2) o;
        // Requires o to be a TagLesson2, or the cast throws ClassCastException; evaluation stops
        // at the first unequal field, e.g. a differing tagId skips the list comparison.
        return JceUtil.equals(this.tagId, tagLesson2.tagId) && JceUtil.equals((Object) this.tagName, (Object) tagLesson2.tagName) && JceUtil.equals((Object) this.vInfo, (Object) tagLesson2.vInfo) && JceUtil.equals((Object) this.tagIcon, (Object) tagLesson2.tagIcon) && JceUtil.equals((Object) this.tagLogo, (Object) tagLesson2.tagLogo);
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
        // Tags 3 and 4 follow the list; changing any tag number here needs the same change in
        // readFrom.
        out.write(this.tagId, 0);
        if (this.tagName != null) {
            out.write(this.tagName, 1);
        }
        if (this.vInfo != null) {
            out.write(this.vInfo, 2);
        }
        if (this.tagIcon != null) {
            out.write(this.tagIcon, 3);
        }
        if (this.tagLogo != null) {
            out.write(this.tagLogo, 4);
        }
    }

    static {
        cache_vInfo = new ArrayList<>();
        LiveInfo liveInfo = new LiveInfo();
        cache_vInfo.add(liveInfo);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // tagId keeps its current value if tag 0 is missing; the string tags use readString, which
        // takes no default.
        this.tagId = in.read(this.tagId, 0, false);
        this.tagName = in.readString(1, false);
        this.vInfo = (ArrayList) in.read((Object) cache_vInfo, 2, false);
        this.tagIcon = in.readString(3, false);
        this.tagLogo = in.readString(4, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are printed in serialization order, each labelled with its field name.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tagId, "tagId");
        displayer.display(this.tagName, "tagName");
        displayer.display(this.vInfo, "vInfo");
        displayer.display(this.tagIcon, "tagIcon");
        displayer.display(this.tagLogo, "tagLogo");
    }
}
