/*
 * Request holding a UserId, a training ID and a size, at JCE tags 0, 1 and 2. writeTo and readFrom
 * use those tags in the same order, and the shared cache_tId prototype lets readFrom decode the
 * nested UserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GetSimilarRecommendTrainingListReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public int trainingId = 0;

    /**
     * Tag 2; sent as given, with no range set by this class, and 0 when unset.
     */
    public int size = 0;

    public GetSimilarRecommendTrainingListReq() {
    }

    /**
     * Stores the given tId reference without copying it.
     */
    public GetSimilarRecommendTrainingListReq(UserId tId, int trainingId, int size) {
        this.tId = tId;
        this.trainingId = trainingId;
        this.size = size;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Matches only when tId, trainingId and size are all equal under JceUtil.equals; a null
     * argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetSimilarRecommendTrainingListReq t = (GetSimilarRecommendTrainingListReq) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId))
                && (com.duowan.taf.jce.JceUtil.equals(this.trainingId, t.trainingId))
                && (com.duowan.taf.jce.JceUtil.equals(this.size, t.size));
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

    /**
     * Only tId can be left out, when null; both ints are always written, so a bare instance sends
     * tags 1 and 2 with value 0.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Object
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // int
        _os.write(this.trainingId, 1);
        // int
        _os.write(this.size, 2);
    }

    static UserId cache_tId = new UserId();

    /**
     * All three reads are optional and follow writeTo's tag order.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.trainingId = _is.read(this.trainingId, 1, false);
        this.size = _is.read(this.size, 2, false);
    }

    public String className() {
        return "YaoGuo.GetSimilarRecommendTrainingListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetSimilarRecommendTrainingListReq";
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.trainingId, "trainingId");
        _ds.display(this.size, "size");
    }

}
