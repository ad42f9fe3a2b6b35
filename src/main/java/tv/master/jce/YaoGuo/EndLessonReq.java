package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with tId at tag 0 and iLessonId at tag 1.
 */
public final class EndLessonReq extends JceStruct implements Cloneable {
    /**
     * Template instance shared by every request and passed to the reader for tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int iLessonId = 0;

    public String className() {
        return "YaoGuo.EndLessonReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EndLessonReq";
    }

    public EndLessonReq() {
    }

    public EndLessonReq(UserId tId, int iLessonId) {
        this.tId = tId;
        this.iLessonId = iLessonId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EndLessonReq t = (EndLessonReq) o;
        if (!e.a(this.tId, t.tId) || !e.a(this.iLessonId, t.iLessonId)) {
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
     * Shallow copy: the clone shares the original's tId object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null tId leaves tag 0 out, and iLessonId is always written.
     */
    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.iLessonId, 1);
    }

    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.iLessonId = _is.a(this.iLessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.iLessonId, "iLessonId");
    }
}
