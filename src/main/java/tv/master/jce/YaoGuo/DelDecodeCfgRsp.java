package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * The only field is an int, so unlike null-checked fields it is written on every call.
 */
public final class DelDecodeCfgRsp extends JceStruct implements Cloneable {
    public int changeNum = 0;

    public String className() {
        return "YaoGuo.DelDecodeCfgRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DelDecodeCfgRsp";
    }

    public DelDecodeCfgRsp() {
    }

    public DelDecodeCfgRsp(int changeNum) {
        this.changeNum = changeNum;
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
        // Equality depends on changeNum alone.
        return e.a(this.changeNum, ((DelDecodeCfgRsp) o).changeNum);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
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
        // Written even when 0, so a default instance still writes changeNum as 0.
        _os.a(this.changeNum, 0);
    }

    public void readFrom(c _is) {
        this.changeNum = _is.a(this.changeNum, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.changeNum, "changeNum");
    }
}
