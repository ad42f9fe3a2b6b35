package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response with a single float score at tag 0. It has no reference fields, so writeTo needs no
 * null check.
 */
public final class GetPresenterScoreRsp extends JceStruct implements Cloneable {
    public float score;

    public GetPresenterScoreRsp() {
        this.score = 0.0f;
    }

    public GetPresenterScoreRsp(float score) {
        this.score = 0.0f;
        this.score = score;
    }

    public String className() {
        return "YaoGuo.GetPresenterScoreRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterScoreRsp";
    }

    public float getScore() {
        return this.score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // An argument of another type throws ClassCastException rather than returning false.
        return e.a(this.score, ((GetPresenterScoreRsp) o).score);
    }

    public int hashCode() {
        try {
            // All instances hash to 0 and every call prints a stack trace.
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

    public void writeTo(d _os) {
        _os.a(this.score, 0);
    }

    public void readFrom(c _is) {
        // Reads tag 0, the same tag that writeTo uses.
        this.score = _is.a(this.score, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.score, "score");
    }
}
