/*
 * Carries one integer response code in the Jce tagged binary format. writeTo puts it under tag 0
 * and readFrom takes it back from tag 0, so both sides must agree on that tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ChangeSeriesRsp extends JceStruct implements Cloneable {
    /**
     * Starts at 0. readFrom passes the current value as the fallback, so a stream without tag 0
     * leaves whatever this field held before the read.
     */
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
        // Only the response code is compared, and o must be a ChangeSeriesRsp or the cast throws.
        return JceUtil.equals(this.iRspCode, ((ChangeSeriesRsp) o).iRspCode);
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRspCode, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The false flag makes tag 0 optional, so an empty payload decodes without error.
        this.iRspCode = _is.read(this.iRspCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRspCode, "iRspCode");
    }
}
