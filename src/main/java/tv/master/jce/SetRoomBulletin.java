/*
 * Carries a room id, a pid and a nested RoomBulletinInfo, serialized by numeric tag. writeTo emits
 * tags 0, 1 and 2, and readFrom reads the same tags back, so the two methods must keep these
 * numbers in step.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetRoomBulletin extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.SetRoomBulletin";
    }

    public String fullClassName() {
        return "tv.master.jce.SetRoomBulletin";
    }

    /**
     * Field initializers have already run, so these setters only store the defaults again: both
     * ids stay 0 and the bulletin stays null.
     */
    public SetRoomBulletin() {
        this.setLRoomId(this.lRoomId);
        this.setLPid(this.lPid);
        this.setTBulletinInfo(this.tBulletinInfo);
    }

    public SetRoomBulletin(long lRoomId, long lPid, RoomBulletinInfo tBulletinInfo) {
        this.setLRoomId(lRoomId);
        this.setLPid(lPid);
        this.setTBulletinInfo(tBulletinInfo);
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
        SetRoomBulletin t = (SetRoomBulletin) o;
        ret = (JceUtil.equals(this.lRoomId, t.lRoomId)) && (JceUtil.equals(this.lPid, t.lPid))
                && (JceUtil.equals(this.tBulletinInfo, t.tBulletinInfo));
        return ret;
    }

    /**
     * Every instance hashes to 0 after printing a stack trace, so objects that are equal under
     * equals always share a hash code.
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
     * Object.clone copies shallowly, so the clone shares the same RoomBulletinInfo instance.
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
        _os.write(this.lRoomId, 0);
        _os.write(this.lPid, 1);
        // A null bulletin is left out, so tag 2 is simply absent from the output.
        if (this.tBulletinInfo != null) {
            _os.write(this.tBulletinInfo, 2);
        }
    }

    /**
     * Created lazily on the first readFrom and shared by all instances; it serves only as the
     * template for the nested struct read at tag 2.
     */
    static RoomBulletinInfo cache_tBulletinInfo;

    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback and the tag is optional, so a missing tag 0
        // leaves lRoomId unchanged.
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
        this.setLPid(_is.read(this.lPid, 1, false));
        if (cache_tBulletinInfo == null) {
            cache_tBulletinInfo = new RoomBulletinInfo();
        }
        this.setTBulletinInfo((RoomBulletinInfo) _is.read(cache_tBulletinInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tBulletinInfo, "tBulletinInfo");
    }

}
