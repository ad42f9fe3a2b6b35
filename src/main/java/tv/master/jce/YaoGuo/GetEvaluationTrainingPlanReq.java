/*
 * Request wrapping one UserId at JCE tag 0 for a training-plan lookup, with the tag treated as
 * mandatory both when writing and when reading.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetEvaluationTrainingPlanReq extends JceStruct implements Cloneable {
    static UserId defaultTId = new UserId();
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetEvaluationTrainingPlanReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetEvaluationTrainingPlanReq";
    }

    public GetEvaluationTrainingPlanReq() {
    }

    public GetEvaluationTrainingPlanReq(UserId tId) {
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
        return JceUtil.equals(this.tId, ((GetEvaluationTrainingPlanReq) o).tId);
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
    public void writeTo(JceOutputStream _os) {
        // No null check precedes the write, so tId must be set before writeTo is called.
        _os.write(this.tId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The true flag makes tag 0 required, so a stream without it fails to decode in the JCE
        // reader instead of leaving tId null.
        this.tId = (UserId) _is.read(defaultTId, 0, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
