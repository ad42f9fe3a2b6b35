/*
 * Holds a request made of a nested UserId struct, a room id, a uid and an int op code, sent under
 * tags 0 to 3. writeTo skips tId when it is null and always writes the three numbers. readFrom
 * decodes tId against a shared static template and requires only roomId. equals compares the
 * nested struct and the three numbers.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingCommentReq extends JceStruct implements Cloneable {
    /**
     * Static template shared by all instances and handed to the stream when tag 0 is read; nothing
     * in this class assigns to it afterwards.
     */
    static UserId cacheTId = new UserId();
    /**
     * Starts as null, unlike the numeric fields, so a default instance writes no tag 0.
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
        // tId is compared as an object through JceUtil.equals, while roomId, uid and op use the
        // primitive overloads.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.roomId, t.roomId) || !JceUtil.equals(this.uid, t.uid) || !JceUtil.equals(this.op, t.op)) {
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
            // Object.clone copies references only, so the copy points at the same UserId object as
            // the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out, so the output then begins at tag 1.
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.roomId, 1);
        _os.write(this.uid, 2);
        _os.write(this.op, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Only roomId is required; tId, uid and op are optional, and for uid and op a missing tag
        // keeps the current field value.
        this.tId = (UserId) _is.read(cacheTId, 0, false);
        this.roomId = _is.read(this.roomId, 1, true);
        this.uid = _is.read(this.uid, 2, false);
        this.op = _is.read(this.op, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Shows the nested tId through the same displayer, followed by the numeric fields in tag
        // order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.uid, "uid");
        _ds.display(this.op, "op");
    }
}
