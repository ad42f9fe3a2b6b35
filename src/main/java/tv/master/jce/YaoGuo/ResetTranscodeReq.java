/*
 * Asks for a transcode reset with a long lPid under tag 0 and an int iLessionId under tag 1 in a
 * Jce stream. Both are always written and both are optional on read. A decoded instance falls back
 * to the values it already held, which is 0 on a new object.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ResetTranscodeReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.ResetTranscodeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ResetTranscodeReq";
    }

    public ResetTranscodeReq() {
        this.lPid = 0;
        this.iLessionId = 0;
    }

    public ResetTranscodeReq(long lPid2, int iLessionId2) {
        this.lPid = 0;
        this.iLessionId = 0;
        this.lPid = lPid2;
        this.iLessionId = iLessionId2;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid2) {
        this.lPid = lPid2;
    }

    public int getILessionId() {
        return this.iLessionId;
    }

    public void setILessionId(int iLessionId2) {
        this.iLessionId = iLessionId2;
    }

    public long lPid;
    public int iLessionId;

    /**
     * Fields are compared in tag order, and the first mismatch ends the check. The argument must
     * be this class, because the cast is unchecked.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ResetTranscodeReq t = (ResetTranscodeReq)o;
        return JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iLessionId, t.iLessionId);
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
     * Both fields are primitives, so Object.clone gives a fully independent copy here.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.iLessionId, 1);
    }


    /**
     * The two reads follow tag order 0 then 1, the same order writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.iLessionId = _is.read(this.iLessionId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iLessionId, "iLessionId");
    }
}
