/*
 * Carries a request to set a room's bulletin, made by the user in tId for room lRoomId and teacher
 * lPid. writeTo sends tId, lRoomId, lPid and tBulletinInfo as tags 0 to 3, omitting either struct
 * field when it is null. readFrom decodes tags 0 to 3 in the same order, building both structs
 * from the static cache_ templates. display prints each field by name. The ids sit one tag higher
 * than in SetRoomBulletin because tId takes tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 设置房间公告信息
 */
public final class SetRoomBulletinReq extends JceStruct implements Cloneable {

    public String className() { return "YaoGuo.SetRoomBulletinReq"; }

    public String fullClassName() { return "tv.master.jce.YaoGuo.SetRoomBulletinReq"; }

    // 用户ID
    public UserId tId = null;

    // 房间ID
    public long lRoomId = 0L;

    // 教师ID
    public long lPid = 0L;

    // 公告信息
    public RoomBulletinInfo tBulletinInfo = null;

    public SetRoomBulletinReq() {}
    public SetRoomBulletinReq(UserId id, long rid, long pid, RoomBulletinInfo info) {
        // Stores both struct arguments by reference, so changes made to them later appear in this
        // request.
        tId=id; lRoomId=rid; lPid=pid; tBulletinInfo=info;
    }

    // Accessors
    public UserId getTId() { return tId; }
    public void setTId(UserId id) { tId = id; }
    public long getLRoomId() { return lRoomId; }
    public void setLRoomId(long rid) { lRoomId = rid; }
    public long getLPid() { return lPid; }
    public void setLPid(long pid) { lPid = pid; }
    public RoomBulletinInfo getTBulletinInfo() { return tBulletinInfo; }
    public void setTBulletinInfo(RoomBulletinInfo info) { tBulletinInfo = info; }

    public boolean equals(Object that) {
		if (that==null) return false;
        SetRoomBulletinReq o = (SetRoomBulletinReq) that;
        return (
            JceUtil.equals(this.tId, o.tId)
            && JceUtil.equals(this.lRoomId, o.lRoomId)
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
            // The clone shares the UserId and the RoomBulletinInfo with this request.
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetRoomBulletinReq)o;
    }

    // This method is assumed by the system.
    public void writeTo(JceOutputStream _os) {
        // Tags 0 and 3 can be absent when their field is null; tags 1 and 2 are always written.
        if (tId != null) _os.write(tId, 0);
        _os.write(lRoomId, 1);
        _os.write(lPid, 2);
        if (tBulletinInfo != null) _os.write(tBulletinInfo, 3);
    }

    // This static variable is assumed by the system.
    static UserId cache_tId = new UserId();
    /**
     * Type template for the bulletin at tag 3.
     */
    static RoomBulletinInfo cache_tBulletinInfo = new RoomBulletinInfo();

    // This method is assumed by the system.
    public void readFrom(JceInputStream _is) {
        // Each read passes false, so no tag is required and a stream holding only some of the tags
        // still decodes.
        tId = (UserId) _is.read(cache_tId, 0, false);
        lRoomId = _is.read(lRoomId, 1, false);
        lPid = _is.read(lPid, 2, false);
        tBulletinInfo = (RoomBulletinInfo) _is.read(cache_tBulletinInfo, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lPid, "lPid");
        _ds.display(tBulletinInfo, "tBulletinInfo");
    }

}
