/*
 * Carries nine fields for a living-training notice and moves them through the JCE format. writeTo
 * emits each field under a fixed tag from 0 to 8, readFrom reads the same tags in the same order,
 * and display prints them under their field names. equals compares all nine in that order. String
 * fields start as empty strings and are written only when non-null, while the four numeric fields
 * are always written.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class StartLivingTrainingNotice extends JceStruct implements Cloneable {
    /**
     * The five String fields default to empty strings rather than null, so a freshly built notice
     * writes every tag.
     */
    public String actionImgUrl = "";
    public String actionJsonUrl = "";
    public String actionKey = "";
    public String actionName = "";
    public String coverUrl = "";
    /**
     * lessonId and livingTrainingId are ints at tags 2 and 3.
     */
    public int lessonId = 0;
    public int livingTrainingId = 0;
    /**
     * Held as a long and written at tag 4; readFrom keeps the long type for the same tag.
     */
    public long remainingTime = 0;
    public long roomId = 0;

    public StartLivingTrainingNotice() {
    }

    /**
     * Parameter order follows the tag order of writeTo, not the field declaration order: roomId is
     * tag 0, actionKey tag 1, and so on through coverUrl at tag 8.
     */
    public StartLivingTrainingNotice(long roomId, String actionKey, int lessonId, int livingTrainingId, long remainingTime, String actionJsonUrl, String actionImgUrl, String actionName, String coverUrl) {
        this.roomId = roomId;
        this.actionKey = actionKey;
        this.lessonId = lessonId;
        this.livingTrainingId = livingTrainingId;
        this.remainingTime = remainingTime;
        this.actionJsonUrl = actionJsonUrl;
        this.actionImgUrl = actionImgUrl;
        this.actionName = actionName;
        this.coverUrl = coverUrl;
    }

    /**
     * Short name with the YaoGuo prefix; fullClassName adds the Java package.
     */
    public String className() {
        return "YaoGuo.StartLivingTrainingNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.StartLivingTrainingNotice";
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getActionKey() {
        return this.actionKey;
    }

    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getLivingTrainingId() {
        return this.livingTrainingId;
    }

    public void setLivingTrainingId(int livingTrainingId) {
        this.livingTrainingId = livingTrainingId;
    }

    public long getRemainingTime() {
        return this.remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getActionJsonUrl() {
        return this.actionJsonUrl;
    }

    public void setActionJsonUrl(String actionJsonUrl) {
        this.actionJsonUrl = actionJsonUrl;
    }

    public String getActionImgUrl() {
        return this.actionImgUrl;
    }

    public void setActionImgUrl(String actionImgUrl) {
        this.actionImgUrl = actionImgUrl;
    }

    public String getActionName() {
        return this.actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        StartLivingTrainingNotice startLivingTrainingNotice = (StartLivingTrainingNotice) obj;
        // Fields are compared with JceUtil.equals in tag order, and the chain stops at the first
        // mismatch; the casts to Object select the Object overload for the strings.
        return JceUtil.equals(this.roomId, startLivingTrainingNotice.roomId) && JceUtil.equals((Object) this.actionKey, (Object) startLivingTrainingNotice.actionKey) && JceUtil.equals(this.lessonId, startLivingTrainingNotice.lessonId) && JceUtil.equals(this.livingTrainingId, startLivingTrainingNotice.livingTrainingId) && JceUtil.equals(this.remainingTime, startLivingTrainingNotice.remainingTime) && JceUtil.equals((Object) this.actionJsonUrl, (Object) startLivingTrainingNotice.actionJsonUrl) && JceUtil.equals((Object) this.actionImgUrl, (Object) startLivingTrainingNotice.actionImgUrl) && JceUtil.equals((Object) this.actionName, (Object) startLivingTrainingNotice.actionName) && JceUtil.equals((Object) this.coverUrl, (Object) startLivingTrainingNotice.coverUrl);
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
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Tags 0, 2, 3 and 4 are numeric and written unconditionally.
        output.write(this.roomId, 0);
        // Null strings are skipped rather than written: with actionKey null and the rest set, the
        // output carries tags 0, 2, 3, 4, 5, 6, 7 and 8 but no tag 1.
        if (this.actionKey != null) {
            output.write(this.actionKey, 1);
        }
        output.write(this.lessonId, 2);
        output.write(this.livingTrainingId, 3);
        output.write(this.remainingTime, 4);
        if (this.actionJsonUrl != null) {
            output.write(this.actionJsonUrl, 5);
        }
        if (this.actionImgUrl != null) {
            output.write(this.actionImgUrl, 6);
        }
        if (this.actionName != null) {
            output.write(this.actionName, 7);
        }
        if (this.coverUrl != null) {
            output.write(this.coverUrl, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each tag here must equal the one writeTo uses for the same field; numeric reads pass the
        // current field value to input.read along with the tag.
        this.roomId = input.read(this.roomId, 0, false);
        // String tags are read through readString, whose result replaces the field even where it
        // held an empty string before.
        this.actionKey = input.readString(1, false);
        this.lessonId = input.read(this.lessonId, 2, false);
        this.livingTrainingId = input.read(this.livingTrainingId, 3, false);
        this.remainingTime = input.read(this.remainingTime, 4, false);
        this.actionJsonUrl = input.readString(5, false);
        this.actionImgUrl = input.readString(6, false);
        this.actionName = input.readString(7, false);
        this.coverUrl = input.readString(8, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Prints the fields in tag order into the builder at the given level.
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.roomId, "roomId");
        formatter.display(this.actionKey, "actionKey");
        formatter.display(this.lessonId, "lessonId");
        formatter.display(this.livingTrainingId, "livingTrainingId");
        formatter.display(this.remainingTime, "remainingTime");
        formatter.display(this.actionJsonUrl, "actionJsonUrl");
        formatter.display(this.actionImgUrl, "actionImgUrl");
        formatter.display(this.actionName, "actionName");
        formatter.display(this.coverUrl, "coverUrl");
    }
}
