package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Holds a single int, changeNum, with number 0 in both writeTo and readFrom.
 */
public final class UpDecodeCfgRsp extends JceStruct implements Cloneable {

    public int changeNum = 0;

    public UpDecodeCfgRsp() {
    }

    public UpDecodeCfgRsp(int changeNum) {
        this.changeNum = changeNum;
    }

    public String className() {
        return "YaoGuo.UpDecodeCfgRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UpDecodeCfgRsp";
    }

    public int getChangeNum() {
        return this.changeNum;
    }

    public void setChangeNum(int changeNum) {
        this.changeNum = changeNum;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpDecodeCfgRsp t = (UpDecodeCfgRsp) o;
        return e.a(this.changeNum, t.changeNum);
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
     * The only field is an int, so the shallow copy from Object.clone shares nothing with the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Always written, so a changeNum of 0 is sent rather than omitted.
     */
    public void writeTo(d _os) {
        _os.a(this.changeNum, 0);
    }

    /**
     * Read with false. The result replaces changeNum.
     */
    public void readFrom(c _is) {
        this.changeNum = _is.a(this.changeNum, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.changeNum, "changeNum");
    }
}
