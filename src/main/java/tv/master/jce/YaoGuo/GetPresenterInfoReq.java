package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request for one presenter, holding tId and the long lPid under numbers 0 and 1.
 */
public final class GetPresenterInfoReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetPresenterInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterInfoReq";
    }

    public UserId tId = null;

    public long lPid = 0L;

    public GetPresenterInfoReq() {
    }

    public GetPresenterInfoReq(UserId tId, long lPid) {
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
        if (null == o) {
            return false;
        }
        GetPresenterInfoReq t = (GetPresenterInfoReq) o;
        // Both tId and lPid must match for equality. The unchecked cast throws for an argument of
        // another type.
        return (e.a(tId, t.tId) && e.a(lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(d _os) {
        // Only tId can be left out of the output. lPid is always written.
        if (null != tId) {
            _os.a(tId, 0);
        }
        _os.a(lPid, 1);
    }

    /**
     * One shared instance for every GetPresenterInfoReq. The code here only passes it to readFrom.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(c _is) {
        tId = (UserId) _is.b(cache_tId, 0, false);
        lPid = _is.a(lPid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(lPid, "lPid");
    }

}
