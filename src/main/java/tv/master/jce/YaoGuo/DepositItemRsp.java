/*
 * Carries the reply to a deposit: the item type at tag 0 and the resulting count at tag 1. writeTo
 * always writes both values, and readFrom reads both as optional. A reply missing either tag keeps
 * that field's current value, which is 0 on a fresh object.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 充值接口返回包
 */
public final class DepositItemRsp extends JceStruct implements Cloneable {

    /**
     * 充值物品类型
     */
    public int iItemType = 0;

    /**
     * 数量
     */
    public long lItemCount = 0;

    public String className() {
        return "YaoGuo.DepositItemRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DepositItemRsp";
    }

    public DepositItemRsp() {
    }

    public DepositItemRsp(int iItemType, long lItemCount) {
        this.iItemType = iItemType;
        this.lItemCount = lItemCount;
    }

    public int getIItemType() {
        return iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public long getLItemCount() {
        return lItemCount;
    }

    public void setLItemCount(long lItemCount) {
        this.lItemCount = lItemCount;
    }

    /**
     * Returns false for null. Otherwise both fields must match, so two replies with the same item
     * type but different counts are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DepositItemRsp other = (DepositItemRsp) o;
        return (JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.lItemCount, other.lItemCount));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Neither field can be null, so both tags are always present in the output, with the item type
     * first and the count second.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.lItemCount, 1);
    }

    /**
     * Tags and types must match writeTo. Reading a count written under tag 0 would put it into
     * iItemType.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.lItemCount = _is.read(this.lItemCount, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.lItemCount, "lItemCount");
    }

}
