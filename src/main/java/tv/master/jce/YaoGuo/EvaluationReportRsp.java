/*
 * Holds an evaluation report result and encodes it in Jce tagged form. The result carries a uid,
 * an evaluated flag, an integer score, comment and tips strings, and a long time value. writeTo
 * and readFrom walk tags 0 to 5 in the same order. Only the two strings are skipped when null;
 * every primitive is always written.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EvaluationReportRsp extends JceStruct implements Cloneable {

    public long uid = 0L;
    /**
     * Starts true, and readFrom keeps that value when tag 1 is absent, so a decoded report with no
     * flag reads as evaluated.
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
        return (JceUtil.equals(this.uid, other.uid)) && (JceUtil.equals(this.evaluated, other.evaluated)) && (JceUtil.equals(this.score, other.score)) && (JceUtil.equals(this.comment, other.comment)) && (JceUtil.equals(this.tips, other.tips)) && (JceUtil.equals(this.time, other.time));
    }

    /**
     * Returns 0 for every report after printing the stack trace of an exception it throws and
     * catches itself, so equal reports share a hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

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
     * Score and time are written even when 0, so the receiver finds tags 2 and 5 present for
     * default values too.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.evaluated, 1);
        _os.write(this.score, 2);
        if (this.comment != null) {
            _os.write(this.comment, 3);
        }
        if (this.tips != null) {
            _os.write(this.tips, 4);
        }
        _os.write(this.time, 5);
    }

    /**
     * Numeric and boolean reads return the passed current value when their tag is missing. For
     * example, a fresh object reading a stream that holds only tag 0 ends with evaluated true,
     * score 0 and time 0.
     */
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        this.evaluated = _is.read(this.evaluated, 1, false);
        this.score = _is.read(this.score, 2, false);
        this.comment = _is.readString(3, false);
        this.tips = _is.readString(4, false);
        this.time = _is.read(this.time, 5, false);
    }

    /**
     * Lists the six fields by name, in tag order, at the given indent.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.evaluated, "evaluated");
        _ds.display(this.score, "score");
        _ds.display(this.comment, "comment");
        _ds.display(this.tips, "tips");
        _ds.display(this.time, "time");
    }
}
