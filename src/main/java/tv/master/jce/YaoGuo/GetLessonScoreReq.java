/*
 * Carries a user identifier and a lesson number as a JCE request for a lesson score. tId travels
 * under tag 0 and lessonId under tag 1, and writeTo and readFrom use the same numbers.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonScoreReq extends JceStruct implements Cloneable {
    /**
     * Static sample that tells readFrom which struct type tag 0 holds.
     */
    static UserId cache_tId = new UserId();
    /**
     * Declared before tId but written second; the tag numbers, not this order, fix the wire
     * layout.
     */
    public int lessonId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetLessonScoreReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonScoreReq";
    }

    public GetLessonScoreReq() {
    }

    public GetLessonScoreReq(UserId tId, int lessonId) {
        this.tId = tId;
        this.lessonId = lessonId;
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

    /**
     * Equal when tId (through JceUtil) and lessonId both match; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonScoreReq t = (GetLessonScoreReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lessonId, t.lessonId)) {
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
     * Shallow copy sharing the same UserId.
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
        // A null tId is skipped, so a request with only lessonId 12 writes just tag 1.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lessonId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Optional tag; a missing lessonId keeps the current value, 0 on a fresh instance.
        this.lessonId = _is.read(this.lessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
    }
}
