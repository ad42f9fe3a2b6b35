package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Response with a list of per-day stats in slot 0 and a lastTime value in slot 1.
 */
public final class GetUserTrainingDayStatListRsp extends JceStruct implements Cloneable {
    /**
     * Shared sample passed to readFrom for slot 0. Its one UserTrainingDayStat carries the element
     * type that erasure removes at run time. Never modify it.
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
     * The list comes first and lastTime second, matching slots 0 and 1.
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
        if (e.a((Object) this.trainingDayStats, (Object) getUserTrainingDayStatListRsp.trainingDayStats) && e.a(this.lastTime, getUserTrainingDayStatListRsp.lastTime)) {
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

    public Object clone() {
        Object obj = null;
        try {
            // The copy is shallow, so the clone shares the same stats list.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(d out) {
        // A null list is left out, while lastTime is always written.
        if (this.trainingDayStats != null) {
            out.a(this.trainingDayStats, 0);
        }
        out.a(this.lastTime, 1);
    }

    public void readFrom(c in) {
        this.trainingDayStats = (ArrayList) in.a((Object) cache_trainingDayStats, 0, false);
        this.lastTime = in.a(this.lastTime, 1, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        b formatter = new b(stringBuilder, i);
        formatter.a(this.trainingDayStats, "trainingDayStats");
        formatter.a(this.lastTime, "lastTime");
    }
}
