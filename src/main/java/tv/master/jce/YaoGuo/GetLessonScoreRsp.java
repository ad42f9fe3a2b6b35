/*
 * Holds a single float score as a JCE response struct under tag 0; writeTo always writes it, and
 * readFrom reads it back with the current value as the default.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonScoreRsp extends JceStruct implements Cloneable {
    public float score = 0.0f;

    public String className() {
        return "YaoGuo.GetLessonScoreRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonScoreRsp";
    }

    public GetLessonScoreRsp() {
    }

    public GetLessonScoreRsp(float score) {
        this.score = score;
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
        // Equality compares only score, through JceUtil; a null argument gives false.
        return JceUtil.equals(this.score, ((GetLessonScoreRsp) o).score);
    }

    /**
     * Every instance hashes to 0, and each call first prints the stack trace of an exception it
     * throws and catches itself.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A primitive with no null case, so tag 0 is present even when the score is 0.0.
        _os.write(this.score, 0);
    }

    public void readFrom(JceInputStream _is) {
        // If tag 0 is missing, score keeps its current value, for example 0.0f on a new instance.
        this.score = _is.read(this.score, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.score, "score");
    }
}
