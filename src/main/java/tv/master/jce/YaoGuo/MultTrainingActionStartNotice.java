/*
 * Carries a room id, a lesson id, an action index and a countdown, encoded as a JCE struct under
 * tags 0 to 3. writeTo always writes all four values, and readFrom requires all four back, so
 * encoding and decoding must keep the same tag-to-field pairing. equals checks every field, and
 * clone gives a field-by-field copy.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingActionStartNotice extends JceStruct implements Cloneable {
    public long roomId = 0;
    public int lessonId = 0;
    public int actionIdx = 0;
    public int countdown = 0;

    public String className() {
        return "YaoGuo.MultTrainingActionStartNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingActionStartNotice";
    }

    public MultTrainingActionStartNotice() {
    }

    public MultTrainingActionStartNotice(long roomId, int lessonId, int actionIdx, int countdown) {
        this.roomId = roomId;
        this.lessonId = lessonId;
        this.actionIdx = actionIdx;
        this.countdown = countdown;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getActionIdx() {
        return this.actionIdx;
    }

    public void setActionIdx(int actionIdx) {
        this.actionIdx = actionIdx;
    }

    public int getCountdown() {
        return this.countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MultTrainingActionStartNotice t = (MultTrainingActionStartNotice) o;
        // All four values are compared; roomId goes through the long overload and the other three
        // through the int one.
        if (!JceUtil.equals(this.roomId, t.roomId) || !JceUtil.equals(this.lessonId, t.lessonId) || !JceUtil.equals(this.actionIdx, t.actionIdx) || !JceUtil.equals(this.countdown, t.countdown)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance after printing a caught exception's stack trace, so
        // hash-based collections cannot tell instances apart by hash.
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
        // No null checks are needed here because all four fields are primitives.
        _os.write(this.roomId, 0);
        _os.write(this.lessonId, 1);
        _os.write(this.actionIdx, 2);
        _os.write(this.countdown, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is required, so a stream missing any of tags 0 to 3 fails the read rather than
        // falling back to the value passed in.
        this.roomId = _is.read(this.roomId, 0, true);
        this.lessonId = _is.read(this.lessonId, 1, true);
        this.actionIdx = _is.read(this.actionIdx, 2, true);
        this.countdown = _is.read(this.countdown, 3, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists the four fields by name, in tag order, at the caller's indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.lessonId, "lessonId");
        _ds.display(this.actionIdx, "actionIdx");
        _ds.display(this.countdown, "countdown");
    }
}
