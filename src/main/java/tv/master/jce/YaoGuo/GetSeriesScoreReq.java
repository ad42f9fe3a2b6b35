/*
 * Request for a series score, encoded as a UserId at JCE tag 0 and an integer seriesId at tag 1.
 * readFrom reads the same tags writeTo writes, using a shared UserId prototype for the nested
 * struct.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GetSeriesScoreReq extends JceStruct implements Cloneable {

    /**
     * 请求用户id
     */

    public UserId tId = null;

    /**
     * 课程集id
     */

    public int seriesId = 0;

    public GetSeriesScoreReq() {
    }

    public GetSeriesScoreReq(UserId tId, int seriesId) {
        this.tId = tId;
        this.seriesId = seriesId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetSeriesScoreReq t = (GetSeriesScoreReq) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId))
                && (com.duowan.taf.jce.JceUtil.equals(this.seriesId, t.seriesId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: tId is shared between the clone and the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * A null tId skips tag 0, while seriesId is always written, as 0 when unset.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Object
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // int
        _os.write(this.seriesId, 1);
    }

    /**
     * Type template for decoding tag 0, shared by all instances.
     */
    static UserId cache_tId = new UserId();

    /**
     * Both tags are optional; seriesId passes its current value to select the int read overload.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.seriesId = _is.read(this.seriesId, 1, false);
    }

    public String className() {
        return "YaoGuo.GetSeriesScoreReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetSeriesScoreReq";
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seriesId, "seriesId");
    }

}
