package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with a user id in slot 0, utime in slot 1 and pagesize in slot 2.
 */
public final class GetUserTrainingListReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();

    public UserId tId = null;
    /**
     * Declared before utime, yet pagesize uses slot 2 and utime slot 1. Slots follow the
     * constructor order, not this declaration order.
     */
    public int pagesize = 0;
    public long utime = 0;

    public String className() {
        return "YaoGuo.GetUserTrainingListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserTrainingListReq";
    }

    public int getPagesize() {
        return this.pagesize;
    }

    public UserId getTId() {
        return this.tId;
    }

    public long getUtime() {
        return this.utime;
    }

    /**
     * utime is long and pagesize is int. A literal such as 20 fits either, so swapped arguments
     * can still compile.
     */
    public GetUserTrainingListReq(UserId tId, long utime, int pagesize) {
        this.tId = tId;
        this.utime = utime;
        this.pagesize = pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public GetUserTrainingListReq() {
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserTrainingListReq getUserTrainingListReq = (GetUserTrainingListReq) obj;
        if (e.a(this.tId, getUserTrainingListReq.tId) && e.a(this.utime, getUserTrainingListReq.utime) && e.a(this.pagesize, getUserTrainingListReq.pagesize)) {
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
        Object object = null;
        try {
            // The copy is shallow, so the clone shares the same UserId.
            object = super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
        }
        return object;
    }

    public void writeTo(d out) {
        // Only a null tId is left out; utime and pagesize are always written, even at 0.
        if (this.tId != null) {
            out.a(this.tId, 0);
        }
        out.a(this.utime, 1);
        out.a(this.pagesize, 2);
    }

    public void readFrom(c in) {
        this.tId = (UserId) in.b(cache_tId, 0, false);
        this.utime = in.a(this.utime, 1, false);
        this.pagesize = in.a(this.pagesize, 2, false);
    }

    public void display(StringBuilder sb, int i) {
        b formatter = new b(sb, i);
        formatter.a(this.tId, "tId");
        formatter.a(this.utime, "utime");
        formatter.a(this.pagesize, "pagesize");
    }
}
