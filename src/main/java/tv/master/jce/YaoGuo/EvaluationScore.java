/*
 * Pairs an int action id with a float score and encodes them under Jce tags 0 and 1.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EvaluationScore extends JceStruct implements Cloneable {

    public int actionId = 0;
    public float score = 0.0F;

    public String className() {
        return "YaoGuo.EvaluationScore";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationScore";
    }

    public EvaluationScore() {
    }

    public EvaluationScore(int actionId, float score) {
        this.actionId = actionId;
        this.score = score;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        EvaluationScore other = (EvaluationScore) o;
        return (JceUtil.equals(this.actionId, other.actionId)) && (JceUtil.equals(this.score, other.score));
    }

    /**
     * Returns 0 for every instance after printing a self-thrown exception's stack trace, so equal
     * scores share a hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * With only primitive fields, the shallow copy from Object.clone is fully independent of the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Both fields are always written, so every encoded value carries the two tags that readFrom
     * requires.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.actionId, 0);
        _os.write(this.score, 1);
    }

    /**
     * Unlike the sibling structs, both tags are read with isRequire true, so a stream missing
     * either tag fails to decode instead of leaving the default.
     */
    public void readFrom(JceInputStream _is) {
        this.actionId = _is.read(this.actionId, 0, true);
        this.score = _is.read(this.score, 1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.actionId, "actionId");
        _ds.display(this.score, "score");
    }
}
