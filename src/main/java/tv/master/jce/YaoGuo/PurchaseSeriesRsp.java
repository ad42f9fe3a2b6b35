/*
 * Carries a single integer response code for a series purchase. The code is written at JCE tag 0
 * and read back from it as an optional field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class PurchaseSeriesRsp extends JceStruct implements Cloneable {
    public int iRspCode = 0;

    public String className() {
        return "YaoGuo.PurchaseSeriesRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PurchaseSeriesRsp";
    }

    public PurchaseSeriesRsp() {
    }

    public PurchaseSeriesRsp(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    /**
     * Returns false for null; otherwise only iRspCode is compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.iRspCode, ((PurchaseSeriesRsp) obj).iRspCode);
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The only field is an int, so the copy shares no object with the original.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (PurchaseSeriesRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        out.write(this.iRspCode, 0);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // If tag 0 is absent, the current value is kept; on a fresh instance that value is 0.
        this.iRspCode = in.read(this.iRspCode, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.iRspCode, "iRspCode");
    }
}
