/*
 * Carries one float score at JCE tag 0, written by writeTo and read back by readFrom under the
 * same tag; with no nested structs or lists, it needs no prototype.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GetSeriesScoreRsp extends JceStruct implements Cloneable {

    /**
     * 课程集评分
     */

    public float score = 0F;

    /**
     * score starts at 0F, so an instance written without a setter sends 0.
     */
    public GetSeriesScoreRsp() {
    }

    public GetSeriesScoreRsp(float score) {
        this.score = score;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetSeriesScoreRsp t = (GetSeriesScoreRsp) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.score, t.score));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // float
        _os.write(this.score, 0);
    }

    /**
     * Optional read; passing score selects the float overload, matching the type writeTo uses for
     * tag 0.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.score = _is.read(this.score, 0, false);
    }

    public String className() {
        return "YaoGuo.GetSeriesScoreRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetSeriesScoreRsp";
    }

    /**
     * Appends the single field labelled score at indentation _level.
     */
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.score, "score");
    }

}
