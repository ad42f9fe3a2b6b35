/*
 * Records one training entry (id, name, duration, repetition count, cover image, calories and
 * time) and encodes it in the JCE tagged format. writeTo emits tags 0 to 6 in field order,
 * skipping only the two strings when null, and readFrom reads the same tags back, each marked
 * optional. display prints the fields by name; equality compares all seven fields and clone copies
 * them shallowly.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户训练记录
 */
public final class UserTraining extends JceStruct implements Cloneable {

    /**
     * 训练项ID
     */
    public int trainingId = 0;
    /**
     * 训练项名称
     */
    public String trainingName = "";
    /**
     * 持续时间
     */
    public long trainingDuration = 0L;
    /**
     * 训练次数
     */
    public int times = 0;
    /**
     * 训练主图
     */
    public String trainingCover = "";
    /**
     * 训练消耗热量
     */
    public int calorie = 0;
    /**
     * 训练时间
     */
    public long utime = 0L;

    /**
     * Keeps the declared defaults: zeros for numbers and empty strings for trainingName and
     * trainingCover, so both strings are written unless later set to null.
     */
    public UserTraining() {
    }

    /**
     * Assigns all seven fields directly with no checks; passing null for either string makes
     * writeTo omit tag 1 or tag 4.
     */
    public UserTraining(int trainingId, String trainingName, long trainingDuration, int times, String trainingCover, int calorie, long utime) {
        this.trainingId = trainingId;
        this.trainingName = trainingName;
        this.trainingDuration = trainingDuration;
        this.times = times;
        this.trainingCover = trainingCover;
        this.calorie = calorie;
        this.utime = utime;
    }

    public String className() {
        return "YaoGuo.UserTraining";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserTraining";
    }

    public int getTrainingId() {
        return this.trainingId;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public String getTrainingName() {
        return this.trainingName;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public long getTrainingDuration() {
        return this.trainingDuration;
    }

    public void setTrainingDuration(long trainingDuration) {
        this.trainingDuration = trainingDuration;
    }

    public int getTimes() {
        return this.times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getTrainingCover() {
        return this.trainingCover;
    }

    public void setTrainingCover(String trainingCover) {
        this.trainingCover = trainingCover;
    }

    public int getCalorie() {
        return this.calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public long getUtime() {
        return this.utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        UserTraining userTraining = (UserTraining) obj;
        // Fields are compared in declaration order and the check stops at the first mismatch;
        // strings use the Object overload of JceUtil.equals, numbers the primitive ones.
        if (!JceUtil.equals(this.trainingId, userTraining.trainingId) || !JceUtil.equals((Object) this.trainingName, (Object) userTraining.trainingName) || !JceUtil.equals(this.trainingDuration, userTraining.trainingDuration) || !JceUtil.equals(this.times, userTraining.times) || !JceUtil.equals((Object) this.trainingCover, (Object) userTraining.trainingCover) || !JceUtil.equals(this.calorie, userTraining.calorie) || !JceUtil.equals(this.utime, userTraining.utime)) {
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
     * Object.clone copies the fields; every field is a primitive or an immutable String, so the
     * shallow copy shares nothing that can change.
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
        // Tag 0 carries trainingId; tags 2, 3, 5 and 6 carry the other numbers and are written
        // even when zero.
        out.write(this.trainingId, 0);
        String name = this.trainingName;
        // A null name leaves tag 1 out of the stream; trainingCover below is handled the same way
        // under tag 4.
        if (name != null) {
            out.write(name, 1);
        }
        out.write(this.trainingDuration, 2);
        out.write(this.times, 3);
        String cover = this.trainingCover;
        if (cover != null) {
            out.write(cover, 4);
        }
        out.write(this.calorie, 5);
        out.write(this.utime, 6);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Tags mirror writeTo exactly: 0 id, 1 name, 2 duration, 3 times, 4 cover, 5 calorie, 6
        // utime; numeric reads pass the current value with the tag, strings pass only the tag.
        this.trainingId = in.read(this.trainingId, 0, false);
        this.trainingName = in.readString(1, false);
        this.trainingDuration = in.read(this.trainingDuration, 2, false);
        this.times = in.read(this.times, 3, false);
        this.trainingCover = in.readString(4, false);
        this.calorie = in.read(this.calorie, 5, false);
        this.utime = in.read(this.utime, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Lists the seven fields by name at the given level, in tag order.
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.trainingId, "trainingId");
        formatter.display(this.trainingName, "trainingName");
        formatter.display(this.trainingDuration, "trainingDuration");
        formatter.display(this.times, "times");
        formatter.display(this.trainingCover, "trainingCover");
        formatter.display(this.calorie, "calorie");
        formatter.display(this.utime, "utime");
    }
}
