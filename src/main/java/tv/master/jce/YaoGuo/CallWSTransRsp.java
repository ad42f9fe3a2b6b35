/*
 * Wraps a single int result code for a response and moves it through the Jce tagged format under
 * tag 0. display prints the code under the name "icode" for text output. equals compares instances
 * by this one value alone.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CallWSTransRsp extends JceStruct
        implements Cloneable {
    public CallWSTransRsp() {
        icode = 0;
    }

    public CallWSTransRsp(int icode) {
        this.icode = icode;
    }

    public String className() {
        return "YaoGuo.CallWSTransRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CallWSTransRsp";
    }

    public int getIcode() {
        return icode;
    }

    public void setIcode(int icode) {
        this.icode = icode;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        tv.master.jce.YaoGuo.CallWSTransRsp t = (tv.master.jce.YaoGuo.CallWSTransRsp) o;
        return (JceUtil.equals(icode, t.icode));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * Tag 0 is written unconditionally because icode is a primitive, so even a zero code is
     * present on the wire.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(icode, 0);
    }

    /**
     * Tag 0 is optional and the current icode is the fallback, so a message without it leaves the
     * code as it was (zero after the no-argument constructor).
     */
    public void readFrom(JceInputStream _is) {
        icode = _is.read(icode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(icode, "icode");
    }

    public int icode;
}
