package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 获取系列课程详情
 */
public final class GetTrainingDetailReq extends JceStruct implements Cloneable {

    /**
     * Shared by every instance, and readFrom passes it instead of the current tId.
     */
    static UserId cache_tId = new UserId();

    public GetTrainingDetailReq() {
        this.tId = null;
        this.trainingId = 0;
    }

    public GetTrainingDetailReq(UserId tId, int trainingId) {
        this.tId = tId;
        this.trainingId = trainingId;
    }

    /**
     * 用户Id
     */
    public UserId tId;
    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }


    /**
     * 课程id
     */
    public int trainingId;
    public int getTrainingId() {
        return trainingId;
    }
    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }


    @Override
    public boolean equals(Object o) {
        if (null == o)
        {
            return false;
        }
        // If the argument is a non-null object of another type, this cast throws
        // ClassCastException instead of returning false.
        GetTrainingDetailReq t = (GetTrainingDetailReq) o;
        return (e.a(this.tId, t.tId) && e.a(this.trainingId, t.trainingId));
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash code.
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
        // A null tId is left out of the output. trainingId is always written, as 0 by default.
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }
        _os.a(this.trainingId, 1);
    }

    @Override
    public void readFrom(c _is) {
        // The numbers 0 and 1 match the ones writeTo uses for each field, so keep both methods in
        // step.
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.trainingId = _is.a(this.trainingId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.trainingId, "trainingId");
    }

    @Override
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetTrainingDetailReq";
    }

    public String className() {
        return "YaoGuo.GetTrainingDetailReq";
    }
}
