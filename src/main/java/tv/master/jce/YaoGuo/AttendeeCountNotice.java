/*
 * Holds a room id and that room's attendee count as a JCE struct. writeTo puts lRoomId under tag 0
 * and iAttendeeCount under tag 1. readFrom reads the same tags back, passing the current values as
 * defaults, and display prints both fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AttendeeCountNotice extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public int iAttendeeCount = 0;

    public String className() {
        return "YaoGuo.AttendeeCountNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AttendeeCountNotice";
    }

    public AttendeeCountNotice() {
    }

    public AttendeeCountNotice(long lRoomId, int iAttendeeCount) {
        this.lRoomId = lRoomId;
        this.iAttendeeCount = iAttendeeCount;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIAttendeeCount() {
        return this.iAttendeeCount;
    }

    public void setIAttendeeCount(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AttendeeCountNotice p = (AttendeeCountNotice) o;
        // Equal only when both the room id and the count match.
        if (!JceUtil.equals(this.lRoomId, p.lRoomId) || !JceUtil.equals(this.iAttendeeCount, p.iAttendeeCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and returns 0, so any two instances hash alike and
        // the hash never disagrees with equals.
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
            // Both fields are primitives, so the shallow copy from Object.clone does not depend on
            // this instance.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both values are always written, even when they are zero. These tag numbers must match
        // the ones in readFrom.
        _os.write(this.lRoomId, 0);
        _os.write(this.iAttendeeCount, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.iAttendeeCount = _is.read(this.iAttendeeCount, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iAttendeeCount, "iAttendeeCount");
    }
}
