/*
 * Records per-action statistics as a JCE struct of four numeric fields under tags 0 to 3: an
 * action id, a duration, a repetition count and a calorie figure. Since every field is a
 * primitive, writeTo always writes all four with no null checks. readFrom reads each tag as
 * optional, keeping the current value when a tag is missing. equals requires all four to match,
 * and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ActionStat extends JceStruct implements Cloneable {
    public int actionId;
    /**
     * Declared long while times is an int; the read and write overloads used below are picked by
     * these declared types, so changing a field type changes which overload is called.
     */
    public long duration;
    public int times;
    public long calorie;

    public String className() {
        return "YaoGuo.ActionStat";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ActionStat";
    }

    public ActionStat() {
        this.actionId = 0;
        this.duration = 0L;
        this.times = 0;
        this.calorie = 0L;
    }

    /**
     * All four defaults are replaced, so ActionStat(5, 120L, 3, 40L) holds exactly 5, 120, 3 and
     * 40.
     */
    public ActionStat(int actionId, long duration, int times, long calorie) {
        this.actionId = 0;
        this.duration = 0L;
        this.times = 0;
        this.calorie = 0L;
        this.actionId = actionId;
        this.duration = duration;
        this.times = times;
        this.calorie = calorie;
    }

    public int getActionId() {
        return this.actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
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

    public long getCalorie() {
        return this.calorie;
    }

    public void setCalorie(long calorie) {
        this.calorie = calorie;
    }

    public boolean equals(Object other) {
        boolean result = false;
        if(other == null) {
            return false;
        } else {
            ActionStat stat = (ActionStat)other;
            // Comparison stops at the first mismatch, checking actionId, duration, times and
            // calorie in that order.
            if(JceUtil.equals(this.actionId, stat.actionId) && JceUtil.equals(this.duration, stat.duration) && JceUtil.equals(this.times, stat.times) && JceUtil.equals(this.calorie, stat.calorie)) {
                result = true;
            }

            return result;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * With only primitive fields, the shallow copy is fully independent of the original.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream out) {
        // Each primitive is written even when zero, so tags 0 to 3 are always present in the
        // output.
        out.write(this.actionId, 0);
        out.write(this.duration, 1);
        out.write(this.times, 2);
        out.write(this.calorie, 3);
    }

    public void readFrom(JceInputStream in) {
        // A fresh instance passes 0 as the default, so a stream lacking tag 2 leaves times at 0.
        this.actionId = in.read(this.actionId, 0, false);
        this.duration = in.read(this.duration, 1, false);
        this.times = in.read(this.times, 2, false);
        this.calorie = in.read(this.calorie, 3, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.actionId, "actionId");
        formatter.display(this.duration, "duration");
        formatter.display(this.times, "times");
        formatter.display(this.calorie, "calorie");
    }
}
