/*
 * Describes a request to buy a lesson series in the JCE tag format, with a user id at tag 0 and
 * three int fields at tags 1 to 3. writeTo omits the user id when it is null and always writes the
 * ints. readFrom reads all four tags as optional, using the shared cache_tId prototype to build
 * the UserId. equals, clone and display follow the same field order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class PurchaseSeriesReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    /**
     * Null by default, so a fresh instance writes no tag 0.
     */
    public UserId tId = null;
    public int iSeriesID = 0;
    public int iPayType = 0;
    public int iTerminalType = 0;

    public String className() {
        return "YaoGuo.PurchaseSeriesReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PurchaseSeriesReq";
    }

    public PurchaseSeriesReq() {
    }

    /**
     * Keeps the given UserId by reference.
     */
    public PurchaseSeriesReq(UserId tId, int iSeriesID, int iPayType, int iTerminalType) {
        this.tId = tId;
        this.iSeriesID = iSeriesID;
        this.iPayType = iPayType;
        this.iTerminalType = iTerminalType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getISeriesID() {
        return this.iSeriesID;
    }

    public void setISeriesID(int iSeriesID) {
        this.iSeriesID = iSeriesID;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public int getITerminalType() {
        return this.iTerminalType;
    }

    public void setITerminalType(int iTerminalType) {
        this.iTerminalType = iTerminalType;
    }

    /**
     * Returns false for null; otherwise compares the four fields in tag order.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PurchaseSeriesReq purchaseSeriesReq = (PurchaseSeriesReq) obj;
        return JceUtil.equals(this.tId, purchaseSeriesReq.tId) && JceUtil.equals(this.iSeriesID, purchaseSeriesReq.iSeriesID) && JceUtil.equals(this.iPayType, purchaseSeriesReq.iPayType) && JceUtil.equals(this.iTerminalType, purchaseSeriesReq.iTerminalType);
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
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
     * Shallow copy: the UserId object is shared with the original.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (PurchaseSeriesReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A default instance writes only tags 1 to 3, each holding 0, because tId is null.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        UserId userId = this.tId;
        if (userId != null) {
            out.write(userId, 0);
        }
        out.write(this.iSeriesID, 1);
        out.write(this.iPayType, 2);
        out.write(this.iTerminalType, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // All tags are optional; an absent numeric tag keeps the field's current value, passed in
        // here as the fallback.
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.iSeriesID = in.read(this.iSeriesID, 1, false);
        this.iPayType = in.read(this.iPayType, 2, false);
        this.iTerminalType = in.read(this.iTerminalType, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.tId, "tId");
        formatter.display(this.iSeriesID, "iSeriesID");
        formatter.display(this.iPayType, "iPayType");
        formatter.display(this.iTerminalType, "iTerminalType");
    }
}
