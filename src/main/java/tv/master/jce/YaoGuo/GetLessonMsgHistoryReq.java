/*
 * Carries a user identifier, a lesson number, an offset and a size as a JCE request struct for
 * fetching message history. writeTo emits tId, lessonId, offset and size under tags 0 to 3 in that
 * order, and readFrom reads the same tags back, each one optional.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonMsgHistoryReq extends JceStruct implements Cloneable {
    /**
     * Static sample that tells readFrom which struct type tag 0 holds; every request shares it.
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

    /**
     * Equality needs all four fields to match, each compared through JceUtil; a null argument
     * gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonMsgHistoryReq t = (GetLessonMsgHistoryReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lessonId, t.lessonId) && JceUtil.equals(this.offset, t.offset) && JceUtil.equals(this.size, t.size)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance hashes to 0, and each call first prints the stack trace of an exception it
     * throws and catches itself.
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
     * The copy is shallow: numbers are copied, but both objects share one UserId.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Only tId is skipped when null; the three ints are always written. For example, tId null,
        // lessonId 5, offset 0 and size 20 write tags 1, 2 and 3 only.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lessonId, 1);
        _os.write(this.offset, 2);
        _os.write(this.size, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Each optional int tag keeps the field's current value when missing, so a fresh instance
        // reading a stream without tag 2 leaves offset at 0.
        this.lessonId = _is.read(this.lessonId, 1, false);
        this.offset = _is.read(this.offset, 2, false);
        this.size = _is.read(this.size, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
        _ds.display(this.offset, "offset");
        _ds.display(this.size, "size");
    }
}
