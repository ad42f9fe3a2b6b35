/*
 * Holds a room id plus two int values, duration and interval, as a JCE struct. writeTo emits
 * roomId, duration and interval under tags 0, 1 and 2 unconditionally, since none of them can be
 * null, and readFrom reads them back from the same tags with no tag marked required. equals
 * compares all three fields and display prints them in tag order. The class sets no units or
 * ranges on duration or interval, so any int, zero or negative included, passes through unchanged.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingStartReportVideoNotice extends JceStruct implements Cloneable {
    public long roomId = 0;
    public int duration = 0;
    public int interval = 0;

    public String className() {
        return "YaoGuo.MultTrainingStartReportVideoNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingStartReportVideoNotice";
    }

    public MultTrainingStartReportVideoNotice() {

    }

    /**
     * Stores all three arguments directly, with no check on their values.
     */
    public MultTrainingStartReportVideoNotice(long roomId, int duration, int interval) {
        this.roomId = roomId;
        this.duration = duration;
        this.interval = interval;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Compares all three fields through JceUtil.equals; a null argument yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        MultTrainingStartReportVideoNotice t = (MultTrainingStartReportVideoNotice) o;
        return (JceUtil.equals(roomId, t.roomId) && JceUtil.equals(duration, t.duration) && JceUtil.equals(interval, t.interval));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * No null checks are needed because every field is a primitive; a default instance writes 0
     * under tags 0, 1 and 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(roomId, 0);
        _os.write(duration, 1);
        _os.write(interval, 2);
    }

    /**
     * The tag numbers here must match writeTo; renumbering only one side would put a written
     * duration into interval, or the reverse, when parsed.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        roomId = _is.read(roomId, 0, false);
        duration = _is.read(duration, 1, false);
        interval = _is.read(interval, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomId, "roomId");
        _ds.display(duration, "duration");
        _ds.display(interval, "interval");
    }
}
