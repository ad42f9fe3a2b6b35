package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Daily training totals. Each field keeps a fixed tag number, date at 0 through calorie at 4.
 * writeTo and readFrom use the same numbers, so they must change together.
 */
public final class UserTrainingDayStat extends JceStruct implements Cloneable {
    public String date;
    public int times;
    public long duration;
    public int actionCnt;
    public long calorie;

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
     * Arguments are stored as given. A null date stays null, and writeTo then leaves out tag 0.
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
     * Null yields false. Otherwise all five fields take part.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserTrainingDayStat t = (UserTrainingDayStat) o;
        if (!e.a((Object) this.date, (Object) t.date) || !e.a(this.times, t.times) || !e.a(this.duration, t.duration) || !e.a(this.actionCnt, t.actionCnt) || !e.a(this.calorie, t.calorie)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0, so hash-based collections put every instance
     * in one bucket.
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
     * The assert fires only when assertions are enabled. Without them this path returns null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(d _os) {
        // Only date can be null here. The four primitive fields are always written.
        if (this.date != null) {
            _os.c(this.date, 0);
        }
        _os.a(this.times, 1);
        _os.a(this.duration, 2);
        _os.a(this.actionCnt, 3);
        _os.a(this.calorie, 4);
    }

    public void readFrom(c _is) {
        // Tags mirror writeTo: date at 0, times 1, duration 2, actionCnt 3, calorie 4.
        this.date = _is.a(0, false);
        this.times = _is.a(this.times, 1, false);
        this.duration = _is.a(this.duration, 2, false);
        this.actionCnt = _is.a(this.actionCnt, 3, false);
        this.calorie = _is.a(this.calorie, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.date, "date");
        _ds.a(this.times, "times");
        _ds.a(this.duration, "duration");
        _ds.a(this.actionCnt, "actionCnt");
        _ds.a(this.calorie, "calorie");
    }
}
