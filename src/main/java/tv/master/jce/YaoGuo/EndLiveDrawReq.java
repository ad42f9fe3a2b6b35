package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with tId at tag 0 and the long drawId at tag 1.
 */
public final class EndLiveDrawReq extends JceStruct implements Cloneable {
    /**
     * Template instance shared by every request and passed to the reader for tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long drawId = 0;

    public String className() {
        return "YaoGuo.EndLiveDrawReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EndLiveDrawReq";
    }

    public EndLiveDrawReq() {
    }

    public EndLiveDrawReq(UserId tId, long drawId) {
        this.tId = tId;
        this.drawId = drawId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getDrawId() {
        return this.drawId;
    }

    public void setDrawId(long drawId) {
        this.drawId = drawId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EndLiveDrawReq t = (EndLiveDrawReq) o;
        if (!e.a(this.tId, t.tId) || !e.a(this.drawId, t.drawId)) {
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
     * Shallow copy: tId is shared with the original, and drawId is copied by value.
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
     * tId is written only when non-null, and drawId always.
     */
    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.drawId, 1);
    }

    /**
     * Tags 0 and 1 must match writeTo.
     */
    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.drawId = _is.a(this.drawId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.drawId, "drawId");
    }
}
