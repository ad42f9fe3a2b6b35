/*
 * Carries a LessonInfo record and four string fields, and converts them to and from the tagged Jce
 * form at tags 0 through 4, in declaration order. writeTo and readFrom must use the same tag for
 * each field; changing the number on one side only would make a value decode into the wrong field.
 * The strings start as empty rather than null, so a default-built instance writes all four string
 * tags. tLessonInfo starts null and is left out until it is set. The static lesson template tells
 * the input stream what type to decode at tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LiveInfo extends JceStruct implements Cloneable {
    /**
     * This static template is shared by every instance and is passed to readFrom only as the type
     * description for tag 0.
     */
    static LessonInfo cache_tLessonInfo = new LessonInfo();
    public LessonInfo tLessonInfo = null;
    public String sNick = "";
    public String sAvatarUrl = "";
    public String sBrief = "";
    public String sCoverUrl = "";

    public LiveInfo() {
    }

    public LiveInfo(LessonInfo tLessonInfo, String sNick, String sAvatarUrl, String sBrief, String sCoverUrl) {
        this.tLessonInfo = tLessonInfo;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.sBrief = sBrief;
        this.sCoverUrl = sCoverUrl;
    }

    public String className() {
        return "YaoGuo.LiveInfo";
    }

    public LessonInfo getTLessonInfo() {
        return this.tLessonInfo;
    }

    public void setTLessonInfo(LessonInfo tLessonInfo) {
        this.tLessonInfo = tLessonInfo;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSBrief() {
        return this.sBrief;
    }

    public void setSBrief(String sBrief) {
        this.sBrief = sBrief;
    }

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LiveInfo liveInfo = (LiveInfo) o;
        // The five fields are compared in declaration order, and the first mismatch ends the check
        // with false.
        if (!JceUtil.equals(this.tLessonInfo, liveInfo.tLessonInfo) || !JceUtil.equals((Object) this.sNick, (Object) liveInfo.sNick) || !JceUtil.equals((Object) this.sAvatarUrl, (Object) liveInfo.sAvatarUrl) || !JceUtil.equals((Object) this.sBrief, (Object) liveInfo.sBrief) || !JceUtil.equals((Object) this.sCoverUrl, (Object) liveInfo.sCoverUrl)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveInfo";
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and yields 0, so every instance hashes alike; that keeps
        // equal objects with equal hashes.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // The copy is shallow, so the original and the clone refer to the same LessonInfo
            // object, and a change to its contents shows through both.
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return copy;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every field is read as optional, under the same tag number that writeTo uses for it.
        this.tLessonInfo = (LessonInfo) jceInputStream.read(cache_tLessonInfo, 0, false);
        this.sNick = jceInputStream.readString(1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
        this.sBrief = jceInputStream.readString(3, false);
        this.sCoverUrl = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only non-null fields are written, so setting a string to null drops its tag from the
        // output, while an empty string is still written.
        if (null != this.tLessonInfo) {
            jceOutputStream.write(this.tLessonInfo, 0);
        }
        if (null != this.sNick) {
            jceOutputStream.write(this.sNick, 1);
        }
        if (null != this.sAvatarUrl) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }
        if (null != this.sBrief) {
            jceOutputStream.write(this.sBrief, 3);
        }
        if (null != this.sCoverUrl) {
            jceOutputStream.write(this.sCoverUrl, 4);
        }
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        // The fields are printed with their names, in tag order, at the indent the caller passes.
        JceDisplayer formatter = new JceDisplayer(builder, indent);
        formatter.display(this.tLessonInfo, "tLessonInfo");
        formatter.display(this.sNick, "sNick");
        formatter.display(this.sAvatarUrl, "sAvatarUrl");
        formatter.display(this.sBrief, "sBrief");
        formatter.display(this.sCoverUrl, "sCoverUrl");
    }
}
