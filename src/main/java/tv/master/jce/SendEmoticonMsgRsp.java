/*
 * Carries a single int, iStatus, serialized under Jce tag 0. writeTo always writes it, and
 * readFrom keeps the current value when tag 0 is missing.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendEmoticonMsgRsp extends JceStruct implements Cloneable {

    public SendEmoticonMsgRsp() {
        iStatus = 0;
    }
    public int iStatus;

    public String className() {
        return "YaoGuo.SendEmoticonMsgRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.SendEmoticonMsgRsp";
    }

    /**
     * Sets the status directly. The no-argument constructor uses 0 instead.
     */
    public SendEmoticonMsgRsp(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SendEmoticonMsgRsp t = (SendEmoticonMsgRsp) o;
        return (JceUtil.equals(iStatus, t.iStatus));
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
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
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Written even when zero, so tag 0 is always present in the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iStatus, 0);
    }

    /**
     * Passing iStatus as the fallback means a stream without tag 0 leaves it unchanged, for
     * example at 0 after the no-argument constructor.
     */
    public void readFrom(JceInputStream _is) {
        setIStatus(_is.read(iStatus, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iStatus, "iStatus");
    }

}
