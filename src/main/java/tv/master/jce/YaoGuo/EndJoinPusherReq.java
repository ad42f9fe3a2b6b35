/*
 * Bundles a UserId with a lesson id and a uid and moves them through the Jce format under tags 0,
 * 1 and 2. writeTo skips tag 0 when tId is null but always writes the two numbers; readFrom
 * decodes tag 0 through the static UserId template and reads every tag as optional.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EndJoinPusherReq extends JceStruct implements Cloneable {
    /**
     * Type template for decoding tag 0 as a UserId; one object serves all instances.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;
    public long uid = 0;

    public String className() {
        return "YaoGuo.EndJoinPusherReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EndJoinPusherReq";
    }

    public EndJoinPusherReq() {
    }

    public EndJoinPusherReq(UserId tId, int lessonId, long uid) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.uid = uid;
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

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Equal only when tId, lessonId and uid all match; the argument must be null or an
     * EndJoinPusherReq, or the cast throws.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EndJoinPusherReq t = (EndJoinPusherReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lessonId, t.lessonId) || !JceUtil.equals(this.uid, t.uid)) {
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
     * Shallow copy: clone and original share the same UserId object.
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
     * Tag numbers here must stay in step with readFrom; a null tId simply leaves tag 0 out.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lessonId, 1);
        _os.write(this.uid, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lessonId = _is.read(this.lessonId, 1, false);
        this.uid = _is.read(this.uid, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
        _ds.display(this.uid, "uid");
    }
}
