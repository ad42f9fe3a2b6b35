package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request carrying only the user id, which starts as null.
 */
public final class GetEvaluationStatusReq extends JceStruct implements Cloneable {
    static UserId defaultTId = new UserId();
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetEvaluationStatusReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetEvaluationStatusReq";
    }

    public GetEvaluationStatusReq() {
    }

    public GetEvaluationStatusReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return e.a(this.tId, ((GetEvaluationStatusReq) o).tId);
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
    }

    @Override
    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(defaultTId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.tId, "tId");
    }
}
