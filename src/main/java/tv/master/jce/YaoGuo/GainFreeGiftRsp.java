/*
 * Holds a six-field reply, made of five numbers and a message string, as a TAF JCE struct. writeTo
 * emits the fields under tags 0 to 5, and readFrom reads the same tags in the same order, so any
 * change to one must be matched in the other. Only the message can be missing from the encoded
 * form, and only when it is null. The constructor, getters and setters just store or return the
 * public fields, and display prints them by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GainFreeGiftRsp extends JceStruct implements Cloneable {

    public int retCode = 0;

    public long giftId = 0L;

    public int giftCount = 0;

    public int gainedCount = 0;

    public int remainCount = 0;

    /**
     * Empty rather than null by default; writeTo drops only a null message, so an empty one is
     * still encoded under tag 5.
     */
    public String message = "";

    public GainFreeGiftRsp() {
    }

    /**
     * Stores each argument unchanged; passing null for message makes writeTo skip tag 5 for this
     * reply.
     */
    public GainFreeGiftRsp(int retCode, long giftId, int giftCount, int gainedCount, int remainCount, String message) {
        this.retCode = retCode;
        this.giftId = giftId;
        this.giftCount = giftCount;
        this.gainedCount = gainedCount;
        this.remainCount = remainCount;
        this.message = message;
    }

    public String className() {
        return "YaoGuo.GainFreeGiftRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GainFreeGiftRsp";
    }

    public int getRetCode() {
        return this.retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public long getGiftId() {
        return this.giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public int getGiftCount() {
        return this.giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getGainedCount() {
        return this.gainedCount;
    }

    public void setGainedCount(int gainedCount) {
        this.gainedCount = gainedCount;
    }

    public int getRemainCount() {
        return this.remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GainFreeGiftRsp t = (GainFreeGiftRsp) o;
        // Compares all six fields through JceUtil.equals, so replies that differ only in message
        // are not equal.
        return (com.duowan.taf.jce.JceUtil.equals(this.retCode, t.retCode)) && (com.duowan.taf.jce.JceUtil.equals(this.giftId, t.giftId)) && (com.duowan.taf.jce.JceUtil.equals(this.giftCount, t.giftCount)) && (com.duowan.taf.jce.JceUtil.equals(this.gainedCount, t.gainedCount)) && (com.duowan.taf.jce.JceUtil.equals(this.remainCount, t.remainCount)) && (com.duowan.taf.jce.JceUtil.equals(this.message, t.message));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // The numeric fields are written unconditionally, so output from this method always
        // carries tags 0 to 4, even when a count is 0.
        _os.write(this.retCode, 0);
        _os.write(this.giftId, 1);
        _os.write(this.giftCount, 2);
        _os.write(this.gainedCount, 3);
        _os.write(this.remainCount, 4);
        // The null check is the only case where this struct writes fewer than six tags.
        if (null != this.message) {
            _os.write(this.message, 5);
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Each primitive read uses the current field value as its fallback, so a reply missing tag
        // 1 leaves giftId as it was before (0 on a fresh instance).
        this.retCode = _is.read(this.retCode, 0, false);
        this.giftId = _is.read(this.giftId, 1, false);
        this.giftCount = _is.read(this.giftCount, 2, false);
        this.gainedCount = _is.read(this.gainedCount, 3, false);
        this.remainCount = _is.read(this.remainCount, 4, false);
        // Tag 5 is read with required set to false, so a reply without a message still decodes its
        // five numbers.
        this.message = _is.readString(5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Labels match the field names, so renaming a field without updating its label makes the
        // debug text disagree with the code.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.retCode, "retCode");
        _ds.display(this.giftId, "giftId");
        _ds.display(this.giftCount, "giftCount");
        _ds.display(this.gainedCount, "gainedCount");
        _ds.display(this.remainCount, "remainCount");
        _ds.display(this.message, "message");
    }

}
