/*
 * Request struct that carries a UserId and four numeric values and is serialized with JCE under
 * tags 0 to 4. Callers set the fields and call writeTo; readFrom decodes them back by tag using
 * the static UserId prototype. The tag, not the declaration order, identifies each value, so the
 * two methods must keep the same tag for each field. equals and display cover the same five
 * fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetYGLiveStreamCodeReq extends JceStruct implements Cloneable {
    /**
     * Prototype that tells the input stream to decode tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    /**
     * Declaration order is not wire order; writeTo uses tId 0, iLessonId 1, lRoomId 2, iLiveType
     * 3, iTrialLive 4.
     */
    public int iLessonId = 0;
    public int iLiveType = 0;
    public int iTrialLive = 0;
    public long lRoomId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetYGLiveStreamCodeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLiveStreamCodeReq";
    }

    public GetYGLiveStreamCodeReq() {
    }

    /**
     * Parameters follow the tag order, not the field declaration order.
     */
    public GetYGLiveStreamCodeReq(UserId tId, int iLessonId, long lRoomId, int iLiveType, int iTrialLive) {
        this.tId = tId;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
        this.iLiveType = iLiveType;
        this.iTrialLive = iTrialLive;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getITrialLive() {
        return this.iTrialLive;
    }

    public void setITrialLive(int iTrialLive) {
        this.iTrialLive = iTrialLive;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLiveStreamCodeReq t = (GetYGLiveStreamCodeReq) o;
        // Equality covers all five fields that writeTo sends.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.iLessonId, t.iLessonId) || !JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.iLiveType, t.iLiveType) || !JceUtil.equals(this.iTrialLive, t.iTrialLive)) {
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
     * Object.clone gives a shallow copy, so tId is shared with the original.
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
        // A null tId omits tag 0; the four primitives are written even when they are 0.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.iLessonId, 1);
        _os.write(this.lRoomId, 2);
        _os.write(this.iLiveType, 3);
        _os.write(this.iTrialLive, 4);
    }

    public void readFrom(JceInputStream _is) {
        // With required=false a missing tag does not fail decoding, and each primitive read falls
        // back to the field's current value.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iLessonId = _is.read(this.iLessonId, 1, false);
        this.lRoomId = _is.read(this.lRoomId, 2, false);
        this.iLiveType = _is.read(this.iLiveType, 3, false);
        this.iTrialLive = _is.read(this.iTrialLive, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.iTrialLive, "iTrialLive");
    }
}
