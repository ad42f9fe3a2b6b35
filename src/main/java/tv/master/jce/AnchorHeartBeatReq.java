/*
 * Heartbeat request that bundles a UserId, two long ids and a String-to-String map as a JCE
 * struct. writeTo always writes the two longs under tags 1 and 2, and writes the struct and the
 * map under tags 0 and 3 only when they are non-null. readFrom reads all four tags as optional. It
 * relies on two static templates, created on the first read and shared by every instance, to
 * decode the nested struct and the map. equals compares all four fields, and display prints them
 * by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class AnchorHeartBeatReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    /**
     * Shared map template for decoding tag 3. It is filled once with one entry so its key and
     * value types can be seen.
     */
    static Map<String, String> cache_mReportMsg;
    public UserId tId = null;
    public long lRoomId = 0;
    public long lLiveId = 0;
    public Map<String, String> mReportMsg = null;

    public String className() {
        return "YaoGuo.AnchorHeartBeatReq";
    }

    public String fullClassName() {
        return "tv.master.jce.AnchorHeartBeatReq";
    }

    /**
     * Starts with a null user id and map and zero ids, so a default instance writes only tags 1
     * and 2.
     */
    public AnchorHeartBeatReq() {
        setTId(this.tId);
        setLRoomId(this.lRoomId);
        setLLiveId(this.lLiveId);
        setMReportMsg(this.mReportMsg);
    }

    /**
     * The map is stored as the same reference the caller passes. Changes the caller makes to it
     * later are seen by this request.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorHeartBeatReq t = (AnchorHeartBeatReq) o;
        // The map is compared through JceUtil.equals, so two requests match only when their maps
        // and the other three fields all match.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lLiveId, t.lLiveId) && JceUtil.equals(this.mReportMsg, t.mReportMsg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null UserId is left out, so the receiver sees tag 0 as absent.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Both ids are primitives and are always written, so tags 1 and 2 appear even when their
        // values are 0.
        _os.write(this.lRoomId, 1);
        _os.write(this.lLiveId, 2);
        // A null map is skipped. An empty map, by contrast, is still written under tag 3.
        if (this.mReportMsg != null) {
            _os.write(this.mReportMsg, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the UserId template before reading tag 0, and only once for the whole class.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLLiveId(_is.read(this.lLiveId, 2, false));
        // The template is built only on the first read, so the sample entry is added once and
        // shared by every instance.
        if (cache_mReportMsg == null) {
            cache_mReportMsg = new HashMap<>();
            // sample entry tells the reader the key and value types
            cache_mReportMsg.put("", "");
        }
        // The stream returns a plain Object. The raw Map cast relies on the template having String
        // keys and values.
        setMReportMsg((Map) _is.read(cache_mReportMsg, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the four fields in the order of their tags, indented by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.mReportMsg, "mReportMsg");
    }
}
