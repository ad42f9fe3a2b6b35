/*
 * Carries the reply to a training-statistics query: a return code, a duration summary, day and
 * month stat lists, totals for actions, duration and calories, a list of Year entries, a start and
 * end time and a day count. writeTo emits these at tags 0 to 10 in the order of the full
 * constructor's parameters. readFrom reads them back under the same tags, using the static
 * prototypes to decode the nested structs and lists. display prints the fields in that same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserTrainingStatListRsp extends JceStruct implements Cloneable {
    /**
     * The three cache lists each hold one default element, filled in by the static block below,
     * and serve only as element-type templates for readFrom; cache_durationStat plays the same
     * role for tag 1.
     */
    static ArrayList<TrainingDayStat> cache_dayStats;
    static ArrayList<TrainingMonthStat> cache_monthStats;
    static ArrayList<Year> cache_years;
    static TrainingDurationStat cache_durationStat = new TrainingDurationStat();
    /**
     * Fields are declared in a different order from their tags; only the tag numbers in writeTo
     * and readFrom fix the wire layout.
     */
    public int actionCnt = 0;
    public long calorie = 0;
    public int days = 0;
    public long duration = 0;
    public long endTime = 0;
    public TrainingDurationStat durationStat = null;
    public ArrayList<TrainingDayStat> dayStats = null;
    public ArrayList<TrainingMonthStat> monthStats = null;
    public int iRetCode = 0;
    public long startTime = 0;
    public ArrayList<Year> years = null;

    public String className() {
        return "YaoGuo.GetUserTrainingStatListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserTrainingStatListRsp";
    }

    /**
     * Parameter order follows tag order 0 to 10, not the declaration order above; the lists are
     * stored by reference as given.
     */
    public GetUserTrainingStatListRsp(int iRetCode, TrainingDurationStat durationStat, ArrayList<TrainingDayStat> dayStats, ArrayList<TrainingMonthStat> monthStats, int actionCnt, long duration, long calorie, ArrayList<Year> years, long startTime, long endTime, int days) {
        this.iRetCode = iRetCode;
        this.durationStat = durationStat;
        this.dayStats = dayStats;
        this.monthStats = monthStats;
        this.actionCnt = actionCnt;
        this.duration = duration;
        this.calorie = calorie;
        this.years = years;
        this.startTime = startTime;
        this.endTime = endTime;
        this.days = days;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public TrainingDurationStat getDurationStat() {
        return this.durationStat;
    }

    public void setDurationStat(TrainingDurationStat durationStat) {
        this.durationStat = durationStat;
    }

    public ArrayList<TrainingDayStat> getDayStats() {
        return this.dayStats;
    }

    public void setDayStats(ArrayList<TrainingDayStat> dayStats) {
        this.dayStats = dayStats;
    }

    public ArrayList<TrainingMonthStat> getMonthStats() {
        return this.monthStats;
    }

    public void setMonthStats(ArrayList<TrainingMonthStat> monthStats) {
        this.monthStats = monthStats;
    }

    public int getActionCnt() {
        return this.actionCnt;
    }

    public void setActionCnt(int actionCnt) {
        this.actionCnt = actionCnt;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCalorie() {
        return this.calorie;
    }

    public void setCalorie(long calorie) {
        this.calorie = calorie;
    }

    public ArrayList<Year> getYears() {
        return this.years;
    }

    public void setYears(ArrayList<Year> years) {
        this.years = years;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserTrainingStatListRsp getUserTrainingStatListRsp = (GetUserTrainingStatListRsp) obj;
        // Equality needs all eleven fields to match; a non-null argument of another class throws
        // ClassCastException at the cast.
        if (JceUtil.equals(this.iRetCode, getUserTrainingStatListRsp.iRetCode) && JceUtil.equals(this.durationStat, getUserTrainingStatListRsp.durationStat) && JceUtil.equals((Object) this.dayStats, (Object) getUserTrainingStatListRsp.dayStats) && JceUtil.equals((Object) this.monthStats, (Object) getUserTrainingStatListRsp.monthStats) && JceUtil.equals(this.actionCnt, getUserTrainingStatListRsp.actionCnt) && JceUtil.equals(this.duration, getUserTrainingStatListRsp.duration) && JceUtil.equals(this.calorie, getUserTrainingStatListRsp.calorie) && JceUtil.equals((Object) this.years, (Object) getUserTrainingStatListRsp.years) && JceUtil.equals(this.startTime, getUserTrainingStatListRsp.startTime) && JceUtil.equals(this.endTime, getUserTrainingStatListRsp.endTime) && JceUtil.equals(this.days, getUserTrainingStatListRsp.days)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed, which stays consistent with
     * equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        // If super.clone() throws, assert false only fails when assertions are enabled; otherwise
        // null is returned.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Primitive fields are always written, even when zero, while durationStat, dayStats,
     * monthStats and years are written only when non-null. For example, a reply with only iRetCode
     * set to 1 and everything else at its default writes tags 0, 4, 5, 6, 8, 9 and 10 and leaves
     * out tags 1, 2, 3 and 7.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iRetCode, 0);
        if (this.durationStat != null) {
            outputStream.write(this.durationStat, 1);
        }
        if (this.dayStats != null) {
            outputStream.write(this.dayStats, 2);
        }
        if (this.monthStats != null) {
            outputStream.write(this.monthStats, 3);
        }
        outputStream.write(this.actionCnt, 4);
        outputStream.write(this.duration, 5);
        outputStream.write(this.calorie, 6);
        if (this.years != null) {
            outputStream.write(this.years, 7);
        }
        outputStream.write(this.startTime, 8);
        outputStream.write(this.endTime, 9);
        outputStream.write(this.days, 10);
    }

    static {
        // Runs once at class initialisation, so the prototypes exist before any readFrom call;
        // list is only a local alias for cache_dayStats.
        ArrayList<TrainingDayStat> list = new ArrayList<>();
        cache_dayStats = list;
        list.add(new TrainingDayStat());
        cache_monthStats = new ArrayList<>();
        cache_monthStats.add(new TrainingMonthStat());
        cache_years = new ArrayList<>();
        cache_years.add(new Year());
    }

    /**
     * Tags are read in ascending order matching writeTo, each with the required flag false, so a
     * payload missing a tag raises no error; primitive reads pass the current field value as the
     * fallback.
     */
    public void readFrom(JceInputStream inputStream) {
        this.iRetCode = inputStream.read(this.iRetCode, 0, false);
        this.durationStat = (TrainingDurationStat) inputStream.read(cache_durationStat, 1, false);
        this.dayStats = (ArrayList) inputStream.read((Object) cache_dayStats, 2, false);
        this.monthStats = (ArrayList) inputStream.read((Object) cache_monthStats, 3, false);
        this.actionCnt = inputStream.read(this.actionCnt, 4, false);
        this.duration = inputStream.read(this.duration, 5, false);
        this.calorie = inputStream.read(this.calorie, 6, false);
        this.years = (ArrayList) inputStream.read((Object) cache_years, 7, false);
        this.startTime = inputStream.read(this.startTime, 8, false);
        this.endTime = inputStream.read(this.endTime, 9, false);
        this.days = inputStream.read(this.days, 10, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.iRetCode, "iRetCode");
        formatter.display(this.durationStat, "durationStat");
        formatter.display(this.dayStats, "dayStats");
        formatter.display(this.monthStats, "monthStats");
        formatter.display(this.actionCnt, "actionCnt");
        formatter.display(this.duration, "duration");
        formatter.display(this.calorie, "calorie");
        formatter.display(this.years, "years");
        formatter.display(this.startTime, "startTime");
        formatter.display(this.endTime, "endTime");
        formatter.display(this.days, "days");
    }

    /**
     * The no-argument form leaves every field at its default, zero or null, which is the starting
     * state that readFrom fills in.
     */
    public GetUserTrainingStatListRsp() {
    }
}
