package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request carrying one UserId as field 0. When tId is null, writeTo writes nothing at all.
 */
public final class GetTrainingInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and passed to readFrom for field 0.
     */
    static UserId cacheTId = new UserId();
    public UserId tId = null;

    public GetTrainingInfoReq() {
    }

    public GetTrainingInfoReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "YaoGuo.GetTrainingInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetTrainingInfoReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * A null argument returns false. A non-null object of another type throws ClassCastException
     * at the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return e.a(this.tId, ((GetTrainingInfoReq) o).tId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
    }

    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cacheTId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.tId, "tId");
    }
}
