package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request for one page of discovery entries. page, pagesize and tp start at 0 and tId starts as
 * null until they are set.
 */
public final class GetDiscoveryListReq extends JceStruct implements Cloneable {
    static UserId defaultTId = new UserId();
    static int defaultTp = 0;
    public UserId tId = null;
    public int page = 0;
    public int pagesize = 0;
    public int tp = 0;

    public String className() {
        return "YaoGuo.GetDiscoveryListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDiscoveryListReq";
    }

    public GetDiscoveryListReq() {
    }

    public GetDiscoveryListReq(UserId tId, int page, int pagesize, int tp) {
        this.tId = tId;
        this.page = page;
        this.pagesize = pagesize;
        this.tp = tp;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return this.pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getTp() {
        return this.tp;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDiscoveryListReq t = (GetDiscoveryListReq) o;
        return e.a(this.tId, t.tId) && e.a(this.page, t.page) && e.a(this.pagesize, t.pagesize) && e.a(this.tp, t.tp);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.page, 1);
        _os.a(this.pagesize, 2);
        _os.a(this.tp, 3);
    }

    @Override
    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(defaultTId, 0, false);
        this.page = _is.a(this.page, 1, false);
        this.pagesize = _is.a(this.pagesize, 2, false);
        this.tp = _is.a(this.tp, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.page, "page");
        _ds.a(this.pagesize, "pagesize");
        _ds.a(this.tp, "tp");
    }
}
