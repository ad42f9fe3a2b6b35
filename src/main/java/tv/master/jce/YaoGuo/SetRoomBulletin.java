/*
 * Holds a room bulletin for room lRoomId and teacher lPid as a JCE struct with no UserId, so
 * lRoomId takes tag 0 here. writeTo sends lRoomId, lPid and tBulletinInfo as tags 0, 1 and 2,
 * skipping the bulletin when it is null. readFrom decodes the same tags, building the bulletin
 * from cache_tBulletinInfo. display prints the fields by name. SetRoomBulletinReq carries the same
 * data with a leading tId, so its tags are shifted by one.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * Tags in this struct start at the room ID, unlike the request types that put a UserId at tag 0.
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
    public SetRoomBulletin(long rid, long pid, RoomBulletinInfo info) {
        // The bulletin object is kept by reference, not copied.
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
            JceUtil.equals(this.lRoomId, o.lRoomId)
            && JceUtil.equals(this.lPid, o.lPid)
            && JceUtil.equals(this.tBulletinInfo, o.tBulletinInfo)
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
            // The clone and the original share one RoomBulletinInfo object.
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetRoomBulletin)o;
    }

    // This method is assumed by the system.
    public void writeTo(JceOutputStream _os) {
        // Both ids are always written, so tag 2 is the only tag that may be missing.
        _os.write(lRoomId, 0);
        _os.write(lPid, 1);
        if (tBulletinInfo != null) _os.write(tBulletinInfo, 2);
    }

    // This static variable is assumed by the system.
    static RoomBulletinInfo cache_tBulletinInfo = new RoomBulletinInfo();

    // This method is assumed by the system.
    public void readFrom(JceInputStream _is) {
        lRoomId = _is.read(lRoomId, 0, false);
        lPid = _is.read(lPid, 1, false);
        // false lets tag 2 be missing on read.
        tBulletinInfo = (RoomBulletinInfo) _is.read(cache_tBulletinInfo, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lPid, "lPid");
        _ds.display(tBulletinInfo, "tBulletinInfo");
    }

}
