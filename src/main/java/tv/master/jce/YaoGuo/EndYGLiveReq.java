/*
 * Carries the identifiers and a reason code for ending a live session as a JCE struct with tags 0
 * to 4. writeTo, readFrom and display must keep the same field-to-tag pairing. That pairing
 * follows the constructor's parameter order, not the order the fields are declared in. Every
 * readFrom call shares the static cache_tId as the type template for the nested UserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EndYGLiveReq extends JceStruct implements Cloneable {
    /**
     * Template instance that tells the input stream to decode tag 0 as a UserId; it is built once
     * in the static block below and shared by all instances.
     */
    static UserId cache_tId;
    public long lLiveId = 0;
    public long lRoomId = 0;
    public UserId tId = null;
    public int iLessonId = 0;
    public int iReason = 0;

    static {
        cache_tId = new UserId();
    }

    public String className() {
        return "YaoGuo.EndYGLiveReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EndYGLiveReq";
    }

    public EndYGLiveReq() {
    }

    /**
     * Parameters follow tag order 0 to 4 (tId, lLiveId, iLessonId, lRoomId, iReason), not the
     * field order above.
     */
    public EndYGLiveReq(UserId tId, long lLiveId, int iLessonId, long lRoomId, int iReason) {
        this.tId = tId;
        this.lLiveId = lLiveId;
        this.iLessonId = iLessonId;
        this.lRoomId = lRoomId;
        this.iReason = iReason;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        // The argument is cast without a type check, so it must be an EndYGLiveReq.
        EndYGLiveReq t = (EndYGLiveReq) myClass;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lLiveId, t.lLiveId) || !JceUtil.equals(this.iLessonId, t.iLessonId) || !JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.iReason, t.iReason)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all instances hash alike.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()  {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the copy and the original share the same
            // UserId.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the output; readFrom accepts that because it reads tag 0
        // as optional.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lLiveId, 1);
        _os.write(this.iLessonId, 2);
        _os.write(this.lRoomId, 3);
        _os.write(this.iReason, 4);
    }

    public void readFrom(JceInputStream _is) {
        // The false flag marks each tag optional; for the numeric fields the current value is
        // passed as the default to use when a tag is absent.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lLiveId = _is.read(this.lLiveId, 1, false);
        this.iLessonId = _is.read(this.iLessonId, 2, false);
        this.lRoomId = _is.read(this.lRoomId, 3, false);
        this.iReason = _is.read(this.iReason, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iReason, "iReason");
    }
}
