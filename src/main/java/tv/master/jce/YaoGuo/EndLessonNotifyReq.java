/*
 * Holds a lesson id and two long ids as a flat Jce struct under tags 0 to 2. With only primitive
 * fields, writeTo always writes all three tags, and readFrom reads them in the same order, keeping
 * a field's current value when its tag is missing.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EndLessonNotifyReq extends JceStruct implements Cloneable {
    public int iLessonId = 0;
    /**
     * Encoded under tag 1 as a long; widening or narrowing it would change what the peer decodes
     * for that tag.
     */
    public long lPid = 0;
    public long lRoomId = 0;

    public String className() {
        return "YaoGuo.EndLessonNotifyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EndLessonNotifyReq";
    }

    public EndLessonNotifyReq() {
    }

    public EndLessonNotifyReq(int iLessonId, long lPid, long lRoomId) {
        this.iLessonId = iLessonId;
        this.lPid = lPid;
        this.lRoomId = lRoomId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Equal only when all three ids match; any non-null argument of another class makes the cast
     * throw ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EndLessonNotifyReq t = (EndLessonNotifyReq) o;
        if (!JceUtil.equals(this.iLessonId, t.iLessonId) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.lRoomId, t.lRoomId)) {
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
     * The copy shares nothing with the original because every field is a primitive.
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
        _os.write(this.iLessonId, 0);
        _os.write(this.lPid, 1);
        _os.write(this.lRoomId, 2);
    }

    /**
     * Each read passes the current value as the default, so on a new object an absent tag yields
     * 0.
     */
    public void readFrom(JceInputStream _is) {
        this.iLessonId = _is.read(this.iLessonId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.lRoomId = _is.read(this.lRoomId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lRoomId, "lRoomId");
    }
}
