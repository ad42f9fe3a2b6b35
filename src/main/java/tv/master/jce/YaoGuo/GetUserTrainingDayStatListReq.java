/*
 * Bundles a UserId with three longs, startTime, endTime and lastTime, for the JCE tagged format.
 * writeTo emits them under tags 0 to 3 and leaves out tId when it is null. readFrom reads the same
 * tags back, using the static cache_tId as the template for the UserId struct. equals compares all
 * four fields, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUserTrainingDayStatListReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    /**
     * The fields are listed here as endTime, lastTime, startTime, but they are serialized as
     * startTime tag 1, endTime tag 2 and lastTime tag 3; writeTo and readFrom fix the wire order,
     * not this listing.
     */
    public long endTime = 0;
    public long lastTime = 0;
    public long startTime = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetUserTrainingDayStatListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserTrainingDayStatListReq";
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Parameters follow tag order, so startTime comes before endTime here even though the fields
     * are declared the other way round.
     */
    public GetUserTrainingDayStatListReq(UserId tId, long startTime, long endTime, long lastTime) {
        this.tId = tId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastTime = lastTime;
    }

    public GetUserTrainingDayStatListReq() {
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserTrainingDayStatListReq getUserTrainingDayStatListReq = (GetUserTrainingDayStatListReq) obj;
        if (JceUtil.equals(this.tId, getUserTrainingDayStatListReq.tId) && JceUtil.equals(this.startTime, getUserTrainingDayStatListReq.startTime) && JceUtil.equals(this.endTime, getUserTrainingDayStatListReq.endTime) && JceUtil.equals(this.lastTime, getUserTrainingDayStatListReq.lastTime)) {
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
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Only tId can be null; the three long fields are written unconditionally.
     */
    public void writeTo(JceOutputStream out) {
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        out.write(this.startTime, 1);
        out.write(this.endTime, 2);
        out.write(this.lastTime, 3);
    }

    public void readFrom(JceInputStream in) {
        this.tId = (UserId) in.read(cache_tId, 0, false);
        // Each long read falls back to its current value if the tag is missing, so a default
        // object yields 0 for that field.
        this.startTime = in.read(this.startTime, 1, false);
        this.endTime = in.read(this.endTime, 2, false);
        this.lastTime = in.read(this.lastTime, 3, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.tId, "tId");
        formatter.display(this.startTime, "startTime");
        formatter.display(this.endTime, "endTime");
        formatter.display(this.lastTime, "lastTime");
    }
}
