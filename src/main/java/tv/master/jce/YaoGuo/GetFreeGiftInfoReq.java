/*
 * Holds a request made of a user id, a terminal type and a room id, and encodes it in the tagged
 * JCE form. writeTo and readFrom pair tId with tag 0, terminalType with tag 1 and roomId with tag
 * 2. A null tId is skipped when writing, and readFrom accepts any of the tags being absent. The
 * static UserId template tells the reader what type tag 0 holds.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetFreeGiftInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared across all instances and filled once by the static block; it serves only as a type
     * template for readFrom.
     */
    static UserId cache_tId;
    public long roomId = 0;
    public int terminalType = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetFreeGiftInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetFreeGiftInfoReq";
    }

    public GetFreeGiftInfoReq() {
    }

    /**
     * The parameters follow tag order, so the constructor mirrors the layout that writeTo
     * produces.
     */
    public GetFreeGiftInfoReq(UserId tId, int terminalType, long roomId) {
        this.tId = tId;
        this.terminalType = terminalType;
        this.roomId = roomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getTerminalType() {
        return this.terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetFreeGiftInfoReq getFreeGiftInfoReq = (GetFreeGiftInfoReq) obj;
        if (!JceUtil.equals(this.tId, getFreeGiftInfoReq.tId) || !JceUtil.equals(this.terminalType, getFreeGiftInfoReq.terminalType) || !JceUtil.equals(this.roomId, getFreeGiftInfoReq.roomId)) {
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

    /**
     * The copy is shallow: both objects point at one UserId.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream writer) {
        // Only tId can be null here; the int and long fields are always written, so a written
        // stream always holds tags 1 and 2.
        if (this.tId != null) {
            writer.write(this.tId, 0);
        }
        writer.write(this.terminalType, 1);
        writer.write(this.roomId, 2);
    }

    static {
        cache_tId = new UserId();
    }

    public void readFrom(JceInputStream reader) {
        this.tId = (UserId) reader.read(cache_tId, 0, false);
        this.terminalType = reader.read(this.terminalType, 1, false);
        // roomId is a long, so the long overload of read is chosen. A missing tag 2 leaves the
        // existing value, 0 on a new instance.
        this.roomId = reader.read(this.roomId, 2, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.tId, "tId");
        formatter.display(this.terminalType, "terminalType");
        formatter.display(this.roomId, "roomId");
    }
}
