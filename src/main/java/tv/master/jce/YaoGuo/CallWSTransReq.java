package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Carries three long values. writeTo and readFrom use the numbers 0, 1 and 2 in field order, so a
 * new field needs the same new number in both methods.
 */
public final class CallWSTransReq extends JceStruct
        implements Cloneable {
    public CallWSTransReq() {
        lPid = 0L;
        lRoomId = 0L;
        lCourseId = 0L;
    }

    public CallWSTransReq(long lPid, long lRoomId, long lCourseId) {
        this.lPid = lPid;
        this.lRoomId = lRoomId;
        this.lCourseId = lCourseId;
    }

    /**
     * The short name uses the "YaoGuo." prefix and fullClassName uses the Java package. Renaming
     * the class means updating both strings.
     */
    public String className() {
        return "YaoGuo.CallWSTransReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CallWSTransReq";
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLCourseId() {
        return lCourseId;
    }

    public void setLCourseId(long lCourseId) {
        this.lCourseId = lCourseId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        tv.master.jce.YaoGuo.CallWSTransReq t = (tv.master.jce.YaoGuo.CallWSTransReq) o;
        return (e.a(lPid, t.lPid)) && (e.a(lRoomId, t.lRoomId)) && (e.a(lCourseId, t.lCourseId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The class implements Cloneable, so super.clone() cannot throw here and the catch is never
     * reached.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(lPid, 0);
        _os.a(lRoomId, 1);
        _os.a(lCourseId, 2);
    }

    /**
     * For each long, the current field value is passed as the first argument and the result
     * replaces it.
     */
    public void readFrom(c _is) {
        lPid = _is.a(lPid, 0, false);
        lRoomId = _is.a(lRoomId, 1, false);
        lCourseId = _is.a(lCourseId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(lPid, "lPid");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lCourseId, "lCourseId");
    }

    public long lPid;

    public long lRoomId;

    public long lCourseId;
}
