/*
 * Response carrying one long value, lMaxPcu, under Jce tag 0. writeTo always emits it. readFrom
 * reads it back as an optional tag and falls back to the value already in the field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAttendeeRsp extends JceStruct implements Cloneable {
    /**
     * Starts at 0 in both constructors before any argument is applied.
     */
    public long lMaxPcu;

    public GetAttendeeRsp() {
        this.lMaxPcu = 0;
    }

    public GetAttendeeRsp(long lMaxPcu) {
        this.lMaxPcu = 0;
        this.lMaxPcu = lMaxPcu;
    }

    public String className() {
        return "YaoGuo.GetAttendeeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAttendeeRsp";
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.lMaxPcu, "lMaxPcu");
    }

    public long getLMaxPcu() {
        return this.lMaxPcu;
    }

    public void setLMaxPcu(long lMaxPcu) {
        this.lMaxPcu = lMaxPcu;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Compares only lMaxPcu through JceUtil.equals.
        return JceUtil.equals(this.lMaxPcu, ((GetAttendeeRsp) o).lMaxPcu);
    }

    /**
     * Every instance hashes to 0; each call also prints a stack trace.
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

    public void readFrom(JceInputStream _is) {
        // The current value serves as the fallback, so reading a stream without tag 0 into a fresh
        // instance leaves 0.
        this.lMaxPcu = _is.read(this.lMaxPcu, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Written unconditionally, so a 0 value still appears in the output.
        _os.write(this.lMaxPcu, 0);
    }
}
