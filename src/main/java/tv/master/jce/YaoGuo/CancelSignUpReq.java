/*
 * Carries a user identity and an int lesson id, converting them to and from the Jce tagged format
 * under tags 0 and 1. The UserId under tag 0 is written only when non-null. It is read back as
 * optional through a static template shared by every instance. equals and display operate over the
 * same two fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CancelSignUpReq extends JceStruct
        implements Cloneable {
    public CancelSignUpReq() {
        // tId starts null and iLessonId zero; in that state writeTo produces only tag 1.
        tId = null;
        iLessonId = 0;
    }

    public CancelSignUpReq(UserId tId, int iLessonId) {
        this.tId = tId;
        this.iLessonId = iLessonId;
    }

    public String className() {
        return "YaoGuo.CancelSignUpReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CancelSignUpReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILessonId() {
        return iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        tv.master.jce.YaoGuo.CancelSignUpReq t = (tv.master.jce.YaoGuo.CancelSignUpReq) o;
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(iLessonId, t.iLessonId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId omits tag 0 altogether. readFrom tolerates that because tag 0 is optional
        // there.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iLessonId, 1);
    }

    /**
     * Shared static UserId handed to the stream as the type template for tag 0 in every readFrom
     * call.
     */
    static UserId cache_tId = new UserId();

    /**
     * Both tags are optional. iLessonId keeps its current value when tag 1 is absent.
     */
    public void readFrom(JceInputStream _is) {
        tId = ((UserId) _is.read(cache_tId, 0, false));
        iLessonId = _is.read(iLessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iLessonId, "iLessonId");
    }

    public UserId tId;

    public int iLessonId;
}
