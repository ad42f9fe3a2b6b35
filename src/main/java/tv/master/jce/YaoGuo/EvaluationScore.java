package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Pairs an actionId with a float score at numbers 0 and 1.
 */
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
        return (e.a(this.actionId, other.actionId)) && (e.a(this.score, other.score));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Both fields are primitives, so the shallow copy is fully independent of the original.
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
     * There are no null checks because both fields are primitives, so both numbers are always
     * written.
     */
    public void writeTo(d _os) {
        _os.a(this.actionId, 0);
        _os.a(this.score, 1);
    }

    /**
     * Both reads pass true as the last argument, where every other struct here passes false.
     * Change writeTo and readFrom together.
     */
    public void readFrom(c _is) {
        this.actionId = _is.a(this.actionId, 0, true);
        this.score = _is.a(this.score, 1, true);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.actionId, "actionId");
        _ds.a(this.score, "score");
    }
}
