/*
 * Request form of the room bulletin struct: a UserId followed by the room id, pid and
 * RoomBulletinInfo, serialized by numeric tag. Compared with the bare struct, every field moves up
 * one tag and tId takes tag 0, so writeTo and readFrom must stay aligned on tags 0 to 3.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetRoomBulletinReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.SetRoomBulletinReq";
    }

    public String fullClassName() {
        return "tv.master.jce.SetRoomBulletinReq";
    }

    /**
     * Re-stores the initialized defaults: tId and tBulletinInfo stay null, and the two longs stay
     * 0.
     */
    public SetRoomBulletinReq() {
        this.setTId(this.tId);
        this.setLRoomId(this.lRoomId);
        this.setLPid(this.lPid);
        this.setTBulletinInfo(this.tBulletinInfo);
    }

    public SetRoomBulletinReq(UserId tId, long lRoomId, long lPid, RoomBulletinInfo tBulletinInfo) {
        this.setTId(tId);
        this.setLRoomId(lRoomId);
        this.setLPid(lPid);
        this.setTBulletinInfo(tBulletinInfo);
    }

    public UserId tId = null;

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long lRoomId = 0L;

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long lPid = 0L;

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public RoomBulletinInfo tBulletinInfo = null;

    public RoomBulletinInfo getTBulletinInfo() {
        return this.tBulletinInfo;
    }

    public void setTBulletinInfo(RoomBulletinInfo tBulletinInfo) {
        this.tBulletinInfo = tBulletinInfo;
    }

    public boolean equals(Object o) {
        boolean ret = true;
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SetRoomBulletinReq t = (SetRoomBulletinReq) o;
        // Fields are compared in tag order, each through JceUtil; all four must match.
        ret = (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.lRoomId, t.lRoomId))
                && (JceUtil.equals(this.lPid, t.lPid)) && (JceUtil.equals(this.tBulletinInfo, t.tBulletinInfo));
        return ret;
    }

    /**
     * Always returns 0 after printing a stack trace, so every request lands in the same hash
     * bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }

    }

    /**
     * Shallow copy: the clone keeps references to the same UserId and RoomBulletinInfo objects.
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

    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped rather than written, so tags 0 and 3 may be missing while
        // tags 1 and 2 are always present.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.lPid, 2);
        if (this.tBulletinInfo != null) {
            _os.write(this.tBulletinInfo, 3);
        }
    }

    /**
     * Created lazily, shared by all instances and passed to the stream only as the type template
     * for tag 0; the bulletin cache below does the same for tag 3.
     */
    static UserId cache_tId;

    static RoomBulletinInfo cache_tBulletinInfo;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        // The longs fall back to their current values when their optional tags are absent.
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        this.setLPid(_is.read(this.lPid, 2, false));
        if (cache_tBulletinInfo == null) {
            cache_tBulletinInfo = new RoomBulletinInfo();
        }
        this.setTBulletinInfo((RoomBulletinInfo) _is.read(cache_tBulletinInfo, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tBulletinInfo, "tBulletinInfo");
    }

}
