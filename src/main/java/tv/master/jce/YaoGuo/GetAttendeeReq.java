package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request keyed by user, room, live and lesson. tId to iLessonId take numbers 0 to 4, and readFrom
 * and writeTo must use the same numbers.
 */
public final class GetAttendeeReq extends JceStruct implements Cloneable {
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
     * The defaults are overwritten at once, so only tId can end up null.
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
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lLiveId, "lLiveId");
        _ds.a(this.iType, "iType");
        _ds.a(this.iLessonId, "iLessonId");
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
        if (e.a(this.tId, t.tId) && e.a(this.lRoomId, t.lRoomId) && e.a(this.lLiveId, t.lLiveId) && e.a(this.iType, t.iType) && e.a(this.iLessonId, t.iLessonId)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance returns 0 here, after printing a stack trace.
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
            // Reached only if super.clone throws. With assertions disabled, null is then returned.
            assert false;
        }
        return o;
    }

    /**
     * Each primitive field passes its current value; on a fresh instance these are the 0 defaults.
     */
    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.lRoomId = _is.a(this.lRoomId, 1, false);
        this.lLiveId = _is.a(this.lLiveId, 2, false);
        this.iType = _is.a(this.iType, 3, false);
        this.iLessonId = _is.a(this.iLessonId, 4, false);
    }

    /**
     * Only tId can be skipped. The four numeric fields are always written, 0 included, so unset
     * and 0 are written alike.
     */
    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.lRoomId, 1);
        _os.a(this.lLiveId, 2);
        _os.a(this.iType, 3);
        _os.a(this.iLessonId, 4);
    }
}
