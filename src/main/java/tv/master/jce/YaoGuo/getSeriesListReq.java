/*
 * Request struct holding a UserId under JCE tag 0 and an int num under tag 1. writeTo writes the
 * two fields in tag order, and readFrom reads them back from the same tags. The static cache_tId,
 * an empty UserId, is the template the stream uses to build tId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class getSeriesListReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and read only by readFrom, as the decode template for tId.
     */
    static UserId cache_tId = new UserId();
    public int num = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.getSeriesListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.getSeriesListReq";
    }

    public getSeriesListReq() {
    }

    /**
     * Arguments match tag order: tId 0, num 1.
     */
    public getSeriesListReq(UserId userId, int num) {
        this.tId = userId;
        this.num = num;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        getSeriesListReq other = (getSeriesListReq) obj;
        // Both tId and num must match for equality.
        return com.duowan.taf.jce.JceUtil.equals(this.tId, other.tId) && com.duowan.taf.jce.JceUtil.equals(this.num, other.num);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream outputStream) {
        // With tId null only tag 1 is written; for example tId null and num 10 encodes just num =
        // 10.
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }
        outputStream.write(this.num, 1);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream inputStream) {
        // tId is taken from the stream result even when tag 0 is missing, whereas num below keeps
        // its current value in that case.
        this.tId = (UserId) inputStream.read(cache_tId, 0, false);
        this.num = inputStream.read(this.num, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        // Output lists tId then num, matching tag order.
        displayer.display(this.tId, "tId");
        displayer.display(this.num, "num");
    }
}
