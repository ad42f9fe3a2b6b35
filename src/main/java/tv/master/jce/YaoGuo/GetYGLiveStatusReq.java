package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request identifying user, live, lesson and room. writeTo and readFrom number its four fields 0
 * to 3.
 */
public final class GetYGLiveStatusReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    /**
     * Declaration order differs from the numbering: tId is 0, lLiveId 1, iLessonId 2, lRoomId 3.
     * The constructor's parameter order follows the numbers.
     */
    public int iLessonId = 0;
    public long lLiveId = 0;
    public long lRoomId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetYGLiveStatusReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetYGLiveStatusReq";
    }

    public GetYGLiveStatusReq() {
    }

    public GetYGLiveStatusReq(UserId tId, long lLiveId, int iLessonId, long lRoomId) {
        this.tId = tId;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetYGLiveStatusReq t = (GetYGLiveStatusReq) o;
        if (!e.a(this.tId, t.tId) || !e.a(this.lLiveId, t.lLiveId) || !e.a(this.iLessonId, t.iLessonId) || !e.a(this.lRoomId, t.lRoomId)) {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * tId is skipped when null; the other three are always written. Each number must match the one
     * used for the same field in readFrom.
     */
    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a((JceStruct) this.tId, 0);
        }
        _os.a(this.lLiveId, 1);
        _os.a(this.iLessonId, 2);
        _os.a(this.lRoomId, 3);
    }

    public void readFrom(c _is) {
        // cache_tId is static, so this read is handed the same object on every call and for every
        // instance.
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.lLiveId = _is.a(this.lLiveId, 1, false);
        this.iLessonId = _is.a(this.iLessonId, 2, false);
        this.lRoomId = _is.a(this.lRoomId, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a((JceStruct) this.tId, "tId");
        _ds.a(this.lLiveId, "lLiveId");
        _ds.a(this.iLessonId, "iLessonId");
        _ds.a(this.lRoomId, "lRoomId");
    }
}
