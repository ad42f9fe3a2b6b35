/*
 * Carries one optional UserId as a Jce request struct under tag 0. writeTo and readFrom must use
 * the same tag. A null tId is left out on write, and readFrom decodes into a type template held in
 * a shared static field.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAssociateLibReq extends JceStruct implements Cloneable {
    /**
     * Shared template, built lazily on the first readFrom and reused by every later read; it tells
     * the stream which struct type to decode for tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public GetAssociateLibReq() {
        setTId(this.tId);
    }

    public GetAssociateLibReq(UserId tId) {
        setTId(tId);
    }

    public String className() {
        return "YaoGuo.GetAssociateLibReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetAssociateLibReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetAssociateLibReq) o).tId);
    }

    public int hashCode() {
        // Every instance hashes to 0 after a stack trace is printed, so equal and unequal
        // instances all share one hash bucket.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow copy, so the clone and the original share the same tId
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }
}
