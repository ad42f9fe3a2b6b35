/*
 * Holds a request made of a user id, a terminal type and a room id, and moves it to and from the
 * tagged JCE form. writeTo writes tId as tag 0 only when it is non-null, then always writes
 * terminalType as tag 1 and roomId as tag 2. readFrom mirrors those tags with every field
 * optional. The static UserId template lets the reader decode tag 0 as a UserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetGiftListReq extends JceStruct implements Cloneable {
    /**
     * Created in the static block before any readFrom can run; it is a shared template, not
     * per-request data.
     */
    static UserId cache_tId;
    public long roomId = 0;
    public int terminalType = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetGiftListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetGiftListReq";
    }

    public GetGiftListReq() {
    }

    /**
     * Arguments line up with tags 0, 1 and 2.
     */
    public GetGiftListReq(UserId tId, int terminalType, long roomId) {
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
        GetGiftListReq getGiftListReq = (GetGiftListReq) obj;
        if (!JceUtil.equals(this.tId, getGiftListReq.tId) || !JceUtil.equals(this.terminalType, getGiftListReq.terminalType) || !JceUtil.equals(this.roomId, getGiftListReq.roomId)) {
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
     * Fields are copied shallowly, so the clone and the original share the same tId object.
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
        // Skipping a null tId keeps the stream valid, since tag 0 is optional on the reading side.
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
        // Each primitive read passes its current value as the fallback. A missing tag 1 therefore
        // leaves terminalType unchanged, 0 by default.
        this.terminalType = reader.read(this.terminalType, 1, false);
        this.roomId = reader.read(this.roomId, 2, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.tId, "tId");
        formatter.display(this.terminalType, "terminalType");
        formatter.display(this.roomId, "roomId");
    }
}
