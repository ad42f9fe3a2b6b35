/*
 * Carries a deposit request with the same order, item, expiry, terminal and channel data as the
 * deposit record, but the user is a nested UserId struct rather than a bare number. writeTo and
 * readFrom map the fields to tags 0 to 8 in the same order, and the nested user is encoded as a
 * struct at tag 0. The static cacheTUserId is shared by every instance and is only passed to the
 * stream when decoding tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 充值接口请求包
 */
public final class DepositItemReq extends JceStruct implements Cloneable {

    /**
     * 用户uid
     */
    static UserId cacheTUserId = new UserId();
    /**
     * Starts as null, so a request built with the no-argument constructor carries no user until
     * one is set. Until then, writeTo omits tag 0.
     */
    public UserId tUserId = null;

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

    public String className() {
        return "YaoGuo.DepositItemReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DepositItemReq";
    }

    public DepositItemReq() {
    }

    /**
     * Keeps the passed UserId reference itself, so later changes to that object are seen by this
     * request. A null user or order id is accepted and is skipped by writeTo.
     */
    public DepositItemReq(UserId tUserId, String sOrderId, int iItemType, long lItemCount, int iExpireTime, int iTerminalType, int iDepositChannel, int iExtendChannel, int iExtendChannel2) {
        this.tUserId = tUserId;
        this.sOrderId = sOrderId;
        this.iItemType = iItemType;
        this.lItemCount = lItemCount;
        this.iExpireTime = iExpireTime;
        this.iTerminalType = iTerminalType;
        this.iDepositChannel = iDepositChannel;
        this.iExtendChannel = iExtendChannel;
        this.iExtendChannel2 = iExtendChannel2;
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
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
     * Returns false for null. Otherwise it compares the nested user and the eight other fields
     * pairwise through JceUtil.equals; how two UserId values compare is decided by that call.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DepositItemReq other = (DepositItemReq) o;
        return (JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.sOrderId, other.sOrderId) && JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.lItemCount, other.lItemCount) && JceUtil.equals(this.iExpireTime, other.iExpireTime) && JceUtil.equals(this.iTerminalType, other.iTerminalType) && JceUtil.equals(this.iDepositChannel, other.iDepositChannel) && JceUtil.equals(this.iExtendChannel, other.iExtendChannel) && JceUtil.equals(this.iExtendChannel2, other.iExtendChannel2));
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
     * Returns whatever super.clone() produces. If CloneNotSupportedException is caught, the assert
     * fires only with assertions enabled, and otherwise the result is null.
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
     * Field order and tag numbers here must mirror readFrom exactly, because decoding pairs values
     * by tag and expects the same type at each one.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // The nested user and the order id are written only when non-null, so tags 0 and 1 may be
        // absent. The numeric fields at tags 2 to 8 are always written.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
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

    @Override
    public void readFrom(JceInputStream _is) {
        // The shared cacheTUserId is passed as the template that tells the stream which struct
        // type to decode at tag 0. The returned object is cast back to UserId and replaces any
        // previous tUserId.
        this.tUserId = (UserId) _is.read(cacheTUserId, 0, false);
        this.sOrderId = _is.readString(1, false);
        // Each numeric read passes the field's own value, which picks the overload for its type
        // and is what the field keeps if the tag is missing.
        this.iItemType = _is.read(this.iItemType, 2, false);
        this.lItemCount = _is.read(this.lItemCount, 3, false);
        this.iExpireTime = _is.read(this.iExpireTime, 4, false);
        this.iTerminalType = _is.read(this.iTerminalType, 5, false);
        this.iDepositChannel = _is.read(this.iDepositChannel, 6, false);
        this.iExtendChannel = _is.read(this.iExtendChannel, 7, false);
        this.iExtendChannel2 = _is.read(this.iExtendChannel2, 8, false);
    }

    /**
     * Appends each field with its name in tag order, starting with the nested user, at indentation
     * level _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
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
