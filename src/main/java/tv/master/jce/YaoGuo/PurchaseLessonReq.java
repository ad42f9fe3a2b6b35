package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Wire message with fields 0 to 6; writeTo and readFrom must use the same number for each field.
 */
public final class PurchaseLessonReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance, used only as an argument when reading tId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int iLessonId = 0;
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
     * Values are stored as given. A null tId, sOrderId or sMD5 is left out by writeTo.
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

    @Override
    public boolean equals(Object obj) {
        // Null gives false. Any other object must be a PurchaseLessonReq, or the cast throws
        // ClassCastException.
        if (obj == null) {
            return false;
        }
        PurchaseLessonReq purchaseLessonReq = (PurchaseLessonReq) obj;
        return e.a(this.tId, purchaseLessonReq.tId) && e.a(this.iLessonId, purchaseLessonReq.iLessonId) && e.a(this.sOrderId, purchaseLessonReq.sOrderId) && e.a(this.iPayType, purchaseLessonReq.iPayType) && e.a(this.iTerminalType, purchaseLessonReq.iTerminalType) && e.a(this.sMD5, purchaseLessonReq.sMD5) && e.a(this.iItemType, purchaseLessonReq.iItemType);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0 and each call prints a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the tId object with the original.
            return (PurchaseLessonReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(d out) {
        // tId is written only when non-null. The int fields are written on every call.
        UserId userId = this.tId;
        if (userId != null) {
            out.a(userId, 0);
        }
        out.a(this.iLessonId, 1);
        String orderId = this.sOrderId;
        if (orderId != null) {
            out.c(orderId, 2);
        }
        out.a(this.iPayType, 3);
        out.a(this.iTerminalType, 4);
        String md5 = this.sMD5;
        if (md5 != null) {
            out.c(md5, 5);
        }
        out.a(this.iItemType, 6);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(c in) {
        // Every field here is read with false, including tId.
        this.tId = (UserId) in.b(cache_tId, 0, false);
        this.iLessonId = in.a(this.iLessonId, 1, false);
        this.sOrderId = in.a(2, false);
        this.iPayType = in.a(this.iPayType, 3, false);
        this.iTerminalType = in.a(this.iTerminalType, 4, false);
        this.sMD5 = in.a(5, false);
        this.iItemType = in.a(this.iItemType, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        b formatter = new b(builder, level);
        formatter.a(this.tId, "tId");
        formatter.a(this.iLessonId, "iLessonId");
        formatter.a(this.sOrderId, "sOrderId");
        formatter.a(this.iPayType, "iPayType");
        formatter.a(this.iTerminalType, "iTerminalType");
        formatter.a(this.sMD5, "sMD5");
        formatter.a(this.iItemType, "iItemType");
    }
}
