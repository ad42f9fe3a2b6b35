/*
 * Check-in response that carries one integer return code under Jce tag 0. writeTo always emits it,
 * and readFrom reads it as optional, keeping the current value when the tag is absent.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CheckinRsp extends JceStruct implements Cloneable {
    /**
     * Starts at 0, and a new object still holds 0 after decoding a payload that lacks tag 0.
     */
    public int iRetCode = 0;

    public String className() {
        return "YaoGuo.CheckinRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CheckinRsp";
    }

    public CheckinRsp() {
    }

    public CheckinRsp(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Only iRetCode is compared, and o must be a CheckinRsp or the cast throws.
        return JceUtil.equals(this.iRetCode, ((CheckinRsp) o).iRetCode);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        // Creates a displayer for this call at the given indent level and appends the code,
        // labelled "iRetCode", to the builder.
        new JceDisplayer(_os, _level).display(this.iRetCode, "iRetCode");
    }
}
