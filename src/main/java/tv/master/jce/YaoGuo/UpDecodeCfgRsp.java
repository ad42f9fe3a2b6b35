/*
 * Wraps a single int, changeNum, and converts it to and from the Jce tagged binary format at tag
 * 0. equals, clone and display all act on that one field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpDecodeCfgRsp extends JceStruct implements Cloneable {

    /**
     * Tag 0; it is always written and read as optional.
     */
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
        // Two responses are equal only when their changeNum values match.
        return JceUtil.equals(this.changeNum, t.changeNum);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        // With assertions disabled, a refused clone makes this method return null.
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.changeNum, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, so an absent tag leaves changeNum
        // unchanged; on a fresh instance that value is 0.
        this.changeNum = _is.read(this.changeNum, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.changeNum, "changeNum");
    }
}
