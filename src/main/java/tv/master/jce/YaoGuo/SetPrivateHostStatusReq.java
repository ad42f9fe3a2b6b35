/*
 * Carries a request that sets the private host status of room lRoomId for the user in tId. The
 * status is a plain int whose meaning is not defined in this struct. writeTo sends tId, lRoomId
 * and iPrivateHostStatus as tags 0, 1 and 2, and readFrom decodes them under the same tags. A null
 * tId is the only field that can be left off the stream. display prints every field by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 设置房间的私有主机状态。
 */
public final class SetPrivateHostStatusReq extends JceStruct implements Cloneable {

    public String className() { return "YaoGuo.SetPrivateHostStatusReq"; }

    public String fullClassName() { return "tv.master.jce.YaoGuo.SetPrivateHostStatusReq"; }

    // 用户ID
    public UserId tId = null;

    // 房间ID
    public long lRoomId = 0L;

    // 设置后的私有主机状态
    public int iPrivateHostStatus = 0;

    public SetPrivateHostStatusReq() {}
    /**
     * Keeps the UserId reference as given, with no copy.
     */
    public SetPrivateHostStatusReq(UserId id, long rid, int status) { tId=id; lRoomId=rid; iPrivateHostStatus=status; }

    // Accessors
    public UserId getTId() { return tId; }
    public void setTId(UserId id) { tId = id; }
    public long getLRoomId() { return lRoomId; }
    public void setLRoomId(long rid) { lRoomId = rid; }
    public int getIPrivateHostStatus() { return iPrivateHostStatus; }
    public void setIPrivateHostStatus(int status) { iPrivateHostStatus = status; }

    public boolean equals(Object that) {
		if (that==null) return false;
        SetPrivateHostStatusReq o = (SetPrivateHostStatusReq) that;
        return (
            JceUtil.equals(this.tId, o.tId)
            && JceUtil.equals(this.lRoomId, o.lRoomId)
            && JceUtil.equals(this.iPrivateHostStatus, o.iPrivateHostStatus)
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
            // The shallow copy leaves both requests pointing at one UserId.
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetPrivateHostStatusReq)o;
    }

    // This method is assumed by the system.
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is left out when tId is null; tags 1 and 2 are always written, zeros included.
        if (tId != null) _os.write(tId, 0);
        _os.write(lRoomId, 1);
        _os.write(iPrivateHostStatus, 2);
    }

    // This static variable is assumed by the system.
    static UserId cache_tId = new UserId();

    // This method is assumed by the system.
    public void readFrom(JceInputStream _is) {
        // cache_tId serves only as the type template for building the struct at tag 0.
        tId = (UserId) _is.read(cache_tId, 0, false);
        lRoomId = _is.read(lRoomId, 1, false);
        // The current field value is handed in along with the tag, and false marks tag 2 as
        // optional.
        iPrivateHostStatus = _is.read(iPrivateHostStatus, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iPrivateHostStatus, "iPrivateHostStatus");
    }

}
