/*
 * Response struct carrying a single float score, encoded under tag 0 by writeTo and decoded from
 * the same tag by readFrom. equals compares score through JceUtil, hashCode returns 0 for every
 * instance, and display prints the field under its name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterScoreRsp extends JceStruct implements Cloneable {
    public float score;

    public GetPresenterScoreRsp() {
        this.score = 0.0f;
    }

    /**
     * Replaces the 0.0f default with the given value, which is stored as is.
     */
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
        return JceUtil.equals(this.score, ((GetPresenterScoreRsp) o).score);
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
     * The score is always written, including 0.0f, so tag 0 is present in every encoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.score, 0);
    }

    /**
     * Tag 0 is read as not required, with the current score passed in alongside the tag.
     */
    public void readFrom(JceInputStream _is) {
        this.score = _is.read(this.score, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.score, "score");
    }
}
