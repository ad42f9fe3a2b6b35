/*
 * Holds the item type and item count of a pay-item response as JCE tags 0 and 1. Both are plain
 * numbers, so writeTo always emits both tags, and readFrom treats each as optional, keeping the
 * current value when a tag is missing.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class PayItemRsp extends JceStruct implements Cloneable {
    public int iItemType = 0;
    /**
     * A long, matching the count type in PayItemReq, so large counts are not truncated.
     */
    public long lItemCount = 0;

    public PayItemRsp() {
    }

    public PayItemRsp(int iItemType, long lItemCount) {
        this.iItemType = iItemType;
        this.lItemCount = lItemCount;
    }

    public String className() {
        return "YaoGuo.PayItemRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PayItemRsp";
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public long getLItemCount() {
        return this.lItemCount;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setLItemCount(long lItemCount) {
        this.lItemCount = lItemCount;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.lItemCount, "lItemCount");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PayItemRsp payItemRsp = (PayItemRsp) obj;
        // Two responses are equal when both type and count match.
        return com.duowan.taf.jce.JceUtil.equals(this.iItemType, payItemRsp.iItemType) && com.duowan.taf.jce.JceUtil.equals(this.lItemCount, payItemRsp.lItemCount);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream input) {
        // With the default of 0 from construction, a stream holding only tag 0 yields that type
        // and a count of 0.
        this.iItemType = input.read(this.iItemType, 0, false);
        this.lItemCount = input.read(this.lItemCount, 1, false);
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream output) {
        // No null checks are needed because both fields are primitives.
        output.write(this.iItemType, 0);
        output.write(this.lItemCount, 1);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            assert false;
            return null;
        }
    }
}
