/*
 * Describes a request to pay for items: the paying user, an order id, the item type and count, and
 * the terminal, payment and two extension channel numbers. writeTo and readFrom map these to JCE
 * tags 0 through 7, in the same order as the constructor's parameters, and every tag is optional
 * when reading. Only the user struct and the order id can be absent from the output, since they
 * are skipped when null; the six numbers are always written.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class PayItemReq extends JceStruct implements Cloneable {
    static UserId cache_tUserId = new UserId();
    /**
     * The four channel and terminal ints have no explicit initializer and so start at 0, the same
     * as iItemType.
     */
    public int iExtendChannel;
    public int iExtendChannel2;
    public int iItemType = 0;
    public int iPayChannel;
    public int iTerminalType;
    /**
     * Held as a long and written to tag 3, so counts beyond the int range survive the round trip.
     */
    public long lItemCount = 0;
    public String sOrderId = "";
    public UserId tUserId = null;

    public PayItemReq() {
    }

    /**
     * Parameter order matches tag order 0 to 7, which differs from the field declaration order.
     */
    public PayItemReq(UserId tUserId, String sOrderId, int iItemType, long lItemCount, int iTerminalType, int iPayChannel, int iExtendChannel, int iExtendChannel2) {
        this.tUserId = tUserId;
        this.sOrderId = sOrderId;
        this.iItemType = iItemType;
        this.lItemCount = lItemCount;
        this.iTerminalType = iTerminalType;
        this.iPayChannel = iPayChannel;
        this.iExtendChannel = iExtendChannel;
        this.iExtendChannel2 = iExtendChannel2;
    }

    public String className() {
        return "YaoGuo.PayItemReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PayItemReq";
    }

    public int getIExtendChannel() {
        return this.iExtendChannel;
    }

    public int getIExtendChannel2() {
        return this.iExtendChannel2;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public int getIPayChannel() {
        return this.iPayChannel;
    }

    public int getITerminalType() {
        return this.iTerminalType;
    }

    public long getLItemCount() {
        return this.lItemCount;
    }

    public String getSOrderId() {
        return this.sOrderId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setIExtendChannel(int iExtendChannel) {
        this.iExtendChannel = iExtendChannel;
    }

    public void setIExtendChannel2(int iExtendChannel2) {
        this.iExtendChannel2 = iExtendChannel2;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setIPayChannel(int iPayChannel) {
        this.iPayChannel = iPayChannel;
    }

    public void setITerminalType(int iTerminalType) {
        this.iTerminalType = iTerminalType;
    }

    public void setLItemCount(long lItemCount) {
        this.lItemCount = lItemCount;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        // Appends the fields in tag order, starting with the nested user struct.
        displayer.display((JceStruct) this.tUserId, "tUserId");
        displayer.display(this.sOrderId, "sOrderId");
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.lItemCount, "lItemCount");
        displayer.display(this.iTerminalType, "iTerminalType");
        displayer.display(this.iPayChannel, "iPayChannel");
        displayer.display(this.iExtendChannel, "iExtendChannel");
        displayer.display(this.iExtendChannel2, "iExtendChannel2");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PayItemReq payItemReq = (PayItemReq) obj;
        // Equal only when all eight fields match through JceUtil, checked in tag order and
        // stopping at the first difference.
        return com.duowan.taf.jce.JceUtil.equals(this.tUserId, payItemReq.tUserId) && com.duowan.taf.jce.JceUtil.equals((Object) this.sOrderId, (Object) payItemReq.sOrderId) && com.duowan.taf.jce.JceUtil.equals(this.iItemType, payItemReq.iItemType) && com.duowan.taf.jce.JceUtil.equals(this.lItemCount, payItemReq.lItemCount) && com.duowan.taf.jce.JceUtil.equals(this.iTerminalType, payItemReq.iTerminalType) && com.duowan.taf.jce.JceUtil.equals(this.iPayChannel, payItemReq.iPayChannel) && com.duowan.taf.jce.JceUtil.equals(this.iExtendChannel, payItemReq.iExtendChannel) && com.duowan.taf.jce.JceUtil.equals(this.iExtendChannel2, payItemReq.iExtendChannel2);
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
        // Reads tag 0 into a struct shaped by the static cache_tUserId template; every tag in this
        // method is read as optional.
        this.tUserId = (UserId) input.read((JceStruct) cache_tUserId, 0, false);
        this.sOrderId = input.readString(1, false);
        this.iItemType = input.read(this.iItemType, 2, false);
        // Each number passes its current value as the default, so missing tags 2 to 7 keep
        // whatever the object held before readFrom, for example 0 after the no-argument
        // constructor.
        this.lItemCount = input.read(this.lItemCount, 3, false);
        this.iTerminalType = input.read(this.iTerminalType, 4, false);
        this.iPayChannel = input.read(this.iPayChannel, 5, false);
        this.iExtendChannel = input.read(this.iExtendChannel, 6, false);
        this.iExtendChannel2 = input.read(this.iExtendChannel2, 7, false);
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream output) {
        // A null user or order id is omitted, so the receiver sees tag 0 or tag 1 as absent.
        if (this.tUserId != null) {
            output.write((JceStruct) this.tUserId, 0);
        }
        if (this.sOrderId != null) {
            output.write(this.sOrderId, 1);
        }
        // Tags 2 to 7 are always written, including zero values.
        output.write(this.iItemType, 2);
        output.write(this.lItemCount, 3);
        output.write(this.iTerminalType, 4);
        output.write(this.iPayChannel, 5);
        output.write(this.iExtendChannel, 6);
        output.write(this.iExtendChannel2, 7);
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
