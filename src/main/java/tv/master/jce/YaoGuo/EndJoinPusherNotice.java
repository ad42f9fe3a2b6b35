package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Notice with lessonId as an int at tag 0 and uid as a long at tag 1. Both are primitives, so
 * neither is ever left out on write.
 */
public final class EndJoinPusherNotice extends JceStruct implements Cloneable {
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EndJoinPusherNotice t = (EndJoinPusherNotice) o;
        if (!e.a(this.lessonId, t.lessonId) || !e.a(this.uid, t.uid)) {
            return false;
        }
        return true;
    }

    /**
     * Always returns 0, which stays consistent with equals. Each call prints a stack trace.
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
     * All fields are primitives, so the copy shares nothing with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(d _os) {
        _os.a(this.lessonId, 0);
        _os.a(this.uid, 1);
    }

    /**
     * Tags 0 and 1 must match writeTo. The int and long widths differ, so swapping the reads would
     * misread the values.
     */
    public void readFrom(c _is) {
        this.lessonId = _is.a(this.lessonId, 0, false);
        this.uid = _is.a(this.uid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lessonId, "lessonId");
        _ds.a(this.uid, "uid");
    }
}
