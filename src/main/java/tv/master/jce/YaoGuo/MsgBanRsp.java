/*
 * Wraps a single int result code under tag 0 of a tagged binary stream, with matching write, read
 * and display methods.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MsgBanRsp extends JceStruct implements Cloneable {
    public int iResult = 0;

    public MsgBanRsp() {
    }

    public MsgBanRsp(int iResult) {
        this.iResult = iResult;
    }

    public String className() {
        return "YaoGuo.MsgBanRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MsgBanRsp";
    }

    public int getIResult() {
        return this.iResult;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    /**
     * Equal when the result codes match. A non-null argument of another class throws
     * ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgBanRsp t = (MsgBanRsp) o;
        if (JceUtil.equals(this.iResult, t.iResult)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance hashes to 0 after a stack trace is printed.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies the single int. The catch is not reached because the class implements
     * Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iResult, 0);
    }

    /**
     * The tag is optional, and the 0 here must match the tag that writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        this.iResult = _is.read(this.iResult, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iResult, "iResult");
    }
}
