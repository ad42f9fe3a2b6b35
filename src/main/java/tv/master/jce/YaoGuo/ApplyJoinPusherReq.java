package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request carrying lessonId and type for one user. The numbers tId 0, lessonId 1 and type 2 must
 * match between writeTo and readFrom.
 */
public final class ApplyJoinPusherReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public int lessonId = 0;
    public int type = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.ApplyJoinPusherReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ApplyJoinPusherReq";
    }

    public ApplyJoinPusherReq(UserId tId, int lessonId, int type) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.type = type;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId pTId) {
        this.tId = pTId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int pLessonId) {
        this.lessonId = pLessonId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int pType) {
        this.type = pType;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            ApplyJoinPusherReq t = (ApplyJoinPusherReq) o;
            if (e.a(this.tId, t.tId) && e.a(this.lessonId, t.lessonId) && e.a(this.type, t.type)) {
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

    /**
     * tId is left out when null. lessonId and type always go out, a type of 0 included.
     */
    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.lessonId, 1);
        _os.a(this.type, 2);
    }

    public void readFrom(c _is) {
        // tId is read through the shared static cache_tId. All three reads pass false as the last
        // argument.
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.lessonId = _is.a(this.lessonId, 1, false);
        this.type = _is.a(this.type, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.lessonId, "lessonId");
        _ds.a(this.type, "type");
    }

    public ApplyJoinPusherReq() {
    }
}
