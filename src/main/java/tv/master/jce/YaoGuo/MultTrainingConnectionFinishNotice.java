package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Two fields, numbered 0 and 1 in both writeTo and readFrom. Neither can be null, so both are
 * always written.
 */
public final class MultTrainingConnectionFinishNotice extends JceStruct implements Cloneable {
    public long roomId = 0;
    public int reason = 0;

    public String className() {
        return "YaoGuo.MultTrainingConnectionFinishNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingConnectionFinishNotice";
    }

    public MultTrainingConnectionFinishNotice() {
    }

    public MultTrainingConnectionFinishNotice(long roomId, int reason) {
        this.roomId = roomId;
        this.reason = reason;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getReason() {
        return this.reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MultTrainingConnectionFinishNotice t = (MultTrainingConnectionFinishNotice) o;
        // Objects are equal only when both roomId and reason match, and a null argument is never
        // equal.
        if (!e.a(this.roomId, t.roomId) || !e.a(this.reason, t.reason)) {
            return false;
        }
        return true;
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d _os) {
        _os.a(this.roomId, 0);
        _os.a(this.reason, 1);
    }

    @Override
    public void readFrom(c _is) {
        // Both reads pass false as their last argument. MultTrainingActionStartNotice also reads
        // roomId at number 0 but passes true.
        this.roomId = _is.a(this.roomId, 0, false);
        this.reason = _is.a(this.reason, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.roomId, "roomId");
        _ds.a(this.reason, "reason");
    }
}
