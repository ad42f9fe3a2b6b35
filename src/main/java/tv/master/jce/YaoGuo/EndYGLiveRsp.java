/*
 * Holds two counts as a JCE struct under tags 0 and 1, and writeTo, readFrom and display must keep
 * that pairing. Both fields are primitives, so writeTo writes both tags on every call and skips
 * nothing.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EndYGLiveRsp extends JceStruct implements Cloneable {
    public int iTopAttendee = 0;
    public int iSubscribedCount = 0;

    public String className() {
        return "YaoGuo.EndYGLiveRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EndYGLiveRsp";
    }

    public EndYGLiveRsp() {
    }

    /**
     * Parameter order matches tags 0 and 1.
     */
    public EndYGLiveRsp(int iTopAttendee, int iSubscribedCount) {
        this.iTopAttendee = iTopAttendee;
        this.iSubscribedCount = iSubscribedCount;
    }

    public int getITopAttendee() {
        return this.iTopAttendee;
    }

    public void setITopAttendee(int iTopAttendee) {
        this.iTopAttendee = iTopAttendee;
    }

    public int getISubscribedCount() {
        return this.iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        // The argument is cast without a type check, so it must be an EndYGLiveRsp.
        EndYGLiveRsp t = (EndYGLiveRsp) myClass;
        if (!JceUtil.equals(this.iTopAttendee, t.iTopAttendee) || !JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so the hash carries nothing from the
            // fields.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()  {
        Object o = null;
        try {
            // Object.clone copies both ints, so the copy shares no state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTopAttendee, 0);
        _os.write(this.iSubscribedCount, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed as the default for an absent tag, e.g. a fresh object
        // reading data without tag 1 keeps iSubscribedCount at 0.
        this.iTopAttendee = _is.read(this.iTopAttendee, 0, false);
        this.iSubscribedCount = _is.read(this.iSubscribedCount, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTopAttendee, "iTopAttendee");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
    }
}
