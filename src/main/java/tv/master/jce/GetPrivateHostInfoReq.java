/*
 * Asks for private host information about a room: a UserId under tag 0 and a long room id under
 * tag 1. writeTo omits the UserId when it is null and always writes the room id. readFrom reads
 * the same two tags, with the static cache_tId, created on first use and shared by every instance,
 * serving as the nested-struct template. equals compares both fields through JceUtil.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPrivateHostInfoReq extends JceStruct implements Cloneable {
    public UserId tId;
    public long lRoomId;

    /**
     * Starts with a null tId and a room id of 0, so encoding a fresh request writes only tag 1.
     */
    public GetPrivateHostInfoReq() {
        this.tId = null;
        this.lRoomId = 0;
        setTId(this.tId);
        setLRoomId(this.lRoomId);
    }

    public GetPrivateHostInfoReq(UserId userId, long roomId) {
        this.tId = null;
        this.lRoomId = 0;
        setTId(userId);
        setLRoomId(roomId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GetPrivateHostInfoReq getPrivateHostInfoReq = (GetPrivateHostInfoReq) object;
        // Two requests are equal only when both the UserId and the room id match.
        if (!(JceUtil.equals(this.tId, getPrivateHostInfoReq.tId) && JceUtil.equals(this.lRoomId, getPrivateHostInfoReq.lRoomId))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is optional on the wire; lRoomId is always emitted, including 0.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
    }

    static UserId cache_tId;

    public void readFrom(JceInputStream jceInputStream) {
        // The template is created on the first readFrom and then reused.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The current lRoomId is passed as the value kept when tag 1 is absent.
        this.lRoomId = jceInputStream.read(this.lRoomId, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }

    public String fullClassName() {
        return "tv.master.jce.GetPrivateHostInfoReq";
    }

    public String className() {
        return "YaoGuo.GetPrivateHostInfoReq";
    }
}
