/*
 * Holds seven numeric results, one long and six int, as tags 0 to 6 of a JCE struct. It has no
 * object fields, so there is no static cache and no null check. writeTo always writes all seven
 * tags in order, and readFrom reads them back with the same numbers, passing each field's current
 * value. equals compares all seven, and display prints them in the same sequence. The long context
 * on tag 1 has the same name and type as the tag-1 field of ConsumeGiftReq.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ConsumeGiftRsp extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.ConsumeGiftRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ConsumeGiftRsp";
    }

    /**
     * All fields default to 0, so a no-arg instance writes seven zero-valued tags.
     */
    public int payRetCode = 0;
    public long context = 0;
    public int itemType = 0;
    public int itemConsumeCount = 0;
    public int giftId = 0;
    public int giftConsumeCount = 0;
    public int giftBalance = 0;

    public ConsumeGiftRsp() {
    }

    /**
     * Parameters follow tag order, from payRetCode at tag 0 to giftBalance at tag 6.
     */
    public ConsumeGiftRsp(int payRetCode, long context, int itemType, int itemConsumeCount, int giftId, int giftConsumeCount, int giftBalance) {
        this.payRetCode = payRetCode;
        this.context = context;
        this.itemType = itemType;
        this.itemConsumeCount = itemConsumeCount;
        this.giftId = giftId;
        this.giftConsumeCount = giftConsumeCount;
        this.giftBalance = giftBalance;
    }

    public int getPayRetCode() {
        return this.payRetCode;
    }

    public void setPayRetCode(int payRetCode) {
        this.payRetCode = payRetCode;
    }

    public long getContext() {
        return this.context;
    }

    public void setContext(long context) {
        this.context = context;
    }

    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemConsumeCount() {
        return this.itemConsumeCount;
    }

    public void setItemConsumeCount(int itemConsumeCount) {
        this.itemConsumeCount = itemConsumeCount;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftConsumeCount() {
        return this.giftConsumeCount;
    }

    public void setGiftConsumeCount(int giftConsumeCount) {
        this.giftConsumeCount = giftConsumeCount;
    }

    public int getGiftBalance() {
        return this.giftBalance;
    }

    public void setGiftBalance(int giftBalance) {
        this.giftBalance = giftBalance;
    }


    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            return false;
        }
        ConsumeGiftRsp consumeGiftRsp = (ConsumeGiftRsp) obj;
        // Every pair must match, so two responses that are equal in all fields but giftBalance (5
        // versus 4) compare unequal.
        if (!(JceUtil.equals(this.payRetCode, consumeGiftRsp.payRetCode) && JceUtil.equals(this.context, consumeGiftRsp.context) && JceUtil.equals(this.itemType, consumeGiftRsp.itemType) && JceUtil.equals(this.itemConsumeCount, consumeGiftRsp.itemConsumeCount) && JceUtil.equals(this.giftId, consumeGiftRsp.giftId) && JceUtil.equals(this.giftConsumeCount, consumeGiftRsp.giftConsumeCount) && JceUtil.equals(this.giftBalance, consumeGiftRsp.giftBalance))) {
            result = false;
        }
        return result;
    }


    // No key fields are defined, so every instance hashes to 0.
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
     * The class implements Cloneable, so the catch is not expected to run. If it did, null would
     * be returned when assertions are disabled.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // Written unconditionally because int and long fields cannot be null. For example, giftId
        // 12 with giftConsumeCount 3 becomes tag 4 = 12 and tag 5 = 3.
        writer.write(this.payRetCode, 0);
        writer.write(this.context, 1);
        writer.write(this.itemType, 2);
        writer.write(this.itemConsumeCount, 3);
        writer.write(this.giftId, 4);
        writer.write(this.giftConsumeCount, 5);
        writer.write(this.giftBalance, 6);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Tags here pair one for one with writeTo. context is the only long, so its read resolves
        // to the long overload through the field's declared type.
        this.payRetCode = reader.read(this.payRetCode, 0, false);
        this.context = reader.read(this.context, 1, false);
        this.itemType = reader.read(this.itemType, 2, false);
        this.itemConsumeCount = reader.read(this.itemConsumeCount, 3, false);
        this.giftId = reader.read(this.giftId, 4, false);
        this.giftConsumeCount = reader.read(this.giftConsumeCount, 5, false);
        this.giftBalance = reader.read(this.giftBalance, 6, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.payRetCode, "payRetCode");
        formatter.display(this.context, "context");
        formatter.display(this.itemType, "itemType");
        formatter.display(this.itemConsumeCount, "itemConsumeCount");
        formatter.display(this.giftId, "giftId");
        formatter.display(this.giftConsumeCount, "giftConsumeCount");
        formatter.display(this.giftBalance, "giftBalance");
    }
}
