package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request carrying a user id, room id, switch value and pid. Each field travels under a fixed
 * number: tId 0, lRoomId 1, iLiveSwitch 2, lPid 3.
 */
public final class SetLiveSwitchReq extends JceStruct implements Cloneable {
    /**
     * One static instance shared by the whole class. It is passed to every readFrom call for tag
     * 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long lRoomId = 0;
    public int iLiveSwitch = 0;
    public long lPid = 0;

    public String className() {
        return "YaoGuo.SetLiveSwitchReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetLiveSwitchReq";
    }

    public SetLiveSwitchReq() {
    }

    public SetLiveSwitchReq(UserId tId, long lRoomId, int iLiveSwitch, long lPid) {
        this.tId = tId;
        this.lRoomId = lRoomId;
        this.iLiveSwitch = iLiveSwitch;
        this.lPid = lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getILiveSwitch() {
        return this.iLiveSwitch;
    }

    public void setILiveSwitch(int iLiveSwitch) {
        this.iLiveSwitch = iLiveSwitch;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object o) {
        return o != null && ((e.a((Object) this.tId, (Object) ((SetLiveSwitchReq) o).tId) && e.a(this.lRoomId, ((SetLiveSwitchReq) o).lRoomId)) && e.a(this.iLiveSwitch, ((SetLiveSwitchReq) o).iLiveSwitch)) && e.a(this.lPid, ((SetLiveSwitchReq) o).lPid);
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
     * This is a shallow copy, so the clone and the original share the same tId object. The catch
     * branch cannot run because the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return o;
        }
    }

    public void writeTo(d _os) {
        // A null tId writes nothing for tag 0. The three numeric fields are always written.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.lRoomId, 1);
        _os.a(this.iLiveSwitch, 2);
        _os.a(this.lPid, 3);
    }

    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.lRoomId = _is.a(this.lRoomId, 1, false);
        this.iLiveSwitch = _is.a(this.iLiveSwitch, 2, false);
        this.lPid = _is.a(this.lPid, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        b _ds = new b(sb, level);
        _ds.a(this.tId, "tId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iLiveSwitch, "iLiveSwitch");
        _ds.a(this.lPid, "lPid");
    }
}
