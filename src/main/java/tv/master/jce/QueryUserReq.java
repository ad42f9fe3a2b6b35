/*
 * Packs one user id into the tagged JCE format. writeTo emits lUserId at tag 0 and readFrom
 * restores it from the same tag as an optional field. The class also offers equality on that id, a
 * text display and cloning.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryUserReq extends JceStruct implements Cloneable {

    public long lUserId = 0;

    public String className() {
        return "Master.QueryUserReq";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryUserReq";
    }

    /**
     * Sets lUserId to its default 0 through the setter.
     */
    public QueryUserReq() {
        this.setLUserId(this.lUserId);
    }

    public QueryUserReq(long lUserId) {
        this.setLUserId(lUserId);
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else if (o != null && this.getClass() == o.getClass()) {
            QueryUserReq t = (QueryUserReq) o;
            // Equality needs an object of exactly this class that holds the same id.
            result = JceUtil.equals(this.lUserId, t.lUserId);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Printing a stack trace and returning 0 on every call gives all instances one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;

            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUserId, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.setLUserId(_is.read(this.lUserId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUserId, "lUserId");
    }
}
