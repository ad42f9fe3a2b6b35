/*
 * Holds one deposit record as a Jce struct that serializes itself by tag number: user id, order
 * id, item type and count, expiry, terminal type and three channel codes. writeTo puts each field
 * under a fixed tag from 0 to 8, and readFrom reads the same tags back into the same fields. The
 * two methods must keep matching tags and types, or a record will not round-trip. display prints
 * the fields by name, and equals compares all nine fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 充值结构体
 */
public final class DepositInfo extends JceStruct implements Cloneable {

    /**
     * 用户uid
     */
    public long lUid = 0;

    /**
     * 充值订单号
     */
    public String sOrderId = "";

    /**
     * 充值物品类型
     */
    public int iItemType = 0;

    /**
     * 数量
     */
    public long lItemCount = 0;

    /**
     * 过期时间
     */
    public int iExpireTime = 0;

    /**
     * 终端类型
     */
    public int iTerminalType = 0;

    /**
     * 充值渠道
     */
    public int iDepositChannel = 0;

    /**
     * 扩展渠道
     */
    public int iExtendChannel = 0;

    /**
     * 扩展渠道2
     */
    public int iExtendChannel2 = 0;

    /**
     * Returns the struct name in module.Struct form, as opposed to the Java package name that
     * fullClassName returns.
     */
    public String className() {
        return "YaoGuo.DepositInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DepositInfo";
    }

    public DepositInfo() {
    }

    /**
     * Stores every argument as given, with no checks. A null sOrderId is accepted here and is
     * later left out by writeTo.
     */
    public DepositInfo(long lUid, String sOrderId, int iItemType, long lItemCount, int iExpireTime, int iTerminalType, int iDepositChannel, int iExtendChannel, int iExtendChannel2) {
        this.lUid = lUid;
        this.sOrderId = sOrderId;
        this.iItemType = iItemType;
        this.lItemCount = lItemCount;
        this.iExpireTime = iExpireTime;
        this.iTerminalType = iTerminalType;
        this.iDepositChannel = iDepositChannel;
        this.iExtendChannel = iExtendChannel;
        this.iExtendChannel2 = iExtendChannel2;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSOrderId() {
        return sOrderId;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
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

    public int getIExpireTime() {
        return iExpireTime;
    }

    public void setIExpireTime(int iExpireTime) {
        this.iExpireTime = iExpireTime;
    }

    public int getITerminalType() {
        return iTerminalType;
    }

    public void setITerminalType(int iTerminalType) {
        this.iTerminalType = iTerminalType;
    }

    public int getIDepositChannel() {
        return iDepositChannel;
    }

    public void setIDepositChannel(int iDepositChannel) {
        this.iDepositChannel = iDepositChannel;
    }

    public int getIExtendChannel() {
        return iExtendChannel;
    }

    public void setIExtendChannel(int iExtendChannel) {
        this.iExtendChannel = iExtendChannel;
    }

    public int getIExtendChannel2() {
        return iExtendChannel2;
    }

    public void setIExtendChannel2(int iExtendChannel2) {
        this.iExtendChannel2 = iExtendChannel2;
    }

    /**
     * Returns false for null. Otherwise it compares each of the nine fields pairwise through
     * JceUtil.equals, and the && chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DepositInfo other = (DepositInfo) o;
        return (JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sOrderId, other.sOrderId) && JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.lItemCount, other.lItemCount) && JceUtil.equals(this.iExpireTime, other.iExpireTime) && JceUtil.equals(this.iTerminalType, other.iTerminalType) && JceUtil.equals(this.iDepositChannel, other.iDepositChannel) && JceUtil.equals(this.iExtendChannel, other.iExtendChannel) && JceUtil.equals(this.iExtendChannel2, other.iExtendChannel2));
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

    /**
     * Delegates to super.clone(). The assert only fires when assertions are enabled; otherwise a
     * caught CloneNotSupportedException makes the method return null.
     */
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
     * Writes fields in tag order 0 to 8. Readers match fields by tag, so changing a tag number or
     * a field's type breaks decoding of data written by the other side.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null order id is skipped entirely, so tag 1 is absent from the output rather than
        // encoded as an empty value.
        if (this.sOrderId != null) {
            _os.write(this.sOrderId, 1);
        }
        _os.write(this.iItemType, 2);
        _os.write(this.lItemCount, 3);
        _os.write(this.iExpireTime, 4);
        _os.write(this.iTerminalType, 5);
        _os.write(this.iDepositChannel, 6);
        _os.write(this.iExtendChannel, 7);
        _os.write(this.iExtendChannel2, 8);
    }

    /**
     * Each read is optional (false), so a missing tag leaves the field at the value passed in,
     * which is its current value. For example, a stream holding only tags 0 and 3 updates lUid and
     * lItemCount and leaves the other numeric fields as they were.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        // Unlike the numeric reads, this string read takes no current value. What sOrderId gets
        // when tag 1 is absent therefore depends on JceInputStream.readString, not on this object.
        this.sOrderId = _is.readString(1, false);
        this.iItemType = _is.read(this.iItemType, 2, false);
        this.lItemCount = _is.read(this.lItemCount, 3, false);
        this.iExpireTime = _is.read(this.iExpireTime, 4, false);
        this.iTerminalType = _is.read(this.iTerminalType, 5, false);
        this.iDepositChannel = _is.read(this.iDepositChannel, 6, false);
        this.iExtendChannel = _is.read(this.iExtendChannel, 7, false);
        this.iExtendChannel2 = _is.read(this.iExtendChannel2, 8, false);
    }

    /**
     * Appends each field with its name at indentation level _level through one JceDisplayer, in
     * the same order as the tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sOrderId, "sOrderId");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.lItemCount, "lItemCount");
        _ds.display(this.iExpireTime, "iExpireTime");
        _ds.display(this.iTerminalType, "iTerminalType");
        _ds.display(this.iDepositChannel, "iDepositChannel");
        _ds.display(this.iExtendChannel, "iExtendChannel");
        _ds.display(this.iExtendChannel2, "iExtendChannel2");
    }

}
