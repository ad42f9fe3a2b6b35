package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Same shape as BeginJoinPushStreamReq, except the second field is a long roomId rather than an
 * int lessonId.
 */
public final class BeginMultTrainingPushStreamReq extends JceStruct implements Cloneable {
    /**
     * Shared static instance passed to every readFrom.
     */
    static UserId cacheTId = new UserId();
    public UserId tId = null;
    public long roomId = 0;

    public String className() {
        return "YaoGuo.BeginMultTrainingPushStreamReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginMultTrainingPushStreamReq";
    }

    public BeginMultTrainingPushStreamReq() {
    }

    public BeginMultTrainingPushStreamReq(UserId tId, long roomId) {
        this.tId = tId;
        this.roomId = roomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            BeginMultTrainingPushStreamReq req = (BeginMultTrainingPushStreamReq) o;
            if (e.a(this.tId, req.tId) && e.a(this.roomId, req.roomId)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: tId is shared between the clone and the original. The catch is
            // unreachable since Cloneable is implemented.
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d out) {
        // A null tId is omitted; roomId is always written, including 0.
        if (this.tId != null) {
            out.a(this.tId, 0);
        }
        out.a(this.roomId, 1);
    }

    @Override
    public void readFrom(c ins) {
        // Keep tags 0 and 1 in step with writeTo.
        this.tId = (UserId) ins.b(cacheTId, 0, false);
        this.roomId = ins.a(this.roomId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b ds = new b(sb, level);
        ds.a(this.tId, "tId");
        ds.a(this.roomId, "roomId");
    }
}
