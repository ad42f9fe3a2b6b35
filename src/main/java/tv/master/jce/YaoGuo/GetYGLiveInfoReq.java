/*
 * Request struct that carries a UserId plus five numeric values and is serialized with JCE under
 * tags 0 to 5. Callers fill it through the constructor or setters and then call writeTo; readFrom
 * fills it back from a stream using the same tag numbers. The tag, not field order, identifies
 * each value, so writeTo and readFrom must keep the same tag for each field. display prints the
 * same fields in tag order, and equals compares the same six fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetYGLiveInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype passed to the input stream in readFrom so the value at tag 0 is decoded as
     * a UserId.
     */
    static UserId cache_tId = new UserId();
    /**
     * Null by default, and while it is null writeTo omits tag 0 altogether.
     */
    public UserId tId = null;
    public long lAUid = 0;
    public long lLiveId = 0;
    public int iLessonId = 0;
    public long lRoomId = 0;
    public int iTrialWatch = 0;

    public String className() {
        return "YaoGuo.GetYGLiveInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLiveInfoReq";
    }

    public GetYGLiveInfoReq() {
    }

    public GetYGLiveInfoReq(UserId tId, long lAUid, long lLiveId, int iLessonId, long lRoomId, int iTrialWatch) {
        this.tId = tId;
        this.lAUid = lAUid;
        this.lLiveId = lLiveId;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
        this.iTrialWatch = iTrialWatch;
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

    public int getITrialWatch() {
        return this.iTrialWatch;
    }

    public void setITrialWatch(int iTrialWatch) {
        this.iTrialWatch = iTrialWatch;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLiveInfoReq t = (GetYGLiveInfoReq) o;
        // Equality covers exactly the six fields writeTo sends, each compared through JceUtil.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lAUid, t.lAUid) || !JceUtil.equals(this.lLiveId, t.lLiveId) || !JceUtil.equals(this.iLessonId, t.iLessonId) || !JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.iTrialWatch, t.iTrialWatch)) {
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
        Object o = null;
        try {
            // Object.clone copies field by field, so the clone shares the same UserId instance as
            // the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Only the object field is guarded; the five primitives are always written, so tags 1 to 5
        // appear even when they hold 0.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lAUid, 1);
        _os.write(this.lLiveId, 2);
        _os.write(this.iLessonId, 3);
        _os.write(this.lRoomId, 4);
        _os.write(this.iTrialWatch, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes required=false, so a missing tag does not fail decoding. The primitive
        // reads pass the current value as the fallback: if tag 5 is absent, iTrialWatch keeps what
        // it held before, which is 0 for a new object.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lAUid = _is.read(this.lAUid, 1, false);
        this.lLiveId = _is.read(this.lLiveId, 2, false);
        this.iLessonId = _is.read(this.iLessonId, 3, false);
        this.lRoomId = _is.read(this.lRoomId, 4, false);
        this.iTrialWatch = _is.read(this.iTrialWatch, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iTrialWatch, "iTrialWatch");
    }
}
