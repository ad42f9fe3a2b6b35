/*
 * Carries one nested YGLiveBaseInfo and four strings, and converts them to and from a JCE tagged
 * stream under tags 0 to 4 in that order. writeTo emits each non-null field under its tag, and
 * readFrom reads the same tags back as optional, using a shared static template for the nested
 * struct. writeTo, readFrom, display and equals each list the same five fields, so a new field
 * needs a new tag and a line in every one of them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BeginYGLiveEventNotifyReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and passed to the stream as the type template when readFrom decodes
     * tag 0; nothing in this class assigns it.
     */
    static YGLiveBaseInfo cache_tYGLiveBaseInfo = new YGLiveBaseInfo();
    /**
     * String fields start as empty strings rather than null, so a default-built object writes all
     * four string tags; only an explicit null from a setter or the constructor drops a tag from
     * the output.
     */
    public String sAvatar = "";
    public String sGameName = "";
    public String sLessonName = "";
    public String sNick = "";
    public YGLiveBaseInfo tYGLiveBaseInfo = null;

    public String className() {
        return "YaoGuo.BeginYGLiveEventNotifyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginYGLiveEventNotifyReq";
    }

    public BeginYGLiveEventNotifyReq() {
    }

    /**
     * Parameters follow tag order 0 to 4, not the declaration order of the fields, so positional
     * callers pass the nested info first and the avatar last.
     */
    public BeginYGLiveEventNotifyReq(YGLiveBaseInfo tYGLiveBaseInfo, String sLessonName, String sGameName, String sNick, String sAvatar) {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
        this.sLessonName = sLessonName;
        this.sGameName = sGameName;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
    }

    public YGLiveBaseInfo getTYGLiveBaseInfo() {
        return this.tYGLiveBaseInfo;
    }

    public void setTYGLiveBaseInfo(YGLiveBaseInfo tYGLiveBaseInfo) {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
    }

    public String getSLessonName() {
        return this.sLessonName;
    }

    public void setSLessonName(String sLessonName) {
        this.sLessonName = sLessonName;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    /**
     * A null field is skipped rather than written, so the receiver sees that tag as absent; these
     * tag numbers must stay the same as the ones readFrom uses.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tYGLiveBaseInfo != null) {
            jceOutputStream.write(this.tYGLiveBaseInfo, 0);
        }
        if (this.sLessonName != null) {
            jceOutputStream.write(this.sLessonName, 1);
        }
        if (this.sGameName != null) {
            jceOutputStream.write(this.sGameName, 2);
        }
        if (this.sNick != null) {
            jceOutputStream.write(this.sNick, 3);
        }
        if (this.sAvatar != null) {
            jceOutputStream.write(this.sAvatar, 4);
        }
    }

    /**
     * Every tag is read with the required flag set to false, so none of the five has to be present
     * in the stream.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.tYGLiveBaseInfo = (YGLiveBaseInfo) jceInputStream.read(cache_tYGLiveBaseInfo, 0, false);
        this.sLessonName = jceInputStream.readString(1, false);
        this.sGameName = jceInputStream.readString(2, false);
        this.sNick = jceInputStream.readString(3, false);
        this.sAvatar = jceInputStream.readString(4, false);
    }

    /**
     * Appends each field, labelled with its name and indented by level i, in tag order.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, i);
        displayer.display(this.tYGLiveBaseInfo, "tYGLiveBaseInfo");
        displayer.display(this.sLessonName, "sLessonName");
        displayer.display(this.sGameName, "sGameName");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.sAvatar, "sAvatar");
    }

    /**
     * Two objects are equal when all five fields match under JceUtil.equals; a null argument gives
     * false.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            BeginYGLiveEventNotifyReq beginYGLiveEventNotifyReq = (BeginYGLiveEventNotifyReq) obj;
            if (JceUtil.equals(this.tYGLiveBaseInfo, beginYGLiveEventNotifyReq.tYGLiveBaseInfo) && JceUtil.equals(this.sLessonName, beginYGLiveEventNotifyReq.sLessonName) && JceUtil.equals(this.sGameName, beginYGLiveEventNotifyReq.sGameName) && JceUtil.equals(this.sNick, beginYGLiveEventNotifyReq.sNick) && JceUtil.equals(this.sAvatar, beginYGLiveEventNotifyReq.sAvatar)) {
                isEqual = true;
            }
        }
        return isEqual;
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
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }
}
