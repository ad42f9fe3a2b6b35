/*
 * Request struct with a UserId at tag 0 and the long lPid at tag 1, serialized through the JCE
 * streams. Its field layout, tags and optional handling match GetLessonHomePageReq, but the two
 * are distinct types, so equals must receive this class or null. cacheTId is the decoding template
 * for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonInfoListReq extends JceStruct implements Cloneable {

    /**
     * Used only as a template that tells readFrom which struct type to decode at tag 0.
     */
    static UserId cacheTId = new UserId();

    public UserId tId = null;
    public long lPid = 0;

    public String className() {
        return "YaoGuo.GetLessonInfoListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonInfoListReq";
    }

    public GetLessonInfoListReq() {
    }

    public GetLessonInfoListReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    /**
     * Both fields must match through JceUtil; the unchecked cast means o must be a
     * GetLessonInfoListReq or null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonInfoListReq _o0 = (GetLessonInfoListReq) o;
        return (JceUtil.equals(tId, _o0.tId)) && (JceUtil.equals(lPid, _o0.lPid));
    }

    /**
     * Every instance hashes to 0, and a stack trace is printed on each call.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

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

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing at tag 0, so the encoded form then holds only lPid at tag 1.
        if (null != tId) {
            _os.write(tId, 0);
        }

        _os.write(lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cacheTId, 0, false);
        // The current lPid is the fallback, so it survives when tag 1 is missing from the stream.
        this.lPid = _is.read(this.lPid, 1, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }
}
