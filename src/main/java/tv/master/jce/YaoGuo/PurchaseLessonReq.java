/*
 * Describes a request to buy a lesson, encoded in the JCE tag format with tags 0 to 6. Unlike the
 * punishment messages, readFrom marks every tag optional, so a message missing any tag still
 * decodes without error. writeTo skips the user id and the two strings when they are null, and
 * display prints the fields in tag order. cache_tId is a shared prototype that tells readFrom to
 * build a UserId for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class PurchaseLessonReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    /**
     * Null by default, in which case writeTo omits tag 0.
     */
    public UserId tId = null;
    public int iLessonId = 0;
    /**
     * Starts as an empty string, which is still written; only null is skipped. sMD5 below follows
     * the same rule.
     */
    public String sOrderId = "";
    public int iPayType = 0;
    public int iTerminalType = 0;
    public String sMD5 = "";
    public int iItemType = 0;

    public String className() {
        return "YaoGuo.PurchaseLessonReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PurchaseLessonReq";
    }

    public PurchaseLessonReq() {
    }

    /**
     * Keeps the given UserId by reference; it is not copied.
     */
    public PurchaseLessonReq(UserId tId, int iLessonId, String sOrderId, int iPayType, int iTerminalType, String sMD5, int iItemType) {
        this.tId = tId;
        this.iLessonId = iLessonId;
        this.sOrderId = sOrderId;
        this.iPayType = iPayType;
        this.iTerminalType = iTerminalType;
        this.sMD5 = sMD5;
        this.iItemType = iItemType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public String getSOrderId() {
        return this.sOrderId;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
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

    public String getSMD5() {
        return this.sMD5;
    }

    public void setSMD5(String sMD5) {
        this.sMD5 = sMD5;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    /**
     * Returns false for null; otherwise compares all seven fields in tag order, stopping at the
     * first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PurchaseLessonReq purchaseLessonReq = (PurchaseLessonReq) obj;
        return JceUtil.equals(this.tId, purchaseLessonReq.tId) && JceUtil.equals(this.iLessonId, purchaseLessonReq.iLessonId) && JceUtil.equals(this.sOrderId, purchaseLessonReq.sOrderId) && JceUtil.equals(this.iPayType, purchaseLessonReq.iPayType) && JceUtil.equals(this.iTerminalType, purchaseLessonReq.iTerminalType) && JceUtil.equals(this.sMD5, purchaseLessonReq.sMD5) && JceUtil.equals(this.iItemType, purchaseLessonReq.iItemType);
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
     * Shallow copy, so the copy and the original share the same UserId object.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (PurchaseLessonReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Writes tags 0 to 6 in order. tId, sOrderId and sMD5 are each copied to a local and written
     * only when non-null, while the four ints are written unconditionally. An instance built with
     * the no-argument constructor therefore emits tags 1 to 6, with empty strings at tags 2 and 5.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        UserId userId = this.tId;
        if (userId != null) {
            out.write(userId, 0);
        }
        out.write(this.iLessonId, 1);
        String orderId = this.sOrderId;
        if (orderId != null) {
            out.write(orderId, 2);
        }
        out.write(this.iPayType, 3);
        out.write(this.iTerminalType, 4);
        String md5 = this.sMD5;
        if (md5 != null) {
            out.write(md5, 5);
        }
        out.write(this.iItemType, 6);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Every tag here is optional. The numeric reads pass the current value as the fallback, so
        // an absent tag keeps the field's previous value, for example 0 on a fresh instance.
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.iLessonId = in.read(this.iLessonId, 1, false);
        this.sOrderId = in.readString(2, false);
        this.iPayType = in.read(this.iPayType, 3, false);
        this.iTerminalType = in.read(this.iTerminalType, 4, false);
        this.sMD5 = in.readString(5, false);
        this.iItemType = in.read(this.iItemType, 6, false);
    }

    /**
     * Appends the seven fields by name at the given indent level, in tag order.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.tId, "tId");
        formatter.display(this.iLessonId, "iLessonId");
        formatter.display(this.sOrderId, "sOrderId");
        formatter.display(this.iPayType, "iPayType");
        formatter.display(this.iTerminalType, "iTerminalType");
        formatter.display(this.sMD5, "sMD5");
        formatter.display(this.iItemType, "iItemType");
    }
}
