/*
 * Request struct naming a user by UserId, plus an int trainingId and an int actionId, carried on
 * the wire under tags 0, 1 and 2. writeTo and readFrom walk the tags in the same ascending order,
 * and readFrom decodes tag 0 against the static cache_tId sample. equals requires all three fields
 * to match, hashCode returns 0 for every instance, and clone delegates to the superclass.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPreviousCommentReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId;
    public int trainingId;
    public int actionId;

    public GetPreviousCommentReq() {
        this.tId = null;
        this.trainingId = 0;
        this.actionId = 0;
    }

    /**
     * Assigns each argument after the zero and null defaults. A null tId is accepted and later
     * omits tag 0 from writeTo.
     */
    public GetPreviousCommentReq(UserId tId, int trainingId, int actionId) {
        this.tId = null;
        this.trainingId = 0;
        this.actionId = 0;
        this.tId = tId;
        this.trainingId = trainingId;
        this.actionId = actionId;
    }

    public String className() {
        return "YaoGuo.GetPreviousCommentReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPreviousCommentReq";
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

    public int getActionId() {
        return this.actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetPreviousCommentReq other = (GetPreviousCommentReq) o;
        // Fields are compared in declaration order, and && stops at the first mismatch.
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.trainingId, other.trainingId) && JceUtil.equals(this.actionId, other.actionId)) {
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * The ints are written unconditionally, so a value of 0 still appears on the wire; only tId
     * can be absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.trainingId, 1);
        _os.write(this.actionId, 2);
    }

    /**
     * Tag numbers here must stay equal to those in writeTo. Each read is marked not required.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.trainingId = _is.read(this.trainingId, 1, false);
        this.actionId = _is.read(this.actionId, 2, false);
    }

    /**
     * Prints the fields in tag order at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.trainingId, "trainingId");
        _ds.display(this.actionId, "actionId");
    }
}
