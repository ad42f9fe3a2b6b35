/*
 * Moves a request holding a UserId, a room number, a switch value and an lPid through the JCE
 * tagged binary format. writeTo emits the four fields under tags 0 to 3, and readFrom reads them
 * back from the same tags, so the two methods must keep the same tag-to-field mapping. Every tag
 * is optional on read, and a null tId is left out on write. display renders the same fields by
 * name into a StringBuilder.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetLiveSwitchReq extends JceStruct implements Cloneable {
    /**
     * Type template handed to the stream reader for tag 0 so it knows which struct to decode
     * there; being static, one instance serves every SetLiveSwitchReq.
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

    /**
     * Two requests are equal only when tId, lRoomId, iLiveSwitch and lPid all match under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        return o != null && ((JceUtil.equals((Object) this.tId, (Object) ((SetLiveSwitchReq) o).tId) && JceUtil.equals(this.lRoomId, ((SetLiveSwitchReq) o).lRoomId)) && JceUtil.equals(this.iLiveSwitch, ((SetLiveSwitchReq) o).iLiveSwitch)) && JceUtil.equals(this.lPid, ((SetLiveSwitchReq) o).lPid);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Only tId is guarded; the numeric fields always go out, so a default instance still
        // encodes tags 1 to 3 as zeros.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.iLiveSwitch, 2);
        _os.write(this.lPid, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the result to keep when its tag is
        // absent, so a fresh instance keeps 0 for missing tags.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.iLiveSwitch = _is.read(this.iLiveSwitch, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
    }

    /**
     * Prints the fields in tag order 0 to 3, each under its field name.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iLiveSwitch, "iLiveSwitch");
        _ds.display(this.lPid, "lPid");
    }
}
