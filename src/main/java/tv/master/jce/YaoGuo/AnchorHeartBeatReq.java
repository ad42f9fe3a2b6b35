/*
 * Carries a UserId, two long ids for room and live, and a String-to-String report map, serialized
 * with JCE under tags 0 to 3. Unlike the eagerly built caches in the neighbouring structs, this
 * one creates its decoding templates lazily on the first readFrom and keeps them in static fields
 * shared by every instance. All four tags are optional on read, and writeTo drops the struct and
 * the map when they are null. Every field is assigned through its setter, including in both
 * constructors and in readFrom.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class AnchorHeartBeatReq extends JceStruct implements Cloneable {
    /**
     * Null until the first readFrom; then a one-entry map used only to tell the stream the key and
     * value types.
     */
    static Map<String, String> cache_mReportMsg;
    static UserId cache_tId;
    public long lLiveId = 0;
    public long lRoomId = 0;
    public Map<String, String> mReportMsg = null;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.AnchorHeartBeatReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AnchorHeartBeatReq";
    }

    /**
     * Each setter receives the field's own initial value, so a no-arg instance ends up with a null
     * tId and map and both ids at 0.
     */
    public AnchorHeartBeatReq() {
        setTId(this.tId);
        setLRoomId(this.lRoomId);
        setLLiveId(this.lLiveId);
        setMReportMsg(this.mReportMsg);
    }

    /**
     * Fields are set in tag order: tId 0, lRoomId 1, lLiveId 2, mReportMsg 3.
     */
    public AnchorHeartBeatReq(UserId tId, long lRoomId, long lLiveId, Map<String, String> mReportMsg) {
        setTId(tId);
        setLRoomId(lRoomId);
        setLLiveId(lLiveId);
        setMReportMsg(mReportMsg);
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

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public Map<String, String> getMReportMsg() {
        return this.mReportMsg;
    }

    public void setMReportMsg(Map<String, String> mReportMsg) {
        this.mReportMsg = mReportMsg;
    }

    public boolean equals(Object obj) {
        // Checks identity and then exact class before casting, so comparing against another type
        // returns false instead of throwing.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnchorHeartBeatReq anchorHeartBeatReq = (AnchorHeartBeatReq) obj;
        // Any single mismatch among the four fields makes the objects unequal.
        if (!JceUtil.equals((Object) this.tId, (Object) anchorHeartBeatReq.tId) || !JceUtil.equals(this.lRoomId, anchorHeartBeatReq.lRoomId) || !JceUtil.equals(this.lLiveId, anchorHeartBeatReq.lLiveId) || !JceUtil.equals((Object) this.mReportMsg, (Object) anchorHeartBeatReq.mReportMsg)) {
            return false;
        }
        return true;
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
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream output) {
        if (this.tId != null) {
            output.write((JceStruct) this.tId, 0);
        }
        output.write(this.lRoomId, 1);
        output.write(this.lLiveId, 2);
        if (this.mReportMsg != null) {
            // A null map leaves tag 3 absent, which readFrom accepts because that tag is optional.
            output.write((Map) this.mReportMsg, 3);
        }
    }

    public void readFrom(JceInputStream input) {
        // The first decode on any instance fills the static template, and later decodes on every
        // instance reuse it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) input.read((JceStruct) cache_tId, 0, false));
        // Passing the current lRoomId as the default means an absent tag 1 keeps whatever value
        // the instance already held.
        setLRoomId(input.read(this.lRoomId, 1, false));
        setLLiveId(input.read(this.lLiveId, 2, false));
        if (cache_mReportMsg == null) {
            // The placeholder pair of two Strings gives the stream a sample key and value, so it
            // decodes tag 3 as a String-to-String map.
            cache_mReportMsg = new HashMap();
            cache_mReportMsg.put("", "");
        }
        setMReportMsg((Map) input.read((Object) cache_mReportMsg, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer printer = new JceDisplayer(sb, level);
        printer.display((JceStruct) this.tId, "tId");
        printer.display(this.lRoomId, "lRoomId");
        printer.display(this.lLiveId, "lLiveId");
        printer.display((Map) this.mReportMsg, "mReportMsg");
    }
}
