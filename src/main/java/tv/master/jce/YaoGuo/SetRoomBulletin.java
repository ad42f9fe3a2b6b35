package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Room bulletin with no user ID: lRoomId takes number 0 here, while SetRoomBulletinReq uses 1 for
 * it, so the two structs' numbers do not line up.
 */
public final class SetRoomBulletin extends JceStruct implements Cloneable {

    public String className() { return "YaoGuo.SetRoomBulletin"; }

    public String fullClassName() { return "tv.master.jce.YaoGuo.SetRoomBulletin"; }

    // 房间ID
    public long lRoomId = 0L;

    // 教师ID
    public long lPid = 0L;

    // 公告信息
    public RoomBulletinInfo tBulletinInfo = null;

    public SetRoomBulletin() {}
    /**
     * info is stored by reference, not copied.
     */
    public SetRoomBulletin(long rid, long pid, RoomBulletinInfo info) {
        lRoomId=rid; lPid=pid; tBulletinInfo=info;
    }

    // Accessors
    public long getLRoomId() { return lRoomId; }
    public void setLRoomId(long rid) { lRoomId = rid; }
    public long getLPid() { return lPid; }
    public void setLPid(long pid) { lPid = pid; }
    public RoomBulletinInfo getTBulletinInfo() { return tBulletinInfo; }
    public void setTBulletinInfo(RoomBulletinInfo info) { tBulletinInfo = info; }

    public boolean equals(Object that) {
		if (that==null) return false;
        SetRoomBulletin o = (SetRoomBulletin) that;
        return (
            e.a(this.lRoomId, o.lRoomId)
            && e.a(this.lPid, o.lPid)
            && e.a(this.tBulletinInfo, o.tBulletinInfo)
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
     * Shallow copy: the clone shares tBulletinInfo with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetRoomBulletin)o;
    }

    // This method is assumed by the system.
    public void writeTo(d _os) {
        // Both ids are always written, even when 0; only a null tBulletinInfo is skipped.
        _os.a(lRoomId, 0);
        _os.a(lPid, 1);
        if (tBulletinInfo != null) _os.a(tBulletinInfo, 2);
    }

    // This static variable is assumed by the system.
    static RoomBulletinInfo cache_tBulletinInfo = new RoomBulletinInfo();

    // This method is assumed by the system.
    public void readFrom(c _is) {
        lRoomId = _is.a(lRoomId, 0, false);
        lPid = _is.a(lPid, 1, false);
        // The static cache_tBulletinInfo is shared by every instance and passed on each read of
        // number 2.
        tBulletinInfo = (RoomBulletinInfo) _is.b(cache_tBulletinInfo, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lPid, "lPid");
        _ds.a(tBulletinInfo, "tBulletinInfo");
    }

}
