/*
 * Asks to finish a live training session for a user, as a JCE struct holding a UserId under tag 0
 * and a training id under tag 1. The static cacheTId, made at class load, is the type prototype
 * readFrom passes for the nested UserId; writeTo and readFrom must keep the same tags.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class FinishLivingTrainingReq extends JceStruct implements Cloneable {
    /**
     * Prototype only, handed to the input stream so it builds a UserId for tag 0.
     */
    static UserId cacheTId;
    public int livingTrainingId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.FinishLivingTrainingReq";
    }

    public FinishLivingTrainingReq(UserId tId, int livingTrainingId) {
        this.tId = tId;
        this.livingTrainingId = livingTrainingId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getLivingTrainingId() {
        return this.livingTrainingId;
    }

    public void setLivingTrainingId(int livingTrainingId) {
        this.livingTrainingId = livingTrainingId;
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.FinishLivingTrainingReq";
    }

    public FinishLivingTrainingReq() {
    }

    /**
     * Equal when both the user id and the training id match through JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        FinishLivingTrainingReq finishLivingTrainingReq = (FinishLivingTrainingReq) obj;
        if (JceUtil.equals(this.tId, finishLivingTrainingReq.tId) && JceUtil.equals(this.livingTrainingId, finishLivingTrainingReq.livingTrainingId)) {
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

    /**
     * Shallow copy: the clone shares the original's UserId object.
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
     * A null tId is skipped, leaving tag 0 absent; the training id is always written.
     */
    public void writeTo(JceOutputStream out) {
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        out.write(this.livingTrainingId, 1);
    }

    /**
     * Both tags are optional; the UserId result is cast from the object the stream builds after
     * cacheTId.
     */
    public void readFrom(JceInputStream in) {
        this.tId = (UserId) in.read(cacheTId, 0, false);
        this.livingTrainingId = in.read(this.livingTrainingId, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.tId, "tId");
        formatter.display(this.livingTrainingId, "livingTrainingId");
    }

    static {
        cacheTId = new UserId();
    }
}
