/*
 * Carries a request that sets a status value for the user in tId, together with lPid, as a JCE
 * struct. writeTo puts the three fields on a JceOutputStream under tags 0, 1 and 2. readFrom reads
 * them back under the same tags, so both methods must change together whenever a field is added or
 * renumbered. display prints the same fields by name for logs.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 老师设置自身当前状态。
 */
public final class SetPresenterStatusReq extends JceStruct implements Cloneable {

    public String className() { return "YaoGuo.SetPresenterStatusReq"; }

    public String fullClassName() { return "tv.master.jce.YaoGuo.SetPresenterStatusReq"; }

    // 是一个UID结构。
    public UserId tId = null;

    /**
     * Sent as tag 1 and written even when it is 0, so a reader cannot tell an unset value from a
     * real zero.
     */
    public long lPid = 0L;

    // 设置后的状态
    public int iStatus = 0;

    public SetPresenterStatusReq() {}
    /**
     * Keeps the given UserId reference rather than a copy, so later changes to that object show up
     * in this request.
     */
    public SetPresenterStatusReq(UserId id, long pid, int status) { tId=id; lPid=pid; iStatus=status; }

    // Accessors
    public UserId getTId() { return tId; }
    public void setTId(UserId id) { tId = id; }
    public long getLPid() { return lPid; }
    public void setLPid(long pid) { lPid = pid; }
    public int getIStatus() { return iStatus; }
    public void setIStatus(int status) { iStatus = status; }

    public boolean equals(Object that) {
		if (that==null) return false;
        SetPresenterStatusReq o = (SetPresenterStatusReq) that;
        return (
            JceUtil.equals(this.tId, o.tId)
            && JceUtil.equals(this.lPid, o.lPid)
            && JceUtil.equals(this.iStatus, o.iStatus)
        );
    }

    public int hashCode() {
		try {
            throw new Exception("Need define key first!");
        }
		catch (Exception e) {
            e.printStackTrace();
        }
		return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field by field, so the clone shares the same UserId object as
            // this request.
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetPresenterStatusReq)o;
    }

    // This method is assumed by the system.
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, which leaves tag 0 absent from the stream; the two int-like
        // fields are always written.
        if (tId != null) _os.write(tId, 0);
        _os.write(lPid, 1);
        _os.write(iStatus, 2);
    }

    // This static variable is assumed by the system.
    static UserId cache_tId = new UserId();

    // This method is assumed by the system.
    public void readFrom(JceInputStream _is) {
        // cache_tId tells the stream which struct type to build for tag 0, and false marks each
        // tag as optional.
        tId = (UserId) _is.read(cache_tId, 0, false);
        lPid = _is.read(lPid, 1, false);
        iStatus = _is.read(iStatus, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(iStatus, "iStatus");
    }

}
