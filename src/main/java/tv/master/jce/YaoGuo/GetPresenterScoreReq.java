package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with a UserId at tag 0 and a long pid at tag 1.
 */
public final class GetPresenterScoreReq extends JceStruct implements Cloneable {
    /**
     * Sample struct given to the reader so it can build a UserId for tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId;
    public long pid;

    public GetPresenterScoreReq() {
        this.tId = null;
        this.pid = 0;
    }

    public GetPresenterScoreReq(UserId tId, long pid) {
        this.tId = null;
        this.pid = 0;
        this.tId = tId;
        this.pid = pid;
    }

    public String className() {
        return "YaoGuo.GetPresenterScoreReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterScoreReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument of another type throws ClassCastException here.
        GetPresenterScoreReq other = (GetPresenterScoreReq) o;
        if (e.a(this.tId, other.tId) && e.a(this.pid, other.pid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so the clone shares the same tId object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        // A null tId is omitted, while pid is always written and is 0 by default.
        if (this.tId != null) {
            _os.a((JceStruct) this.tId, 0);
        }
        _os.a(this.pid, 1);
    }

    public void readFrom(c _is) {
        // Tags 0 and 1 must stay in step with writeTo.
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.pid = _is.a(this.pid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a((JceStruct) this.tId, "tId");
        _ds.a(this.pid, "pid");
    }
}
