/*
 * Carries a single int, changeNum, as a JCE struct. writeTo always emits it under tag 0, and
 * readFrom reads it back from tag 0, passing the current value as the fallback. equals compares
 * that one field, and hashCode gives 0 for all instances.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpDecodeCfgRsp extends JceStruct implements Cloneable {

    /**
     * Starts at 0, which is also the fallback handed to readFrom on a fresh instance.
     */
    public int changeNum = 0;

    public String className() {
        return "YaoGuo.UpDecodeCfgRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.UpDecodeCfgRsp";
    }

    public UpDecodeCfgRsp() {
        setChangeNum(this.changeNum);
    }

    public UpDecodeCfgRsp(int changeNum) {
        setChangeNum(changeNum);
    }

    public int getChangeNum() {
        return this.changeNum;
    }

    public void setChangeNum(int changeNum) {
        this.changeNum = changeNum;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.changeNum, ((UpDecodeCfgRsp) o).changeNum);
    }

    /**
     * Prints a stack trace on every call and returns 0. Equal instances therefore share a hash,
     * and so does every other instance.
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
        _os.write(this.changeNum, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The existing changeNum is passed as the default, so a stream without tag 0 leaves the
        // field as it was.
        setChangeNum(_is.read(this.changeNum, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.changeNum, "changeNum");
    }
}
