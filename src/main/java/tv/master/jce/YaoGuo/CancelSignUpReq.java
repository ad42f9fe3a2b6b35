package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Uses number 0 for tId and number 1 for iLessonId in both writeTo and readFrom.
 */
public final class CancelSignUpReq extends JceStruct
        implements Cloneable {
    public CancelSignUpReq() {
        tId = null;
        iLessonId = 0;
    }

    /**
     * tId is kept by reference, not copied.
     */
    public CancelSignUpReq(UserId tId, int iLessonId) {
        this.tId = tId;
        this.iLessonId = iLessonId;
    }

    public String className() {
        return "YaoGuo.CancelSignUpReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CancelSignUpReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILessonId() {
        return iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        tv.master.jce.YaoGuo.CancelSignUpReq t = (tv.master.jce.YaoGuo.CancelSignUpReq) o;
        return (e.a(tId, t.tId)) && (e.a(iLessonId, t.iLessonId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone and the original share one UserId.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * When tId is null, as the no-arg constructor leaves it, nothing is passed for number 0.
     */
    public void writeTo(d _os) {
        if (null != tId) {
            _os.a(tId, 0);
        }
        _os.a(iLessonId, 1);
    }

    /**
     * One static UserId is shared by every instance of this class and passed to the read call for
     * number 0.
     */
    static UserId cache_tId = new UserId();

    public void readFrom(c _is) {
        tId = ((UserId) _is.b(cache_tId, 0, false));
        iLessonId = _is.a(iLessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(iLessonId, "iLessonId");
    }

    public UserId tId;

    public int iLessonId;
}
