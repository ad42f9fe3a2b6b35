/*
 * Holds a user id, a lesson id and a type number, written as JCE tags 0, 1 and 2. writeTo,
 * readFrom and display use the same order, and every tag is optional when read. The static
 * cache_tId is shared by all instances and only gives the reader a UserId sample for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ApplyJoinPusherReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public int lessonId = 0;
    /**
     * type is a plain int. No values are checked here, so any number passes through writeTo and
     * readFrom unchanged.
     */
    public int type = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.ApplyJoinPusherReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ApplyJoinPusherReq";
    }

    /**
     * Arguments follow tag order: tId 0, lessonId 1, type 2.
     */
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
            // The user id, lesson id and type all have to match for two requests to be equal.
            if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lessonId, t.lessonId) && JceUtil.equals(this.type, t.type)) {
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

    public void writeTo(JceOutputStream _os) {
        // Only tId can be absent from the output; lessonId and type are always written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lessonId, 1);
        _os.write(this.type, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The ints are read with their current value as the fallback, so a missing tag 2 leaves
        // type at 0 on an object built with the no-arg constructor.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lessonId = _is.read(this.lessonId, 1, false);
        this.type = _is.read(this.type, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
        _ds.display(this.type, "type");
    }

    public ApplyJoinPusherReq() {
    }
}
