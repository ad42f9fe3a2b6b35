package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Tagged record of a lesson object plus four strings, numbered 0 to 4. readFrom and writeTo must
 * use the same number for each field.
 */
public final class LiveInfo extends JceStruct implements Cloneable {
    static LessonInfo cache_tLessonInfo = new LessonInfo();
    public LessonInfo tLessonInfo = null;
    /**
     * The strings start empty, but the full constructor and the setters accept null. writeTo then
     * leaves that field out.
     */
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
        // Only null is rejected before the cast. Otherwise all five fields must match through e.a
        // for the result to be true.
        if (o == null) {
            return false;
        }
        LiveInfo liveInfo = (LiveInfo) o;
        if (!e.a(this.tLessonInfo, liveInfo.tLessonInfo) || !e.a((Object) this.sNick, (Object) liveInfo.sNick) || !e.a((Object) this.sAvatarUrl, (Object) liveInfo.sAvatarUrl) || !e.a((Object) this.sBrief, (Object) liveInfo.sBrief) || !e.a((Object) this.sCoverUrl, (Object) liveInfo.sCoverUrl)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveInfo";
    }

    @Override
    public int hashCode() {
        // This always returns 0 after printing a stack trace. Every instance hashes alike, so the
        // result never conflicts with equals.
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
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
            // This is reached only if super.clone throws. With assertions off, null is returned.
            assert false;
        }
        return copy;
    }

    @Override
    public void readFrom(c jceInputStream) {
        // Reads follow field numbers 0 to 4 in the same order writeTo uses.
        this.tLessonInfo = (LessonInfo) jceInputStream.b(cache_tLessonInfo, 0, false);
        this.sNick = jceInputStream.a(1, false);
        this.sAvatarUrl = jceInputStream.a(2, false);
        this.sBrief = jceInputStream.a(3, false);
        this.sCoverUrl = jceInputStream.a(4, false);
    }

    @Override
    public void writeTo(d jceOutputStream) {
        // Each null field is left out of the output rather than written as an empty value.
        if (null != this.tLessonInfo) {
            jceOutputStream.a(this.tLessonInfo, 0);
        }
        if (null != this.sNick) {
            jceOutputStream.c(this.sNick, 1);
        }
        if (null != this.sAvatarUrl) {
            jceOutputStream.c(this.sAvatarUrl, 2);
        }
        if (null != this.sBrief) {
            jceOutputStream.c(this.sBrief, 3);
        }
        if (null != this.sCoverUrl) {
            jceOutputStream.c(this.sCoverUrl, 4);
        }
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        b formatter = new b(builder, indent);
        formatter.a(this.tLessonInfo, "tLessonInfo");
        formatter.a(this.sNick, "sNick");
        formatter.a(this.sAvatarUrl, "sAvatarUrl");
        formatter.a(this.sBrief, "sBrief");
        formatter.a(this.sCoverUrl, "sCoverUrl");
    }
}
