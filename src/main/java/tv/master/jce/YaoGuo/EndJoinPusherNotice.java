/*
 * Carries a lesson id and a user id as a Jce struct under tags 0 and 1. Both fields are
 * primitives, so writeTo always emits both tags, and readFrom reads them back in the same order,
 * leaving a field at its current value when its tag is absent.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EndJoinPusherNotice extends JceStruct implements Cloneable {
    /**
     * Encoded as a 32-bit int, while uid uses the 64-bit long form.
     */
    public int lessonId = 0;
    public long uid = 0;

    public String className() {
        return "YaoGuo.EndJoinPusherNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EndJoinPusherNotice";
    }

    public EndJoinPusherNotice() {
    }

    public EndJoinPusherNotice(int lessonId, long uid) {
        this.lessonId = lessonId;
        this.uid = uid;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Equal when both ids match; passing an object of another type makes the cast throw
     * ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EndJoinPusherNotice t = (EndJoinPusherNotice) o;
        if (!JceUtil.equals(this.lessonId, t.lessonId) || !JceUtil.equals(this.uid, t.uid)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is fully independent because both fields are primitives.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lessonId, 0);
        _os.write(this.uid, 1);
    }

    /**
     * Reads are optional and pass the current values as defaults, so a stream with only tag 0
     * leaves uid unchanged.
     */
    public void readFrom(JceInputStream _is) {
        this.lessonId = _is.read(this.lessonId, 0, false);
        this.uid = _is.read(this.uid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lessonId, "lessonId");
        _ds.display(this.uid, "uid");
    }
}
