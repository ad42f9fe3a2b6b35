/*
 * Request carrying a nested UserId and a room id as a JCE struct. writeTo writes tId under tag 0
 * only when it is non-null and always writes roomId under tag 1. readFrom reads tag 0 as optional
 * through a static template and tag 1 with the required flag set, so the room id is the one field
 * this request treats as mandatory.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingRefreshGridReq extends JceStruct implements Cloneable {
    /**
     * Starts null, and writeTo skips it in that state, so a default-constructed request carries
     * only the room id at tag 1.
     */
    public UserId tId = null;
    public long roomId = 0;

    public String className() {
        return "YaoGuo.MultTrainingRefreshGridReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingRefreshGridReq";
    }

    public MultTrainingRefreshGridReq() {

    }

    public MultTrainingRefreshGridReq(UserId tId, long roomId) {
        this.tId = tId;
        this.roomId = roomId;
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

    /**
     * Compares tId and roomId through JceUtil.equals; a null argument yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        MultTrainingRefreshGridReq t = (MultTrainingRefreshGridReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(roomId, t.roomId));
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

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
    }

    /**
     * Static template passed to read for tag 0 and shared by every instance of this class;
     * readFrom casts whatever read returns to UserId.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        tId = (UserId) _is.read(cache_tId, 0, false);
        // Only this read passes true, marking tag 1 as required; writeTo always emits tag 1, so a
        // stream produced by this class always carries it.
        roomId = _is.read(roomId, 1, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
    }
}
