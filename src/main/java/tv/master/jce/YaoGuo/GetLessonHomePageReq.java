/*
 * Request struct pairing a UserId at tag 0 with the long lPid at tag 1 for JCE encoding. writeTo
 * and readFrom use the same tag numbers in the same ascending order. The UserId is optional on the
 * wire and is left out when null, while lPid is always written. cacheTId serves as the type
 * template for decoding the UserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonHomePageReq extends JceStruct implements Cloneable {

    static UserId cacheTId = new UserId();

    public UserId tId = null;
    public long lPid = 0;

    public String className() {
        return "YaoGuo.GetLessonHomePageReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonHomePageReq";
    }

    public GetLessonHomePageReq() {
    }

    public GetLessonHomePageReq(UserId tId, long lPid) {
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
     * Precondition: o must be a GetLessonHomePageReq or null, because the cast below is unchecked;
     * both fields must match through JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonHomePageReq _o0 = (GetLessonHomePageReq) o;
        return (JceUtil.equals(tId, _o0.tId)) && (JceUtil.equals(lPid, _o0.lPid));
    }

    /**
     * Prints a stack trace and returns 0 on every call, so every instance hashes alike.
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
        if (null != tId) {
            _os.write(tId, 0);
        }

        // lPid is a primitive, so it is written on every call, even when 0.
        _os.write(lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cacheTId, 0, false);
        // Passing the current lPid as the fallback means a stream without tag 1 leaves the field
        // as it was.
        this.lPid = _is.read(this.lPid, 1, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }
}
