/*
 * Request struct holding a UserId at tag 0 and the int iLessonId at tag 1, encoded and decoded
 * through the JCE streams. The UserId is optional on both sides: writeTo skips it when null, and
 * readFrom reads tag 0 without requiring it, using cacheTId as its type template. iLessonId is
 * always written, and readFrom keeps its current value when tag 1 is absent.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonInfoByIdReq extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and passed to the stream only to name the type to decode at tag 0.
     */
    static UserId cacheTId = new UserId();

    public UserId tId = null;
    public int iLessonId = 0;

    public String className() {
        return "YaoGuo.GetLessonInfoByIdReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonInfoByIdReq";
    }

    public GetLessonInfoByIdReq() {
    }

    public GetLessonInfoByIdReq(UserId tId, int iLessonId) {
        this.tId = tId;
        this.iLessonId = iLessonId;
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

    /**
     * Example: two requests with equal tId values and iLessonId 7 compare equal, while a differing
     * iLessonId makes the result false whatever tId holds. o must be this class or null, because
     * of the unchecked cast.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonInfoByIdReq _o0 = (GetLessonInfoByIdReq) o;
        return (JceUtil.equals(tId, _o0.tId)) && (JceUtil.equals(iLessonId, _o0.iLessonId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone refers to the same UserId object as the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * A request built with the no-argument constructor encodes only tag 1, carrying iLessonId 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }

        _os.write(iLessonId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cacheTId, 0, false);
        this.iLessonId = _is.read(this.iLessonId, 1, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iLessonId, "iLessonId");
    }
}
