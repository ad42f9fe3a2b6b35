/*
 * Pairs a room id with an int reason code and encodes them as JCE tags 0 and 1. writeTo always
 * writes both values. readFrom reads both as optional, keeping the current values where a tag is
 * absent. equals compares both fields, and clone returns a field-by-field copy.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
        // Both fields must match; roomId uses the long overload and reason the int one.
        if (!JceUtil.equals(this.roomId, t.roomId) || !JceUtil.equals(this.reason, t.reason)) {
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
    public void writeTo(JceOutputStream _os) {
        // Both values are primitives, so each call writes exactly two tags.
        _os.write(this.roomId, 0);
        _os.write(this.reason, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Neither tag is required; for example, decoding an empty struct into an instance made
        // with the no-argument constructor leaves roomId at 0 and reason at 0.
        this.roomId = _is.read(this.roomId, 0, false);
        this.reason = _is.read(this.reason, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints roomId and then reason at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.reason, "reason");
    }
}
