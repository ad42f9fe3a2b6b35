/*
 * Request that names a user in a room by two long ids, written as Jce tags 0 (uid) and 1 (roomId).
 * Both fields are primitives, so writeTo always emits both tags, even when they are 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
     * The arguments come uid first, then roomId, which is the reverse of the field declarations.
     * Both are long, so a call with the two swapped still compiles.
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
        // Two requests are equal only when uid and roomId both match, and o must be a
        // CheckUserBanReq or the cast throws.
        if (JceUtil.equals(this.uid, otherObj.uid) && JceUtil.equals(this.roomId, otherObj.roomId)) {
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

    public void writeTo(JceOutputStream _os) {
        // Tags follow the wire schema, not the declaration order. For example, new
        // CheckUserBanReq(7, 42) writes 7 under tag 0 and 42 under tag 1.
        _os.write(this.uid, 0);
        _os.write(this.roomId, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, so a missing tag leaves that
        // field unchanged.
        this.uid = _is.read(this.uid, 0, false);
        this.roomId = _is.read(this.roomId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.roomId, "roomId");
    }
}
