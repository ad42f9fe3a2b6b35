/*
 * Packs a UserId and a long lPid into a JCE struct, with tag 0 for the user id and tag 1 for lPid.
 * writeTo and readFrom use the same tags, equals requires both fields to match via JceUtil, and
 * display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterInfoReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetPresenterInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterInfoReq";
    }

    public UserId tId = null;

    public long lPid = 0L;

    public GetPresenterInfoReq() {
    }

    public GetPresenterInfoReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetPresenterInfoReq t = (GetPresenterInfoReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The user id is written only when non-null; lPid is always written, including the default
        // 0L.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
    }

    /**
     * Static prototype passed to the stream so that tag 0 is decoded as a UserId; one instance
     * serves every readFrom call.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        tId = (UserId) _is.read(cache_tId, 0, false);
        // Tag 1 is optional, with the current lPid given as the value to keep when it is missing.
        lPid = _is.read(lPid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }

}
