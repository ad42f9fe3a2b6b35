/*
 * Carries one int, changeNum, as a JCE struct under tag 0. It has matching writeTo and readFrom
 * methods, a display line for debug text, and an equals that compares only that number.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
        return JceUtil.equals(this.changeNum, ((DelDecodeCfgRsp) o).changeNum);
    }

    /**
     * Returns 0 for every instance after printing the trace of an exception it throws itself.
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Written unconditionally, since an int cannot be null; a count of 0 still produces tag 0.
        _os.write(this.changeNum, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The current value is the fallback when tag 0 is absent, so a fresh instance reads as 0.
        this.changeNum = _is.read(this.changeNum, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.changeNum, "changeNum");
    }
}
