package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

public final class MultTrainingCommentReq extends JceStruct implements Cloneable {
    /**
     * One static instance is shared by every MultTrainingCommentReq and is passed to the read of
     * field 0. This class assigns it only here.
     */
    static UserId cacheTId = new UserId();
    /**
     * tId starts as null, unlike the other fields. A default-constructed request therefore writes
     * nothing for number 0.
     */
    public UserId tId = null;
    public long roomId = 0;
    public long uid = 0;
    public int op = 0;

    public String className() {
        return "YaoGuo.MultTrainingCommentReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingCommentReq";
    }

    public MultTrainingCommentReq() {
    }

    public MultTrainingCommentReq(UserId tId, long roomId, long uid, int op) {
        this.tId = tId;
        this.roomId = roomId;
        this.uid = uid;
        this.op = op;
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

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getOp() {
        return this.op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MultTrainingCommentReq t = (MultTrainingCommentReq) o;
        if (!e.a(this.tId, t.tId) || !e.a(this.roomId, t.roomId) || !e.a(this.uid, t.uid) || !e.a(this.op, t.op)) {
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
        // Field 0 is written only when tId is non-null. roomId, uid and op are always written.
        UserId userId = this.tId;
        if (userId != null) {
            _os.a(userId, 0);
        }
        _os.a(this.roomId, 1);
        _os.a(this.uid, 2);
        _os.a(this.op, 3);
    }

    @Override
    public void readFrom(c _is) {
        // The value read is cast back to UserId. Of the four reads, only roomId passes true as its
        // last argument, and the others pass false.
        this.tId = (UserId) _is.b(cacheTId, 0, false);
        this.roomId = _is.a(this.roomId, 1, true);
        this.uid = _is.a(this.uid, 2, false);
        this.op = _is.a(this.op, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.uid, "uid");
        _ds.a(this.op, "op");
    }
}
