/*
 * Reports a finished training with the user id, training id, duration, calories, per-action
 * statistics and start and end times, as a JCE struct. writeTo and readFrom use tags 0 to 6 in the
 * constructor's argument order, not the field declaration order. Two static prototypes, cache_tId
 * and cache_actionStats, tell the input stream which nested types to build; both exist before any
 * instance is read, since class initialization finishes first. display lists the fields in tag
 * order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class FinishTrainingReq extends JceStruct implements Cloneable {
    /**
     * Prototype list of one ActionStat, giving readFrom the element type for tag 4.
     */
    static ArrayList<ActionStat> cache_actionStats = new ArrayList<>();
    static UserId cache_tId = new UserId();
    public ArrayList<ActionStat> actionStats = null;
    public int calorie = 0;
    public long duration = 0;
    public long endTime = 0;
    public long startTime = 0;
    public UserId tId = null;
    public int trainingId = 0;

    static {
        // Static initializers run in textual order, so the list created by the field initializer
        // above already exists when this add runs.
        cache_actionStats.add(new ActionStat());
    }

    public String className() {
        return "YaoGuo.FinishTrainingReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.FinishTrainingReq";
    }

    /**
     * Argument order matches tag order; tId and actionStats are stored by reference.
     */
    public FinishTrainingReq(UserId tId, int trainingId, long duration, int calorie, ArrayList<ActionStat> actionStats, long startTime, long endTime) {
        this.tId = tId;
        this.trainingId = trainingId;
        this.duration = duration;
        this.calorie = calorie;
        this.actionStats = actionStats;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getTrainingId() {
        return this.trainingId;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getCalorie() {
        return this.calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public ArrayList<ActionStat> getActionStats() {
        return this.actionStats;
    }

    public void setActionStats(ArrayList<ActionStat> actionStats) {
        this.actionStats = actionStats;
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

    public FinishTrainingReq() {
    }

    /**
     * Equal only when all seven fields match, the list being compared through JceUtil's Object
     * overload.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        FinishTrainingReq finishTrainingReq = (FinishTrainingReq) other;
        if (JceUtil.equals(this.tId, finishTrainingReq.tId) && JceUtil.equals(this.trainingId, finishTrainingReq.trainingId) && JceUtil.equals(this.duration, finishTrainingReq.duration) && JceUtil.equals(this.calorie, finishTrainingReq.calorie) && JceUtil.equals((Object) this.actionStats, (Object) finishTrainingReq.actionStats) && JceUtil.equals(this.startTime, finishTrainingReq.startTime) && JceUtil.equals(this.endTime, finishTrainingReq.endTime)) {
            return true;
        }
        return false;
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
     * Shallow copy: the clone shares the original's UserId and actionStats list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null tId or actionStats is skipped, so tag 0 or 4 may be absent; the numeric fields are
     * always written.
     */
    public void writeTo(JceOutputStream oos) {
        if (this.tId != null) {
            oos.write(this.tId, 0);
        }
        oos.write(this.trainingId, 1);
        oos.write(this.duration, 2);
        oos.write(this.calorie, 3);
        if (this.actionStats != null) {
            oos.write(this.actionStats, 4);
        }
        oos.write(this.startTime, 5);
        oos.write(this.endTime, 6);
    }

    /**
     * Reads tags in the same order writeTo writes them, each marked optional.
     */
    public void readFrom(JceInputStream ois) {
        this.tId = (UserId) ois.read(cache_tId, 0, false);
        this.trainingId = ois.read(this.trainingId, 1, false);
        this.duration = ois.read(this.duration, 2, false);
        this.calorie = ois.read(this.calorie, 3, false);
        // Unchecked cast of the list the stream builds after the cache_actionStats prototype.
        this.actionStats = (ArrayList) ois.read((Object) cache_actionStats, 4, false);
        this.startTime = ois.read(this.startTime, 5, false);
        this.endTime = ois.read(this.endTime, 6, false);
    }

    /**
     * Appends each of the seven fields with its name at the given nesting level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer bb = new JceDisplayer(sb, level);
        bb.display(this.tId, "tId");
        bb.display(this.trainingId, "trainingId");
        bb.display(this.duration, "duration");
        bb.display(this.calorie, "calorie");
        bb.display(this.actionStats, "actionStats");
        bb.display(this.startTime, "startTime");
        bb.display(this.endTime, "endTime");
    }
}
