/*
 * Bundles a UserId, a room id and a list of MsgBan entries into one request that encodes to and
 * decodes from a tagged binary stream. writeTo uses tags 0 to 2 and skips the UserId and the list
 * when they are null. readFrom reads the same tags as optional. It uses the two static cache
 * objects as type samples for the nested struct and for the list items.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MsgBanReq extends JceStruct implements Cloneable {
    public UserId tUserId = null;
    public long lRoomId = 0;
    public ArrayList<MsgBan> vBanInfos = null;

    public MsgBanReq() {
    }

    public MsgBanReq(UserId tUserId, long lRoomId, ArrayList<MsgBan> vBanInfos) {
        this.tUserId = tUserId;
        this.lRoomId = lRoomId;
        this.vBanInfos = vBanInfos;
    }

    public String className() {
        return "YaoGuo.MsgBanReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MsgBanReq";
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public ArrayList<MsgBan> getVBanInfos() {
        return this.vBanInfos;
    }

    public void setVBanInfos(ArrayList<MsgBan> vBanInfos) {
        this.vBanInfos = vBanInfos;
    }

    /**
     * Compares the UserId, the room id and the ban list through JceUtil. An argument of another
     * class throws ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgBanReq t = (MsgBanReq) o;
        if (JceUtil.equals(this.tUserId, t.tUserId) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals((Object) this.vBanInfos, (Object) t.vBanInfos)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on each call.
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
     * Shallow copy, so the clone shares the same UserId object and ban list as the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lRoomId, 1);
        if (this.vBanInfos != null) {
            _os.write(this.vBanInfos, 2);
        }
    }

    /**
     * Shared by all instances. These objects only tell readFrom what to decode, and the single
     * default MsgBan marks the type of the list elements.
     */
    static UserId cache_tUserId = new UserId();
    static ArrayList<MsgBan> cache_vBanInfos = new ArrayList();

    static {
        cache_vBanInfos.add(new MsgBan());
    }

    /**
     * The tag order here must match writeTo, or fields written by a peer land in the wrong
     * members.
     */
    public void readFrom(JceInputStream _is) {
        this.tUserId = (UserId) _is.read(cache_tUserId, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.vBanInfos = (ArrayList) _is.read((Object) cache_vBanInfos, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.vBanInfos, "vBanInfos");
    }
}
