package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with user id, lesson id, offset and size under field numbers 0 to 3. Each number must
 * match between writeTo and readFrom.
 */
public final class GetLessonMsgHistoryReq extends JceStruct implements Cloneable {
    /**
     * One static UserId shared by all instances and passed to readFrom for field 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;
    public int offset = 0;
    public int size = 0;

    public String className() {
        return "YaoGuo.GetLessonMsgHistoryReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonMsgHistoryReq";
    }

    public GetLessonMsgHistoryReq() {
    }

    /**
     * Three int parameters sit side by side, so swapping lessonId, offset or size still compiles.
     */
    public GetLessonMsgHistoryReq(UserId tId, int lessonId, int offset, int size) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.offset = offset;
        this.size = size;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonMsgHistoryReq t = (GetLessonMsgHistoryReq) o;
        if (e.a(this.tId, t.tId) && e.a(this.lessonId, t.lessonId) && e.a(this.offset, t.offset) && e.a(this.size, t.size)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace on each call and always returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the UserId is shared with the original, while the three ints are copied.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(d _os) {
        // Only tId can be null and skipped. lessonId, offset and size are always written, as 0
        // when unset.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.lessonId, 1);
        _os.a(this.offset, 2);
        _os.a(this.size, 3);
    }

    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.lessonId = _is.a(this.lessonId, 1, false);
        this.offset = _is.a(this.offset, 2, false);
        this.size = _is.a(this.size, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.lessonId, "lessonId");
        _ds.a(this.offset, "offset");
        _ds.a(this.size, "size");
    }
}
