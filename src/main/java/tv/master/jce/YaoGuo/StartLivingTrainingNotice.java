package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Fields are declared alphabetically, but their numbers in writeTo and readFrom follow the
 * constructor order: roomId 0, actionKey 1, lessonId 2, livingTrainingId 3, remainingTime 4, then
 * actionJsonUrl 5 through coverUrl 8.
 */
public final class StartLivingTrainingNotice extends JceStruct implements Cloneable {
    /**
     * String fields start as "" rather than null, so writeTo passes them unless a caller
     * explicitly sets one to null.
     */
    public String actionImgUrl = "";
    public String actionJsonUrl = "";
    public String actionKey = "";
    public String actionName = "";
    public String coverUrl = "";
    public int lessonId = 0;
    public int livingTrainingId = 0;
    public long remainingTime = 0;
    public long roomId = 0;

    public StartLivingTrainingNotice() {
    }

    /**
     * Arguments are stored as given; passing null for any string here makes writeTo skip that
     * field later.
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
        // All nine fields take part; two notices differing only in remainingTime are not equal.
        return e.a(this.roomId, startLivingTrainingNotice.roomId) && e.a((Object) this.actionKey, (Object) startLivingTrainingNotice.actionKey) && e.a(this.lessonId, startLivingTrainingNotice.lessonId) && e.a(this.livingTrainingId, startLivingTrainingNotice.livingTrainingId) && e.a(this.remainingTime, startLivingTrainingNotice.remainingTime) && e.a((Object) this.actionJsonUrl, (Object) startLivingTrainingNotice.actionJsonUrl) && e.a((Object) this.actionImgUrl, (Object) startLivingTrainingNotice.actionImgUrl) && e.a((Object) this.actionName, (Object) startLivingTrainingNotice.actionName) && e.a((Object) this.coverUrl, (Object) startLivingTrainingNotice.coverUrl);
    }

    @Override
    public int hashCode() {
        // Always returns 0 and prints a stack trace on each call.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        // With assertions enabled the catch branch throws AssertionError; with them disabled clone
        // returns null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(d output) {
        // The numbers 0 to 8 must stay identical to those in readFrom; renumbering one side alone
        // pairs values with the wrong fields. The int and long fields are always passed because
        // they cannot be null.
        output.a(this.roomId, 0);
        if (this.actionKey != null) {
            output.c(this.actionKey, 1);
        }
        output.a(this.lessonId, 2);
        output.a(this.livingTrainingId, 3);
        output.a(this.remainingTime, 4);
        if (this.actionJsonUrl != null) {
            output.c(this.actionJsonUrl, 5);
        }
        if (this.actionImgUrl != null) {
            output.c(this.actionImgUrl, 6);
        }
        if (this.actionName != null) {
            output.c(this.actionName, 7);
        }
        if (this.coverUrl != null) {
            output.c(this.coverUrl, 8);
        }
    }

    @Override
    public void readFrom(c input) {
        // Primitive reads pass the current value along with the number; string reads pass only the
        // number.
        this.roomId = input.a(this.roomId, 0, false);
        this.actionKey = input.a(1, false);
        this.lessonId = input.a(this.lessonId, 2, false);
        this.livingTrainingId = input.a(this.livingTrainingId, 3, false);
        this.remainingTime = input.a(this.remainingTime, 4, false);
        this.actionJsonUrl = input.a(5, false);
        this.actionImgUrl = input.a(6, false);
        this.actionName = input.a(7, false);
        this.coverUrl = input.a(8, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        b formatter = new b(stringBuilder, level);
        // Labels are the field names, listed in number order.
        formatter.a(this.roomId, "roomId");
        formatter.a(this.actionKey, "actionKey");
        formatter.a(this.lessonId, "lessonId");
        formatter.a(this.livingTrainingId, "livingTrainingId");
        formatter.a(this.remainingTime, "remainingTime");
        formatter.a(this.actionJsonUrl, "actionJsonUrl");
        formatter.a(this.actionImgUrl, "actionImgUrl");
        formatter.a(this.actionName, "actionName");
        formatter.a(this.coverUrl, "coverUrl");
    }
}
