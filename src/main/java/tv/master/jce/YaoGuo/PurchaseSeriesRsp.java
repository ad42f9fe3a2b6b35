package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Single-field message: iRspCode under number 0, written on every call and read with false.
 */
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

    @Override
    public boolean equals(Object obj) {
        // Null gives false. Any other object must be a PurchaseSeriesRsp, or the cast throws
        // ClassCastException.
        if (obj == null) {
            return false;
        }
        return e.a(this.iRspCode, ((PurchaseSeriesRsp) obj).iRspCode);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0 and each call prints a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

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
    public void writeTo(d out) {
        out.a(this.iRspCode, 0);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(c in) {
        this.iRspCode = in.a(this.iRspCode, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        new b(builder, level).a(this.iRspCode, "iRspCode");
    }
}
