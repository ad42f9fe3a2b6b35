/*
 * Carries one month's training totals as a JCE struct: a long duration, an int action count, a
 * long calorie value and an int month number. writeTo and readFrom agree on tags 0 to 3 in field
 * order. Every field is optional on read, so a missing tag keeps the value the object already
 * held. equals compares the four fields one by one, and display prints them for logs.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class TrainingMonthStat extends JceStruct implements Cloneable {
    public long    duration    = 0L;
    public int     actionCnt   = 0;
    public long    calorie     = 0L;
    public int     monthOfYear = 0;

    public String className() {
        return "YaoGuo.TrainingMonthStat";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TrainingMonthStat";
    }

    public TrainingMonthStat() {
    }

    /**
     * monthOfYear is stored as given; nothing here limits it to a range.
     */
    public TrainingMonthStat(long duration, int actionCnt, long calorie, int monthOfYear) {
        this.duration   = duration;
        this.actionCnt = actionCnt;
        this.calorie= calorie;
        this.monthOfYear= monthOfYear;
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

    public int getMonthOfYear() {
        return this.monthOfYear;
    }

    public void setMonthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (( o == null )) {
            return ret;
        }
        TrainingMonthStat t = (tv.master.jce.YaoGuo.TrainingMonthStat) o;
        // All four fields must match, checked left to right, and the check stops at the first
        // mismatch.
        return ( ( com.duowan.taf.jce.JceUtil.equals(this.duration, t.duration) ) && ( com.duowan.taf.jce.JceUtil.equals(this.actionCnt, t.actionCnt) )) && ( ( com.duowan.taf.jce.JceUtil.equals(this.calorie, t.calorie) ) && ( com.duowan.taf.jce.JceUtil.equals(this.monthOfYear, t.monthOfYear) ))  ;
    }

    public int hashCode() {
        int ret = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert ( false );
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // actionCnt and monthOfYear go through the int overload and the other two through the long
        // overload; the tag, not the declaration order, is what places each value on the wire.
        _os.write(this.duration, 0);
        _os.write(this.actionCnt, 1);
        _os.write(this.calorie, 2);
        _os.write(this.monthOfYear, 3);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Each read gets the field's current value as its fallback and the same tag that writeTo
        // used.
        this.duration = _is.read(this.duration, 0, false);
        this.actionCnt = _is.read(this.actionCnt, 1, false);
        this.calorie = _is.read(this.calorie, 2, false);
        this.monthOfYear = _is.read(this.monthOfYear, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.duration, "duration");
        _ds.display(this.actionCnt, "actionCnt");
        _ds.display(this.calorie, "calorie");
        _ds.display(this.monthOfYear, "monthOfYear");
    }

}
