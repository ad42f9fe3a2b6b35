/*
 * Wraps a single user id for the tagged JCE wire format. writeTo writes lUserId at tag 0 and
 * readFrom reads tag 0 back. equals compares only that id, display prints it labelled by name, and
 * clone returns the result of the superclass copy.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryUserProfileReq extends JceStruct implements Cloneable {
    public long lUserId = 0L;

    public String className() {
        return "Master.QueryUserProfileReq";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryUserProfileReq";
    }

    /**
     * Routes the default 0 through the setter, so a new request starts with lUserId 0.
     */
    public QueryUserProfileReq() {
        this.setLUserId(this.lUserId);
    }

    public QueryUserProfileReq(long lUserId) {
        this.setLUserId(lUserId);
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else if (o != null && this.getClass() == o.getClass()) {
            QueryUserProfileReq t = (QueryUserProfileReq) o;
            result = JceUtil.equals(this.lUserId, t.lUserId);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and yields 0, which gives every instance the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        // If the superclass refuses to clone, the assert fails only when assertions are enabled;
        // otherwise null is returned.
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
