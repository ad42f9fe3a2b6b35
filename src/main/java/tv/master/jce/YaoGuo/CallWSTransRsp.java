package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Holds a single int, icode, which writeTo and readFrom both handle under number 0.
 */
public final class CallWSTransRsp extends JceStruct
        implements Cloneable {
    public CallWSTransRsp() {
        icode = 0;
    }

    public CallWSTransRsp(int icode) {
        this.icode = icode;
    }

    /**
     * Returns the "YaoGuo." form of the name; fullClassName returns the Java package form, and
     * both must change together.
     */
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
        return (e.a(icode, t.icode));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Cloneable is implemented, so the catch is unreachable. With only an int field, the clone
     * shares nothing with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(icode, 0);
    }

    public void readFrom(c _is) {
        icode = _is.a(icode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(icode, "icode");
    }

    public int icode;
}
