/*
 * Holds two int counters as a tagged JCE struct: writeTo puts iTopAttendee under tag 0 and
 * iSubscribedCount under tag 1, and readFrom reads those same tags back through the setters, so
 * the two methods must keep matching tag numbers. equals compares both fields, clone makes a
 * field-by-field copy, and display prints them for debugging.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EndLiveRsp extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.EndLiveRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.EndLiveRsp";
    }

    public EndLiveRsp() {
        // Field initializers run before this body even though the fields are declared further
        // down, so these calls only store the defaults of 0 again.
        setITopAttendee(this.iTopAttendee);
        setISubscribedCount(this.iSubscribedCount);
    }

    public EndLiveRsp(int iTopAttendee, int iSubscribedCount) {
        setITopAttendee(iTopAttendee);
        setISubscribedCount(iSubscribedCount);
    }

    public int iTopAttendee = 0;

    public int getITopAttendee() {
        return this.iTopAttendee;
    }

    public void setITopAttendee(int iTopAttendee) {
        this.iTopAttendee = iTopAttendee;
    }

    public int iSubscribedCount = 0;

    public int getISubscribedCount() {
        return this.iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EndLiveRsp t = (EndLiveRsp) o;
        if (!JceUtil.equals(this.iTopAttendee, t.iTopAttendee) || !JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value;
        // this agrees with equals but puts every instance in one hash bucket.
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
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTopAttendee, 0);
        _os.write(this.iSubscribedCount, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the default, so with required set to false a missing tag
        // leaves the field unchanged, 0 on a fresh object.
        setITopAttendee(_is.read(this.iTopAttendee, 0, false));
        setISubscribedCount(_is.read(this.iSubscribedCount, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTopAttendee, "iTopAttendee");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
    }
}
