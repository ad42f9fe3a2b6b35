/*
 * Wraps one int audit time as a JCE struct. writeTo and readFrom both use tag 0, and display
 * prints the value as iAuditTime.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AuditOrderReq extends JceStruct implements Cloneable {
    public int iAuditTime = 0;

    public String className() {
        return "YaoGuo.AuditOrderReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AuditOrderReq";
    }

    public AuditOrderReq() {
    }

    public AuditOrderReq(int iAuditTime) {
        this.iAuditTime = iAuditTime;
    }

    public int getIAuditTime() {
        return this.iAuditTime;
    }

    public void setIAuditTime(int iAuditTime) {
        this.iAuditTime = iAuditTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AuditOrderReq p = (AuditOrderReq) o;
        // Only iAuditTime decides equality.
        return JceUtil.equals(this.iAuditTime, p.iAuditTime);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, a constant that never contradicts equals.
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
            // The only field is an int, so Object.clone's shallow copy shares nothing with this
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, even when it is 0. The tag here must stay the same as the one in
        // readFrom.
        _os.write(this.iAuditTime, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passes the current value to read as the default for tag 0.
        this.iAuditTime = _is.read(this.iAuditTime, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the field to _os at indent level _level.
        new JceDisplayer(_os, _level).display(this.iAuditTime, "iAuditTime");
    }
}
