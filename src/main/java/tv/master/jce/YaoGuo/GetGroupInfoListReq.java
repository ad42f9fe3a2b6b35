/*
 * Request struct holding only a UserId, encoded under JCE tag 0. writeTo skips the field when it
 * is null and readFrom treats tag 0 as optional, so an empty request round-trips to an object
 * whose tId is null. The shared static cache_tId only tells the decoder which struct type to
 * build.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetGroupInfoListReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by all instances; it serves as the decoding template, not as storage for
     * any request's data.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetGroupInfoListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetGroupInfoListReq";
    }

    public GetGroupInfoListReq() {
    }

    public GetGroupInfoListReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetGroupInfoListReq) o).tId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // Shallow copy from Object.clone: the copy refers to the same UserId object as the
            // source.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Omitting a null field keeps tag 0 off the wire entirely rather than writing an empty
        // struct.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
