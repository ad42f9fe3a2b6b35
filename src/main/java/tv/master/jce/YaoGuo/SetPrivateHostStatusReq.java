package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 设置房间的私有主机状态。
 */
public final class SetPrivateHostStatusReq extends JceStruct implements Cloneable {

    /**
     * Returns the name with the YaoGuo prefix but without the Java package, which fullClassName
     * adds.
     */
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
     * Arguments are stored as given; tId is kept by reference.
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
            e.a(this.tId, o.tId)
            && e.a(this.lRoomId, o.lRoomId)
            && e.a(this.iPrivateHostStatus, o.iPrivateHostStatus)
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

    /**
     * Shallow copy: the clone shares tId with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetPrivateHostStatusReq)o;
    }

    // This method is assumed by the system.
    public void writeTo(d _os) {
        // A null tId is skipped; lRoomId and iPrivateHostStatus are always written, so a status of
        // 0 still goes out.
        if (tId != null) _os.a(tId, 0);
        _os.a(lRoomId, 1);
        _os.a(iPrivateHostStatus, 2);
    }

    // This static variable is assumed by the system.
    static UserId cache_tId = new UserId();

    // This method is assumed by the system.
    public void readFrom(c _is) {
        // Numbers 0 to 2 pair each field with the same number in writeTo; change both sides
        // together.
        tId = (UserId) _is.b(cache_tId, 0, false);
        lRoomId = _is.a(lRoomId, 1, false);
        iPrivateHostStatus = _is.a(iPrivateHostStatus, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iPrivateHostStatus, "iPrivateHostStatus");
    }

}
