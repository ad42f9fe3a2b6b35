/*
 * Wraps a single int status result for a subscribe-status query and encodes it as JCE tag 0.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetSubscribeStatusRsp extends JceStruct implements Cloneable {
    public int iStatus = 0;

    public String className() {
        return "YaoGuo.GetSubscribeStatusRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetSubscribeStatusRsp";
    }

    /**
     * Passes the default through the setter, which leaves iStatus at 0.
     */
    public GetSubscribeStatusRsp() {
        setIStatus(this.iStatus);
    }

    public GetSubscribeStatusRsp(int iStatus) {
        setIStatus(iStatus);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetSubscribeStatusRsp t = (GetSubscribeStatusRsp) o;
        if (JceUtil.equals(this.iStatus, t.iStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so hash-based collections put all
     * instances in one bucket.
     */
    public int hashCode() {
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

    /**
     * The status is always written, even when it is 0, so a reader always finds tag 0 in this
     * message.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
    }

    /**
     * Optional read: when tag 0 is missing, the current iStatus is returned and kept.
     */
    public void readFrom(JceInputStream _is) {
        setIStatus(_is.read(this.iStatus, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
    }
}
