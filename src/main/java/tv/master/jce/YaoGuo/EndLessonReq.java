/*
 * Pairs a UserId with a lesson id and converts them to and from the Jce format under tags 0 and 1.
 * writeTo omits tag 0 while tId is null, and readFrom decodes it through the static template,
 * treating both tags as optional.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EndLessonReq extends JceStruct implements Cloneable {
    /**
     * Template that makes the stream decode tag 0 as a UserId; shared across instances.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int iLessonId = 0;

    public String className() {
        return "YaoGuo.EndLessonReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EndLessonReq";
    }

    public EndLessonReq() {
    }

    public EndLessonReq(UserId tId, int iLessonId) {
        this.tId = tId;
        this.iLessonId = iLessonId;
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

    /**
     * Equal when tId and iLessonId both match; the argument must be null or an EndLessonReq, or
     * the cast throws.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EndLessonReq t = (EndLessonReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.iLessonId, t.iLessonId)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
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
     * Shallow copy: the clone and the original share one UserId.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * The lesson id is always written under tag 1, even when tId is null and tag 0 is skipped.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iLessonId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iLessonId = _is.read(this.iLessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iLessonId, "iLessonId");
    }
}
