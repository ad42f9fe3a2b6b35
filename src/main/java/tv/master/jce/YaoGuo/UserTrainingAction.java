/*
 * Describes one training action (id, picture, name, duration and count) and converts it to and
 * from the JCE tagged format. writeTo writes tags 0 to 4 in field order, leaving out cover or name
 * when null, and readFrom reads the same five tags as optional fields. display, equals and clone
 * each work across all five fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 训练动作
 */
public final class UserTrainingAction extends JceStruct implements Cloneable {

    /**
     * 动作ID
     */
    public int actionId = 0;
    /**
     * 动作图片
     */
    public String cover = "";
    /**
     * 动作名称
     */
    public String name = "";
    /**
     * 持续时间
     */
    public long duration = 0L;
    /**
     * 次数
     */
    public int times = 0;

    /**
     * Defaults stay as declared: actionId, duration and times at 0, cover and name empty.
     */
    public UserTrainingAction() {
    }

    /**
     * Stores the arguments as given; a null cover or name is kept and later leaves tag 1 or 2 out
     * of the encoded form.
     */
    public UserTrainingAction(int actionId, String cover, String name, long duration, int times) {
        this.actionId = actionId;
        this.cover = cover;
        this.name = name;
        this.duration = duration;
        this.times = times;
    }

    public String className() {
        return "YaoGuo.UserTrainingAction";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserTrainingAction";
    }

    public int getActionId() {
        return this.actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getTimes() {
        return this.times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        UserTrainingAction userTrainingAction = (UserTrainingAction) obj;
        // Equal only when all five fields match; strings go through the Object overload of
        // JceUtil.equals.
        if (!JceUtil.equals(this.actionId, userTrainingAction.actionId) || !JceUtil.equals((Object) this.cover, (Object) userTrainingAction.cover) || !JceUtil.equals((Object) this.name, (Object) userTrainingAction.name) || !JceUtil.equals(this.duration, userTrainingAction.duration) || !JceUtil.equals(this.times, userTrainingAction.times)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * All fields are primitives or strings, so the shallow copy from Object.clone shares nothing
     * that can change.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
            assert false;
        }
        return obj;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // actionId, duration and times are always written under tags 0, 3 and 4, zeros included.
        out.write(this.actionId, 0);
        String coverValue = this.cover;
        // Null strings are skipped: a null cover drops tag 1, and a null name below drops tag 2.
        if (coverValue != null) {
            out.write(coverValue, 1);
        }
        String nameValue = this.name;
        if (nameValue != null) {
            out.write(nameValue, 2);
        }
        out.write(this.duration, 3);
        out.write(this.times, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Reads back the tags writeTo used, each flagged optional with false; renumbering a tag
        // here without matching writeTo would put values into the wrong fields.
        this.actionId = in.read(this.actionId, 0, false);
        this.cover = in.readString(1, false);
        this.name = in.readString(2, false);
        this.duration = in.read(this.duration, 3, false);
        this.times = in.read(this.times, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Prints the five fields by name in tag order at the given level.
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.actionId, "actionId");
        formatter.display(this.cover, "cover");
        formatter.display(this.name, "name");
        formatter.display(this.duration, "duration");
        formatter.display(this.times, "times");
    }
}
