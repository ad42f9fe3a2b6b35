/*
 * Holds one day's training figures as a JCE struct: a date string, two int counts and two long
 * totals. writeTo encodes the five fields under tags 0 to 4, and readFrom decodes those same tags.
 * Both must stay in step with each other and with any peer that exchanges this message. display
 * prints the fields in the same tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UserTrainingDayStat extends JceStruct implements Cloneable {
    public String date;
    public int times;
    public long duration;
    public int actionCnt;
    public long calorie;

    /**
     * className returns the module-qualified struct name, while fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "YaoGuo.UserTrainingDayStat";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserTrainingDayStat";
    }

    public UserTrainingDayStat() {
        this.date = "";
        this.times = 0;
        this.duration = 0;
        this.actionCnt = 0;
        this.calorie = 0;
    }

    /**
     * Each argument replaces the default set just above it, so a null date passed here is stored
     * as null and later left out by writeTo.
     */
    public UserTrainingDayStat(String date, int iTimes, long duration, int iActionCnt, long lCalorie) {
        this.date = "";
        this.times = 0;
        this.duration = 0;
        this.actionCnt = 0;
        this.calorie = 0;
        this.date = date;
        this.times = iTimes;
        this.duration = duration;
        this.actionCnt = iActionCnt;
        this.calorie = lCalorie;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTimes() {
        return this.times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getActionCnt() {
        return this.actionCnt;
    }

    public void setActionCnt(int actionCnt) {
        this.actionCnt = actionCnt;
    }

    public long getCalorie() {
        return this.calorie;
    }

    public void setCalorie(long calorie) {
        this.calorie = calorie;
    }

    /**
     * Fields are compared through JceUtil.equals in tag order, and the first field that differs
     * ends the check with false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserTrainingDayStat t = (UserTrainingDayStat) o;
        if (!JceUtil.equals((Object) this.date, (Object) t.date) || !JceUtil.equals(this.times, t.times) || !JceUtil.equals(this.duration, t.duration) || !JceUtil.equals(this.actionCnt, t.actionCnt) || !JceUtil.equals(this.calorie, t.calorie)) {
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
     * Object.clone copies fields shallowly; here every field is a primitive or an immutable
     * String, so the copy shares nothing that can change.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null date is not written, so tag 0 is simply absent for the reader; the four primitive
        // fields are always written, zero included.
        if (this.date != null) {
            _os.write(this.date, 0);
        }
        _os.write(this.times, 1);
        _os.write(this.duration, 2);
        _os.write(this.actionCnt, 3);
        _os.write(this.calorie, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional. For the numeric fields the current value is passed in as
        // the default, so a stream without tag 2 leaves duration as it was: 0 on a freshly built
        // object.
        this.date = _is.readString(0, false);
        this.times = _is.read(this.times, 1, false);
        this.duration = _is.read(this.duration, 2, false);
        this.actionCnt = _is.read(this.actionCnt, 3, false);
        this.calorie = _is.read(this.calorie, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.date, "date");
        _ds.display(this.times, "times");
        _ds.display(this.duration, "duration");
        _ds.display(this.actionCnt, "actionCnt");
        _ds.display(this.calorie, "calorie");
    }
}
