/*
 * Request struct with a UserId at JCE tag 0 and a long lAUid at tag 1. writeTo omits tag 0 when
 * tId is null but always writes lAUid. readFrom reads the two tags back in the same order, using a
 * shared static UserId as the decode template and the current lAUid as the default for a missing
 * tag 1. equals compares both fields via JceUtil, and clone is a shallow field copy.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveHisInfoReq extends com.duowan.taf.jce.JceStruct implements Cloneable {
    public UserId tId = null;
    public long lAUid = 0L;

    public GetLiveHisInfoReq() {
        this.tId = null;
        this.lAUid = 0L;
    }

    public java.lang.String className() {
        return "YaoGuo.GetLiveHisInfoReq";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLiveHisInfoReq";
    }


    public GetLiveHisInfoReq(UserId tId, long lAUid) {
        this.tId = tId;
        this.lAUid = lAUid;
    }


    public UserId getTId() {
        return tId;
    }


    public void setTId(UserId tId) {
        this.tId = tId;
    }


    public long getLAUid() {
        return lAUid;
    }


    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;
        GetLiveHisInfoReq t = (GetLiveHisInfoReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) &&
                        JceUtil.equals(this.lAUid, t.lAUid));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Shared by every instance and created on the first readFrom call; it only marks which struct
     * type tag 0 holds.
     */
    static UserId cache_tId;


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // Written even when it is 0L, so tag 1 is always present in output from this class.
        _os.write(this.lAUid, 1);
    }


    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Read as optional: input written with a null tId lacks tag 0 and is still accepted.
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setLAUid(_is.read(this.lAUid, 1, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        // Prints both fields under their own names at indentation _level.
        _ds.display(this.lAUid, "lAUid");
    }

}
