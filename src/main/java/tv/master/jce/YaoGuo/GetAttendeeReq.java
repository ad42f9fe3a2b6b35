/*
 * Request identifying a user (tag 0), a room (tag 1), a live session (tag 2), a type (tag 3) and a
 * lesson (tag 4). writeTo and readFrom walk these tags in the same ascending order. Every
 * primitive field is always written. Only the UserId can be left out, and that happens when it is
 * null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAttendeeReq extends JceStruct implements Cloneable {
    /**
     * Shared UserId prototype that tells the stream which struct to build when decoding tag 0.
     */
    static UserId cache_tId = new UserId();
    public int iLessonId;
    public int iType;
    public long lLiveId;
    public long lRoomId;
    public UserId tId;

    public GetAttendeeReq() {
        this.tId = null;
        this.lRoomId = 0;
        this.lLiveId = 0;
        this.iType = 0;
        this.iLessonId = 0;
    }

    /**
     * Values are stored unchanged; for example new GetAttendeeReq(null, 100L, 7L, 1, 3) later
     * writes tags 1 to 4 as 100, 7, 1 and 3 and no tag 0.
     */
    public GetAttendeeReq(UserId tId, long lRoomId, long lLiveId, int iType, int iLessonId) {
        this.tId = null;
        this.lRoomId = 0;
        this.lLiveId = 0;
        this.iType = 0;
        this.iLessonId = 0;
        this.tId = tId;
        this.lRoomId = lRoomId;
        this.lLiveId = lLiveId;
        this.iType = iType;
        this.iLessonId = iLessonId;
    }

    public String className() {
        return "YaoGuo.GetAttendeeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAttendeeReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iType, "iType");
        _ds.display(this.iLessonId, "iLessonId");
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

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAttendeeReq t = (GetAttendeeReq) o;
        // All five fields must match; the primitives are compared through JceUtil.equals overloads
        // for long and int.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lLiveId, t.lLiveId) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.iLessonId, t.iLessonId)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Each primitive read passes the field's current value as the fallback, so a default-built
     * instance keeps 0 for any tag missing from the stream.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.lLiveId = _is.read(this.lLiveId, 2, false);
        this.iType = _is.read(this.iType, 3, false);
        this.iLessonId = _is.read(this.iLessonId, 4, false);
    }

    /**
     * Tag numbers here must mirror readFrom; changing one side alone would put values into the
     * wrong fields on the other.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Primitives have no null state, so zeros are written as ordinary values rather than
        // skipped.
        _os.write(this.lRoomId, 1);
        _os.write(this.lLiveId, 2);
        _os.write(this.iType, 3);
        _os.write(this.iLessonId, 4);
    }
}
