package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * The wire form is a single int at tag 0, and readFrom and writeTo must keep using the same tag or
 * the two sides stop agreeing on the code.
 */
public final class ChangeSeriesRsp extends JceStruct implements Cloneable {
    public int iRspCode = 0;

    public String className() {
        return "YaoGuo.ChangeSeriesRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ChangeSeriesRsp";
    }

    public ChangeSeriesRsp() {
    }

    public ChangeSeriesRsp(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return e.a(this.iRspCode, ((ChangeSeriesRsp) o).iRspCode);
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

    public void writeTo(d _os) {
        _os.a(this.iRspCode, 0);
    }

    public void readFrom(c _is) {
        // The current value is passed in as the fallback, so a stream without tag 0 leaves
        // iRspCode at 0 on a fresh object.
        this.iRspCode = _is.a(this.iRspCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iRspCode, "iRspCode");
    }
}
