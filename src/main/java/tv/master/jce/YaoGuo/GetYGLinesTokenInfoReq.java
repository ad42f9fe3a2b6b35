/*
 * Carries a request message made of the caller's UserId, the teacher uid, a live-instance id, a
 * lesson id and a room id. writeTo and readFrom map these fields to tags 0 to 4 in declaration
 * order, and display prints them in that order too. The static cache_tId object is shared by all
 * instances and serves readFrom only as the template for decoding the nested UserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetYGLinesTokenInfoReq extends JceStruct implements Cloneable {

    /**
     * 用户Id
     */
    public UserId tId;
    /**
     * 直播老师uid
     */
    public long lAUid;
    /**
     * 直播课堂实例Id
     */
    public long lLiveId;
    /**
     * 直播课程id
     */
    public int iLessonId;
    /**
     * 直播间Id
     */
    public long lRoomId;

    public String className() {
        return "YaoGuo.GetYGLinesTokenInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLinesTokenInfoReq";
    }

    /**
     * tId starts as null, so a default instance leaves tag 0 out when written.
     */
    public GetYGLinesTokenInfoReq() {
        this.tId = null;
        this.lAUid = 0L;
        this.lLiveId = 0L;
        this.iLessonId = 0;
        this.lRoomId = 0L;
    }

    /**
     * Keeps a reference to the given UserId rather than a copy.
     */
    public GetYGLinesTokenInfoReq(UserId tId, long lAUid, long lLiveId, int iLessonId, long lRoomId) {
        this.tId = tId;
        this.lAUid = lAUid;
        this.lLiveId = lLiveId;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * The nested UserId is compared through JceUtil.equals together with the four numbers; the
     * argument is cast unchecked, so it must be this type or null.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLinesTokenInfoReq t = (GetYGLinesTokenInfoReq) o;
        return (JceUtil.equals((Object) this.tId, (Object) t.tId)) && (JceUtil.equals(this.lAUid, t.lAUid)) && (JceUtil.equals(this.lLiveId, t.lLiveId)) && (JceUtil.equals(this.iLessonId, t.iLessonId)) && (JceUtil.equals(this.lRoomId, t.lRoomId));
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance.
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
     * Object.clone copies fields shallowly, so the clone shares the same UserId object as the
     * original; changes made through one tId are seen through the other.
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

    /**
     * Only tId is optional on write; the four numbers are always written, even when 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lAUid, 1);
        _os.write(this.lLiveId, 2);
        _os.write(this.iLessonId, 3);
        _os.write(this.lRoomId, 4);
    }

    /**
     * Static template handed to readFrom so that tag 0 is decoded as a UserId; it is built once
     * and shared by every instance of this class.
     */
    static UserId cache_tId = new UserId();

    /**
     * Reads the tags in writeTo's order, all as optional; the numeric reads pass the current field
     * value in as the default.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.lAUid = _is.read(this.lAUid, 1, false);
        this.lLiveId = _is.read(this.lLiveId, 2, false);
        this.iLessonId = _is.read(this.iLessonId, 3, false);
        this.lRoomId = _is.read(this.lRoomId, 4, false);
    }

    /**
     * The UserId is displayed through its JceStruct overload, so it appears as a nested struct at
     * the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.lRoomId, "lRoomId");
    }
}
