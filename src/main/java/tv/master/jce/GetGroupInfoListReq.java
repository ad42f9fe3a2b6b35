/*
 * Request struct carrying only an optional UserId at tag 0. It is written when non-null and read
 * back into a shared static template. Its layout matches GetAssociateLibReq field for field,
 * though className gives it a separate name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGroupInfoListReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public UserId tId = null;

    public GetGroupInfoListReq() {
        setTId(this.tId);
    }

    public GetGroupInfoListReq(UserId tId) {
        setTId(tId);
    }

    /**
     * Returns a name under the YaoGuo prefix, distinct from the Java name that fullClassName
     * returns.
     */
    public String className() {
        return "YaoGuo.GetGroupInfoListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetGroupInfoListReq";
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
        return JceUtil.equals(this.tId, ((GetGroupInfoListReq) o).tId);
    }

    public int hashCode() {
        // Always yields 0 after printing a stack trace, so using these requests as hash keys puts
        // them all in one bucket.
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing, so the encoded request is then empty.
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
