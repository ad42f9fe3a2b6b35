/*
 * Asks for the details of a course series on behalf of a user, as a JCE struct. The user's UserId
 * goes under tag 0 and the course ID under tag 1. writeTo omits the user when null, readFrom
 * decodes it through the static UserId template, and display prints both fields for logs.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取系列课程详情
 */
public final class GetTrainingDetailReq extends JceStruct implements Cloneable {

    /**
     * Template shared by every readFrom call, so the reader knows to build a UserId for tag 0.
     */
    static UserId cache_tId = new UserId();

    public GetTrainingDetailReq() {
        this.tId = null;
        // trainingId defaults to 0, and readFrom keeps that 0 when tag 1 is absent from a freshly
        // constructed request.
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
        GetTrainingDetailReq t = (GetTrainingDetailReq) o;
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.trainingId, t.trainingId));
    }

    @Override
    public int hashCode() {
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
            // This is a shallow copy, so the original and the clone refer to the same UserId.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user leaves tag 0 out of the output, while trainingId is always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.trainingId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // The current value is the fallback, so a missing tag 1 leaves trainingId unchanged.
        this.trainingId = _is.read(this.trainingId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.trainingId, "trainingId");
    }

    @Override
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetTrainingDetailReq";
    }

    public String className() {
        return "YaoGuo.GetTrainingDetailReq";
    }
}
