/*
 * Carries a list of UserTrainingDayStat entries under tag 0 and a lastTime long under tag 1 in the
 * JCE tagged format. readFrom decodes the list using the static cache_trainingDayStats template,
 * seeded with one empty entry, and reads lastTime with its current value as the fallback. writeTo
 * omits the list when it is null but always writes lastTime. equals and display cover both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserTrainingDayStatListRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances; the single seeded element only tells the stream what type to build
     * for each list element.
     */
    static ArrayList<UserTrainingDayStat> cache_trainingDayStats = new ArrayList();
    public long lastTime = 0;
    public ArrayList<UserTrainingDayStat> trainingDayStats = null;

    public String className() {
        return "YaoGuo.GetUserTrainingDayStatListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserTrainingDayStatListRsp";
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public ArrayList<UserTrainingDayStat> getTrainingDayStats() {
        return this.trainingDayStats;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setTrainingDayStats(ArrayList<UserTrainingDayStat> trainingDayStats) {
        this.trainingDayStats = trainingDayStats;
    }

    static {
        cache_trainingDayStats.add(new UserTrainingDayStat());
    }

    /**
     * The list is kept by reference, not copied.
     */
    public GetUserTrainingDayStatListRsp(ArrayList<UserTrainingDayStat> trainingDayStats, long lastTime) {
        this.trainingDayStats = trainingDayStats;
        this.lastTime = lastTime;
    }

    public GetUserTrainingDayStatListRsp() {
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserTrainingDayStatListRsp getUserTrainingDayStatListRsp = (GetUserTrainingDayStatListRsp) obj;
        if (JceUtil.equals((Object) this.trainingDayStats, (Object) getUserTrainingDayStatListRsp.trainingDayStats) && JceUtil.equals(this.lastTime, getUserTrainingDayStatListRsp.lastTime)) {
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
     * Shallow copy: the clone holds the same list object as the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream out) {
        if (this.trainingDayStats != null) {
            out.write(this.trainingDayStats, 0);
        }
        out.write(this.lastTime, 1);
    }

    public void readFrom(JceInputStream in) {
        // Replaces the list field with the decoded result, discarding whatever list the object
        // held before.
        this.trainingDayStats = (ArrayList) in.read((Object) cache_trainingDayStats, 0, false);
        this.lastTime = in.read(this.lastTime, 1, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.trainingDayStats, "trainingDayStats");
        formatter.display(this.lastTime, "lastTime");
    }
}
