/*
 * Holds one gift record (a time, a gift name and count, a sender name, two long amounts and a
 * type) and converts it to and from tagged Jce binary under tags 0 to 6, with display rendering
 * the same fields as named text in that order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GiftDetailNode extends JceStruct implements Cloneable {
    /**
     * Tag 0; a long, so it takes the long overloads of write and read.
     */
    public long lGetTime = 0;
    /**
     * Starts empty, so a fresh node still writes tag 1 as an empty string.
     */
    public String sGiftName = "";
    public int iGiftNum = 0;
    public String sSendName = "";
    /**
     * Declared long, so tag 4 is written and read through the long overloads, as is iUsd at tag 5.
     */
    public long iMcoin = 0;
    public long iUsd = 0;
    public int iGiftType = 0;

    public String className() {
        return "YaoGuo.GiftDetailNode";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GiftDetailNode";
    }

    public GiftDetailNode() {
    }

    /**
     * Takes the seven values in tag order and stores them unchecked; a null name makes writeTo
     * omit tag 1 or tag 3.
     */
    public GiftDetailNode(long lGetTime, String sGiftName, int iGiftNum, String sSendName, long iMcoin, long iUsd, int iGiftType) {
        this.lGetTime = lGetTime;
        this.sGiftName = sGiftName;
        this.iGiftNum = iGiftNum;
        this.sSendName = sSendName;
        this.iMcoin = iMcoin;
        this.iUsd = iUsd;
        this.iGiftType = iGiftType;
    }

    public long getLGetTime() {
        return this.lGetTime;
    }

    public void setLGetTime(long lGetTime) {
        this.lGetTime = lGetTime;
    }

    public String getSGiftName() {
        return this.sGiftName;
    }

    public void setSGiftName(String sGiftName) {
        this.sGiftName = sGiftName;
    }

    public int getIGiftNum() {
        return this.iGiftNum;
    }

    public void setIGiftNum(int iGiftNum) {
        this.iGiftNum = iGiftNum;
    }

    public String getSSendName() {
        return this.sSendName;
    }

    public void setSSendName(String sSendName) {
        this.sSendName = sSendName;
    }

    public long getIMcoin() {
        return this.iMcoin;
    }

    public void setIMcoin(long iMcoin) {
        this.iMcoin = iMcoin;
    }

    public long getIUsd() {
        return this.iUsd;
    }

    public void setIUsd(long iUsd) {
        this.iUsd = iUsd;
    }

    public int getIGiftType() {
        return this.iGiftType;
    }

    public void setIGiftType(int iGiftType) {
        this.iGiftType = iGiftType;
    }

    /**
     * True only when all seven fields match through JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GiftDetailNode other = (GiftDetailNode) o;
            return JceUtil.equals(this.lGetTime, other.lGetTime) && JceUtil.equals(this.sGiftName, other.sGiftName) && JceUtil.equals(this.iGiftNum, other.iGiftNum) && JceUtil.equals(this.sSendName, other.sSendName) && JceUtil.equals(this.iMcoin, other.iMcoin) && JceUtil.equals(this.iUsd, other.iUsd) && JceUtil.equals(this.iGiftType, other.iGiftType);
        }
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
     * Fields are primitives and Strings only, so the shallow copy from Object.clone leaves the two
     * nodes independent once either is reassigned.
     */
    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return cloned;
    }

    /**
     * Numbers at tags 0, 2, 4, 5 and 6 are written every time, 0 included; the two names are
     * written only when non-null.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.lGetTime, 0);
        // A null sGiftName leaves tag 1 out, so a reader sees the name as absent rather than
        // empty.
        if (this.sGiftName != null) {
            outputStream.write(this.sGiftName, 1);
        }

        outputStream.write(this.iGiftNum, 2);
        if (this.sSendName != null) {
            outputStream.write(this.sSendName, 3);
        }

        outputStream.write(this.iMcoin, 4);
        outputStream.write(this.iUsd, 5);
        outputStream.write(this.iGiftType, 6);
    }

    /**
     * Each read is optional; numeric reads fall back to the field's current value, so decoding a
     * record without tag 2 into a fresh node leaves iGiftNum at 0.
     */
    public void readFrom(JceInputStream inputStream) {
        this.lGetTime = inputStream.read(this.lGetTime, 0, false);
        // Unlike the numeric reads, string reads get no fallback, so the old name is not kept.
        this.sGiftName = inputStream.readString(1, false);
        this.iGiftNum = inputStream.read(this.iGiftNum, 2, false);
        this.sSendName = inputStream.readString(3, false);
        this.iMcoin = inputStream.read(this.iMcoin, 4, false);
        this.iUsd = inputStream.read(this.iUsd, 5, false);
        this.iGiftType = inputStream.read(this.iGiftType, 6, false);
    }

    /**
     * Adds the seven name-value pairs to builder at the given level, ordered as the tags are
     * written.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lGetTime, "lGetTime");
        displayer.display(this.sGiftName, "sGiftName");
        displayer.display(this.iGiftNum, "iGiftNum");
        displayer.display(this.sSendName, "sSendName");
        displayer.display(this.iMcoin, "iMcoin");
        displayer.display(this.iUsd, "iUsd");
        displayer.display(this.iGiftType, "iGiftType");
    }
}
