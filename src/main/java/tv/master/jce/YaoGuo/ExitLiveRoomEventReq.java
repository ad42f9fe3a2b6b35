/*
 * Reports a user leaving a live room as a JCE struct with a user id, a room id, a registration
 * origin code and a user-agent string on tags 0 to 3. writeTo always emits the three numeric
 * fields and adds sUA only when it is non-null. readFrom treats all four tags as optional, and
 * display prints the fields in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ExitLiveRoomEventReq extends JceStruct implements Cloneable {
    public long lUid = 0;
    public long lRoomId = 0;
    public int iRegOrigin = 0;
    /**
     * Defaults to an empty string, so tag 3 is written unless sUA is set to null.
     */
    public String sUA = "";

    public String className() {
        return "YaoGuo.ExitLiveRoomEventReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ExitLiveRoomEventReq";
    }

    public ExitLiveRoomEventReq() {
    }

    public ExitLiveRoomEventReq(long lUid, long lRoomId, int iRegOrigin, String sUA) {
        this.lUid = lUid;
        this.lRoomId = lRoomId;
        this.iRegOrigin = iRegOrigin;
        this.sUA = sUA;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIRegOrigin() {
        return this.iRegOrigin;
    }

    public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }

    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ExitLiveRoomEventReq exitLiveRoomEventReq = (ExitLiveRoomEventReq) obj;
        // All four fields must match; the two longs and the int are compared first, then the
        // string.
        return JceUtil.equals(this.lUid, exitLiveRoomEventReq.lUid) && JceUtil.equals(this.lRoomId, exitLiveRoomEventReq.lRoomId) && JceUtil.equals(this.iRegOrigin, exitLiveRoomEventReq.iRegOrigin) && JceUtil.equals((Object) this.sUA, (Object) exitLiveRoomEventReq.sUA);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Every instance hashes to 0, after a stack trace is printed, because no key fields are
        // defined.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Every field is a primitive or an immutable String, so the shallow copy shares no
            // mutable state with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // Tags 0 to 2 are written unconditionally; for example, a default instance writes lUid 0,
        // lRoomId 0, iRegOrigin 0 and then an empty sUA on tag 3.
        out.write(this.lUid, 0);
        out.write(this.lRoomId, 1);
        out.write(this.iRegOrigin, 2);
        if (this.sUA != null) {
            out.write(this.sUA, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Each numeric read passes the current value as the fallback for a missing tag.
        this.lUid = in.read(this.lUid, 0, false);
        this.lRoomId = in.read(this.lRoomId, 1, false);
        this.iRegOrigin = in.read(this.iRegOrigin, 2, false);
        this.sUA = in.readString(3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer printer = new JceDisplayer(builder, level);
        printer.display(this.lUid, "lUid");
        printer.display(this.lRoomId, "lRoomId");
        printer.display(this.iRegOrigin, "iRegOrigin");
        printer.display(this.sUA, "sUA");
    }
}
