/*
 * Response struct with six numeric fields, three ints and three longs. writeTo emits them under
 * tags 0 to 5 in the order iRspCode, iItemType, iPrice, lBalance, lDiff, lCashDiff, and readFrom
 * reads the same tags in the same order. equals and display follow that order as well. No field is
 * an object, so there are no null checks and no static templates, and writeTo emits all six tags
 * on every call.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * Fields are declared alphabetically, not by tag: iRspCode, declared third, is tag 0, and lDiff,
 * declared last, is tag 4.
 */
public final class GetDiffWithPriceRsp extends JceStruct implements Cloneable {
    public int iItemType = 0;
    public int iPrice = 0;
    public int iRspCode = 0;
    public long lBalance = 0;
    public long lCashDiff = 0;
    public long lDiff = 0;

    public String className() {
        return "YaoGuo.GetDiffWithPriceRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDiffWithPriceRsp";
    }

    public GetDiffWithPriceRsp() {
    }

    /**
     * Arguments run in tag order, so lDiff is the fifth argument and lCashDiff the sixth, the
     * reverse of their declaration order.
     */
    public GetDiffWithPriceRsp(int iRspCode, int iItemType, int iPrice, long lBalance, long lDiff, long lCashDiff) {
        this.iRspCode = iRspCode;
        this.iItemType = iItemType;
        this.iPrice = iPrice;
        this.lBalance = lBalance;
        this.lDiff = lDiff;
        this.lCashDiff = lCashDiff;
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIPrice() {
        return this.iPrice;
    }

    public void setIPrice(int iPrice) {
        this.iPrice = iPrice;
    }

    public long getLBalance() {
        return this.lBalance;
    }

    public void setLBalance(long lBalance) {
        this.lBalance = lBalance;
    }

    public long getLDiff() {
        return this.lDiff;
    }

    public void setLDiff(long lDiff) {
        this.lDiff = lDiff;
    }

    public long getLCashDiff() {
        return this.lCashDiff;
    }

    public void setLCashDiff(long lCashDiff) {
        this.lCashDiff = lCashDiff;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDiffWithPriceRsp t = (GetDiffWithPriceRsp) o;
        // Compares all six fields and returns false at the first one that differs.
        if (!JceUtil.equals(this.iRspCode, t.iRspCode) || !JceUtil.equals(this.iItemType, t.iItemType) || !JceUtil.equals(this.iPrice, t.iPrice) || !JceUtil.equals(this.lBalance, t.lBalance) || !JceUtil.equals(this.lDiff, t.lDiff) || !JceUtil.equals(this.lCashDiff, t.lCashDiff)) {
            return false;
        }
        return true;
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
        // A new field needs a new tag, 6 onward, in both writeTo and readFrom, so that tags 0 to 5
        // keep their meaning for existing readers.
        _os.write(this.iRspCode, 0);
        _os.write(this.iItemType, 1);
        _os.write(this.iPrice, 2);
        _os.write(this.lBalance, 3);
        _os.write(this.lDiff, 4);
        _os.write(this.lCashDiff, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, so a missing tag leaves that
        // field unchanged; on a fresh instance that value is 0.
        this.iRspCode = _is.read(this.iRspCode, 0, false);
        this.iItemType = _is.read(this.iItemType, 1, false);
        this.iPrice = _is.read(this.iPrice, 2, false);
        this.lBalance = _is.read(this.lBalance, 3, false);
        this.lDiff = _is.read(this.lDiff, 4, false);
        this.lCashDiff = _is.read(this.lCashDiff, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Printed in tag order, so the output lines up with the encoded layout.
        _ds.display(this.iRspCode, "iRspCode");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iPrice, "iPrice");
        _ds.display(this.lBalance, "lBalance");
        _ds.display(this.lDiff, "lDiff");
        _ds.display(this.lCashDiff, "lCashDiff");
    }
}
