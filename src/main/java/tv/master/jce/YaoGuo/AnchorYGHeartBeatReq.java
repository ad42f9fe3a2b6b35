/*
 * Holds a heartbeat request made of a user id, a live id, a lesson id, a room id and a
 * String-to-String report map, and moves it through the JCE stream format under tags 0 to 4.
 * writeTo and readFrom must agree on each tag number and type, and display prints the same fields
 * in the same order. Every tag is optional when read. The two reference fields are left out of the
 * output when they are null. The static cache_ fields are shared by all instances and only give
 * the reader typed samples.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class AnchorYGHeartBeatReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and passed to read() for tag 0, so the stream has a UserId of the
     * expected type to decode into.
     */
    static UserId cache_tId = new UserId();
    static Map<String, String> cache_mReportMsg = new HashMap();

    static {
        // The single String-to-String entry gives read() at tag 4 a sample key and value of the
        // right types. The static block fills it once, when the class loads.
        cache_mReportMsg.put("", "");
    }

    public int iLessonId = 0;
    public long lLiveId = 0;
    public long lRoomId = 0;
    /**
     * Starts null, so an object that never has this field set sends no tag 4.
     */
    public Map<String, String> mReportMsg = null;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.AnchorYGHeartBeatReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AnchorYGHeartBeatReq";
    }

    /**
     * Parameters follow the tag order 0, 1, 2 (tId, lLiveId, iLessonId), then lRoomId (3) and
     * mReportMsg (4), which is not the order the fields are declared in.
     */
    public AnchorYGHeartBeatReq(UserId tId, long lLiveId, int iLessonId, long lRoomId, Map<String, String> mReportMsg) {
        this.tId = tId;
        this.lLiveId = lLiveId;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
        this.mReportMsg = mReportMsg;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId pTId) {
        this.tId = pTId;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long pLLiveId) {
        this.lLiveId = pLLiveId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int pILessonId) {
        this.iLessonId = pILessonId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long pLRoomId) {
        this.lRoomId = pLRoomId;
    }

    public Map<String, String> getMReportMsg() {
        return this.mReportMsg;
    }

    public void setMReportMsg(Map<String, String> pMReportMsg) {
        this.mReportMsg = pMReportMsg;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            AnchorYGHeartBeatReq t = (AnchorYGHeartBeatReq) o;
            // All five fields must match, so two heartbeats for the same user and lesson but
            // different room ids are not equal.
            if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lLiveId, t.lLiveId) && JceUtil.equals(this.iLessonId, t.iLessonId) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.mReportMsg, t.mReportMsg)) {
                result = true;
            }
        }
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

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
        // tId and mReportMsg are skipped when null, so the peer sees no tag 0 or 4. The three
        // numeric fields are always written, as 0 when never set.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lLiveId, 1);
        _os.write(this.iLessonId, 2);
        _os.write(this.lRoomId, 3);
        if (this.mReportMsg != null) {
            _os.write(this.mReportMsg, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The false argument makes each tag optional. For the numeric fields the current value is
        // passed as the fallback, so a missing tag leaves it unchanged; for example, lLiveId stays
        // 0 on a freshly built object.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lLiveId = _is.read(this.lLiveId, 1, false);
        this.iLessonId = _is.read(this.iLessonId, 2, false);
        this.lRoomId = _is.read(this.lRoomId, 3, false);
        // The cast to Object selects the generic read overload, with cache_mReportMsg as the
        // sample. The result is cast back to Map unchecked.
        this.mReportMsg = (Map) _is.read((Object) cache_mReportMsg, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.mReportMsg, "mReportMsg");
    }

    public AnchorYGHeartBeatReq() {
    }
}
