/*
 * Moves a single integer result code, iRspCode, through the JCE tagged format at tag 0. writeTo
 * always emits it, readFrom reads it as optional and keeps the current value when the tag is
 * absent, and display prints it by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetNoLongerUpdatedRsp extends JceStruct implements Cloneable {
    /**
     * Starts at 0, so a fresh instance decoded from a stream without tag 0 reports 0.
     */
    public int iRspCode = 0;

    public String className() {
        return "YaoGuo.SetNoLongerUpdatedRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetNoLongerUpdatedRsp";
    }

    public SetNoLongerUpdatedRsp() {
    }

    public SetNoLongerUpdatedRsp(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    /**
     * Equality depends on iRspCode alone.
     */
    public boolean equals(Object o) {
        return o != null && JceUtil.equals(this.iRspCode, ((SetNoLongerUpdatedRsp) o).iRspCode);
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
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRspCode, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed as the result to keep if tag 0 is missing.
        this.iRspCode = _is.read(this.iRspCode, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iRspCode, "iRspCode");
    }
}
