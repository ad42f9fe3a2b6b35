package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request keyed by a UserId and a long lPid, numbered 0 and 1. writeTo, readFrom and display all
 * follow that order.
 */
public final class GetLessonHomePageReq extends JceStruct implements Cloneable {

    static UserId cacheTId = new UserId();

    public UserId tId = null;
    public long lPid = 0;

    public String className() {
        return "YaoGuo.GetLessonHomePageReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonHomePageReq";
    }

    public GetLessonHomePageReq() {
    }

    public GetLessonHomePageReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonHomePageReq _o0 = (GetLessonHomePageReq) o;
        return (e.a(tId, _o0.tId)) && (e.a(lPid, _o0.lPid));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0 after a stack trace is printed. This stays consistent with
        // equals, but hash-based collections get no spread.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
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
    public void writeTo(d _os) {
        // A null tId is left out, while lPid is written every time, 0 included.
        if (null != tId) {
            _os.a(tId, 0);
        }

        _os.a(lPid, 1);
    }

    @Override
    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cacheTId, 0, false);
        this.lPid = _is.a(this.lPid, 1, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(lPid, "lPid");
    }
}
