/*
 * Carries a room id, a short op code and a uid as a JCE struct that can be written to a stream,
 * read back and printed. writeTo puts roomId, op and uid under tags 0, 1 and 2, and readFrom reads
 * them back from the same tags, so the two methods must keep the same numbering for data to
 * round-trip. All three fields are primitives with zero defaults, so a fresh instance writes three
 * zero values and needs no null checks.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingPresenterCommentNotice extends JceStruct implements Cloneable {
    public long roomId = 0;
    /**
     * op is a Java short, so any int value must be narrowed to the range -32768 to 32767 before it
     * can be passed to setOp or the constructor.
     */
    public short op = 0;
    public long uid = 0;

    public String className() {
        return "YaoGuo.MultTrainingPresenterCommentNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingPresenterCommentNotice";
    }

    public MultTrainingPresenterCommentNotice() {

    }

    public MultTrainingPresenterCommentNotice(long roomId, short op, long uid) {
        this.roomId = roomId;
        this.op = op;
        this.uid = uid;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public short getOp() {
        return op;
    }

    public void setOp(short op) {
        this.op = op;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Compares roomId, op and uid pairwise through JceUtil.equals; a null argument yields false,
     * and any other argument is cast to this class before the fields are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        MultTrainingPresenterCommentNotice t = (MultTrainingPresenterCommentNotice) o;
        return (JceUtil.equals(roomId, t.roomId) && JceUtil.equals(op, t.op) && JceUtil.equals(uid, t.uid));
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
        _os.write(roomId, 0);
        _os.write(op, 1);
        _os.write(uid, 2);
    }

    /**
     * Each call passes the field's current value along with its tag and a false flag, so none of
     * the three tags is marked as required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        roomId = _is.read(roomId, 0, false);
        op = _is.read(op, 1, false);
        uid = _is.read(uid, 2, false);
    }

    /**
     * Appends each field under its own name through a JceDisplayer at the given level, in the same
     * order as the tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomId, "roomId");
        _ds.display(op, "op");
        _ds.display(uid, "uid");
    }
}
