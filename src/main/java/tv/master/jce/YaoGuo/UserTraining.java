package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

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
     * Numbers default to 0 and strings to empty. writeTo therefore emits all seven numbers unless
     * a string is later set to null.
     */
    public UserTraining() {
    }

    /**
     * Arguments are stored as given. A null name or cover is later left out by writeTo.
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
        if (!e.a(this.trainingId, userTraining.trainingId) || !e.a((Object) this.trainingName, (Object) userTraining.trainingName) || !e.a(this.trainingDuration, userTraining.trainingDuration) || !e.a(this.times, userTraining.times) || !e.a((Object) this.trainingCover, (Object) userTraining.trainingCover) || !e.a(this.calorie, userTraining.calorie) || !e.a(this.utime, userTraining.utime)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every record and prints a stack trace on each call, so all records share one
     * hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy. Every field is a primitive or a String, so nothing mutable is shared.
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

    /**
     * Numbers 0 to 6 match readFrom field for field. trainingDuration and utime are long, while
     * trainingId, times and calorie are int. Changing a field's type here needs the same change in
     * readFrom.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(d out) {
        out.a(this.trainingId, 0);
        String name = this.trainingName;
        if (name != null) {
            out.c(name, 1);
        }
        out.a(this.trainingDuration, 2);
        out.a(this.times, 3);
        String cover = this.trainingCover;
        if (cover != null) {
            out.c(cover, 4);
        }
        out.a(this.calorie, 5);
        out.a(this.utime, 6);
    }

    /**
     * String reads pass only their number. Numeric reads also pass the field's current value,
     * which is 0 on a fresh instance.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(c in) {
        this.trainingId = in.a(this.trainingId, 0, false);
        this.trainingName = in.a(1, false);
        this.trainingDuration = in.a(this.trainingDuration, 2, false);
        this.times = in.a(this.times, 3, false);
        this.trainingCover = in.a(4, false);
        this.calorie = in.a(this.calorie, 5, false);
        this.utime = in.a(this.utime, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        b formatter = new b(sb, level);
        formatter.a(this.trainingId, "trainingId");
        formatter.a(this.trainingName, "trainingName");
        formatter.a(this.trainingDuration, "trainingDuration");
        formatter.a(this.times, "times");
        formatter.a(this.trainingCover, "trainingCover");
        formatter.a(this.calorie, "calorie");
        formatter.a(this.utime, "utime");
    }
}
