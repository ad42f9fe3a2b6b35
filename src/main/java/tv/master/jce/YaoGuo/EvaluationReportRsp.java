package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Report response with six fields numbered 0 to 5 in declaration order. writeTo and readFrom must
 * use the same number for each field.
 */
public final class EvaluationReportRsp extends JceStruct implements Cloneable {

    public long uid = 0L;
    /**
     * Defaults to true, so a no-argument instance reads as evaluated with score 0 and empty
     * comment and tips.
     */
    public boolean evaluated = true;
    public int score = 0;
    public String comment = "";
    public String tips = "";
    public long time = 0L;

    public String className() {
        return "YaoGuo.EvaluationReportRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationReportRsp";
    }

    public EvaluationReportRsp() {
    }

    public EvaluationReportRsp(long uid, boolean evaluated, int score, String comment, String tips, long time) {
        this.uid = uid;
        this.evaluated = evaluated;
        this.score = score;
        this.comment = comment;
        this.tips = tips;
        this.time = time;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean getEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        EvaluationReportRsp other = (EvaluationReportRsp) o;
        return (e.a(this.uid, other.uid)) && (e.a(this.evaluated, other.evaluated)) && (e.a(this.score, other.score)) && (e.a(this.comment, other.comment)) && (e.a(this.tips, other.tips)) && (e.a(this.time, other.time));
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
     * Every field is a primitive or an immutable String, so the shallow copy from Object.clone
     * shares nothing that can change.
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
     * Only comment and tips can be skipped, and only when null. The four primitive fields are
     * always written, so numbers 0, 1, 2 and 5 are always present.
     */
    public void writeTo(d _os) {
        _os.a(this.uid, 0);
        _os.a(this.evaluated, 1);
        _os.a(this.score, 2);
        if (this.comment != null) {
            _os.c(this.comment, 3);
        }
        if (this.tips != null) {
            _os.c(this.tips, 4);
        }
        _os.a(this.time, 5);
    }

    public void readFrom(c _is) {
        this.uid = _is.a(this.uid, 0, false);
        this.evaluated = _is.a(this.evaluated, 1, false);
        this.score = _is.a(this.score, 2, false);
        this.comment = _is.a(3, false);
        this.tips = _is.a(4, false);
        this.time = _is.a(this.time, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.uid, "uid");
        _ds.a(this.evaluated, "evaluated");
        _ds.a(this.score, "score");
        _ds.a(this.comment, "comment");
        _ds.a(this.tips, "tips");
        _ds.a(this.time, "time");
    }
}
