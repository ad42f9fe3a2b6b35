package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Holds two int counts, iTopAttendee at tag 0 and iSubscribedCount at tag 1.
 */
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
        EndYGLiveRsp t = (EndYGLiveRsp) myClass;
        if (!e.a(this.iTopAttendee, t.iTopAttendee) || !e.a(this.iSubscribedCount, t.iSubscribedCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy, but with only int fields the clone is fully independent of the original.
     */
    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Both fields are primitives, so both tags are always written, even when the value is zero.
     */
    public void writeTo(d _os) {
        _os.a(this.iTopAttendee, 0);
        _os.a(this.iSubscribedCount, 1);
    }

    /**
     * Each read passes the current field value along with its tag. The tags here must match those
     * in writeTo.
     */
    public void readFrom(c _is) {
        this.iTopAttendee = _is.a(this.iTopAttendee, 0, false);
        this.iSubscribedCount = _is.a(this.iSubscribedCount, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iTopAttendee, "iTopAttendee");
        _ds.a(this.iSubscribedCount, "iSubscribedCount");
    }
}
