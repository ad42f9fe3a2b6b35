/*
 * Request struct pairing a UserId at tag 0 with a training id at tag 1. writeTo emits them in tag
 * order and skips the UserId when it is null. readFrom reads the same tags, using the static
 * cache_tId as the prototype for tag 0, and display prints both.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class StartTrainingReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and passed to input.read only in readFrom.
     */
    static UserId cache_tId = new UserId();
    public int trainingId = 0;
    public UserId tId = null;

    public StartTrainingReq() {
    }

    public StartTrainingReq(UserId tId, int trainingId) {
        this.tId = tId;
        this.trainingId = trainingId;
    }

    public String className() {
        return "YaoGuo.StartTrainingReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.StartTrainingReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getTrainingId() {
        return this.trainingId;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        StartTrainingReq startTrainingReq = (StartTrainingReq) obj;
        // Both the user id and the training id must match for two requests to be equal.
        return JceUtil.equals(this.tId, startTrainingReq.tId) && JceUtil.equals(this.trainingId, startTrainingReq.trainingId);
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
    public void writeTo(JceOutputStream output) {
        // A null tId leaves tag 0 out; trainingId is an int and is always written at tag 1.
        if (this.tId != null) {
            output.write(this.tId, 0);
        }
        output.write(this.trainingId, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tag numbers must mirror writeTo, or the user id and training id would land in the wrong
        // fields.
        this.tId = (UserId) input.read(cache_tId, 0, false);
        this.trainingId = input.read(this.trainingId, 1, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.tId, "tId");
        formatter.display(this.trainingId, "trainingId");
    }
}
