/*
 * Request naming a user and a series ID, encoded as JCE tag 0 for the UserId and tag 1 for the
 * integer ID. readFrom mirrors writeTo's tag numbers and uses a shared prototype UserId so the
 * stream knows which struct to decode.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * 获取课程集信息
 */
public final class GetSeriesInfoReq extends JceStruct implements Cloneable {

    /**
     * 请求用户id
     */

    public UserId tId = null;

    /**
     * Tag 1; always written, so 0 goes out when no ID was set.
     */
    public int iSeriesID = 0;

    public GetSeriesInfoReq() {
    }

    public GetSeriesInfoReq(UserId tId, int iSeriesID) {
        this.tId = tId;
        this.iSeriesID = iSeriesID;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getISeriesID() {
        return iSeriesID;
    }

    public void setISeriesID(int iSeriesID) {
        this.iSeriesID = iSeriesID;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetSeriesInfoReq t = (GetSeriesInfoReq) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId))
                && (com.duowan.taf.jce.JceUtil.equals(this.iSeriesID, t.iSeriesID));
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
     * Shallow copy: the clone and the original share the same tId object.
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
     * A null tId leaves tag 0 out entirely rather than writing an empty UserId.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Object
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // int
        _os.write(this.iSeriesID, 1);
    }

    /**
     * Type template passed to every readFrom call and shared by all instances.
     */
    static UserId cache_tId = new UserId();

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iSeriesID = _is.read(this.iSeriesID, 1, false);
    }

    public String className() {
        return "YaoGuo.GetSeriesInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetSeriesInfoReq";
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iSeriesID, "iSeriesID");
    }

}
