/*
 * Carries a user identity and a room id, converting them to and from the Jce tagged format under
 * tags 0 and 1. The UserId under tag 0 is written only when set. It is read back through a static
 * template object shared by all instances. equals and display cover exactly these two fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CancelMultTrainingReq extends JceStruct
        implements Cloneable {
    public CancelMultTrainingReq() {
        // tId starts null and roomId zero. An object left in this state serializes to just tag 1.
        tId = null;
        roomId = 0L;
    }

    public CancelMultTrainingReq(UserId tId, long roomId) {
        this.tId = tId;
        this.roomId = roomId;
    }

    public String className() {
        return "YaoGuo.CancelMultTrainingReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CancelMultTrainingReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        tv.master.jce.YaoGuo.CancelMultTrainingReq t = (tv.master.jce.YaoGuo.CancelMultTrainingReq) o;
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(roomId, t.roomId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId keeps tag 0 absent from the message, which readFrom accepts because
        // it reads that tag as optional.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
    }

    /**
     * A shared static UserId given to the stream as the type template for tag 0, reused by every
     * readFrom call on this class.
     */
    static UserId cache_tId = new UserId();

    /**
     * Both tags are optional; a missing roomId tag leaves the current value in place.
     */
    public void readFrom(JceInputStream _is) {
        tId = ((UserId) _is.read(cache_tId, 0, false));
        roomId = _is.read(roomId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
    }

    public UserId tId;

    public long roomId;
}
