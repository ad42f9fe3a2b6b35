package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

public final class CheckUserBanReq extends JceStruct implements Cloneable {
    public long roomId = 0;
    public long uid = 0;

    public String className() {
        return "YaoGuo.CheckUserBanReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CheckUserBanReq";
    }

    public CheckUserBanReq() {
    }

    /**
     * Parameters follow tag order, uid then roomId, not declaration order. Swapping the arguments
     * silently exchanges the two longs.
     */
    public CheckUserBanReq(long uid, long roomId) {
        this.uid = uid;
        this.roomId = roomId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CheckUserBanReq otherObj = (CheckUserBanReq) o;
        if (e.a(this.uid, otherObj.uid) && e.a(this.roomId, otherObj.roomId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(d _os) {
        // uid goes at tag 0 and roomId at tag 1. readFrom must use the same tags, because both are
        // longs and a mix-up would not fail.
        _os.a(this.uid, 0);
        _os.a(this.roomId, 1);
    }

    public void readFrom(c _is) {
        // The current values are the fallbacks when a tag is absent, so a default object reads
        // missing ids as 0.
        this.uid = _is.a(this.uid, 0, false);
        this.roomId = _is.a(this.roomId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.uid, "uid");
        _ds.a(this.roomId, "roomId");
    }
}
