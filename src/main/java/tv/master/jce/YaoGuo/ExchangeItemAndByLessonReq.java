package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * A request with a UserId plus nine flat fields. Only tId and sMD5 can be null, and writeTo skips
 * them when they are.
 */
public final class ExchangeItemAndByLessonReq extends JceStruct implements Cloneable {
    /**
     * This field is static, so every readFrom call of this class passes the same UserId object for
     * number 0.
     */
    static UserId cachedTId = new UserId();
    public UserId tId = null;
    public long lUid = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public int iType = 0;
    public int iID = 0;
    public String sMD5 = "";
    public int iTerminalType = 0;
    public int iDepositChannels = 0;
    public int iCashCount = 0;

    public String className() {
        return "YaoGuo.ExchangeItemAndByLessonReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ExchangeItemAndByLessonReq";
    }

    public ExchangeItemAndByLessonReq() {
    }

    /**
     * Arguments are stored as given, null included, in field declaration order.
     */
    public ExchangeItemAndByLessonReq(UserId tId, long lUid, int iItemType, int iItemCount, int iType, int iID, String sMD5, int iTerminalType, int iDepositChannels, int iCashCount) {
        this.tId = tId;
        this.lUid = lUid;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iType = iType;
        this.iID = iID;
        this.sMD5 = sMD5;
        this.iTerminalType = iTerminalType;
        this.iDepositChannels = iDepositChannels;
        this.iCashCount = iCashCount;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIID() {
        return this.iID;
    }

    public void setIID(int iID) {
        this.iID = iID;
    }

    public String getSMD5() {
        return this.sMD5;
    }

    public void setSMD5(String sMD5) {
        this.sMD5 = sMD5;
    }

    public int getITerminalType() {
        return this.iTerminalType;
    }

    public void setITerminalType(int iTerminalType) {
        this.iTerminalType = iTerminalType;
    }

    public int getIDepositChannels() {
        return this.iDepositChannels;
    }

    public void setIDepositChannels(int iDepositChannels) {
        this.iDepositChannels = iDepositChannels;
    }

    public int getICashCount() {
        return this.iCashCount;
    }

    public void setICashCount(int iCashCount) {
        this.iCashCount = iCashCount;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ExchangeItemAndByLessonReq exchangeItemAndByLessonReq = (ExchangeItemAndByLessonReq) obj;
        // A null argument gives false. All ten fields take part, so two requests differing only in
        // iCashCount are unequal.
        return e.a(this.tId, exchangeItemAndByLessonReq.tId) && e.a(this.lUid, exchangeItemAndByLessonReq.lUid) && e.a(this.iItemType, exchangeItemAndByLessonReq.iItemType) && e.a(this.iItemCount, exchangeItemAndByLessonReq.iItemCount) && e.a(this.iType, exchangeItemAndByLessonReq.iType) && e.a(this.iID, exchangeItemAndByLessonReq.iID) && e.a((Object) this.sMD5, (Object) exchangeItemAndByLessonReq.sMD5) && e.a(this.iTerminalType, exchangeItemAndByLessonReq.iTerminalType) && e.a(this.iDepositChannels, exchangeItemAndByLessonReq.iDepositChannels) && e.a(this.iCashCount, exchangeItemAndByLessonReq.iCashCount);
    }

    /**
     * Every instance hashes to 0 and each call prints a stack trace, so these requests all share
     * one bucket in hash-based collections.
     */
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow and shares tId with the original. Changing the copy's UserId also
     * changes the original's.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(d out) {
        if (this.tId != null) {
            out.a(this.tId, 0);
        }
        out.a(this.lUid, 1);
        out.a(this.iItemType, 2);
        out.a(this.iItemCount, 3);
        out.a(this.iType, 4);
        out.a(this.iID, 5);
        if (this.sMD5 != null) {
            out.c(this.sMD5, 6);
        }
        out.a(this.iTerminalType, 7);
        out.a(this.iDepositChannels, 8);
        out.a(this.iCashCount, 9);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(c in) {
        // All ten reads pass false. Each primitive read passes the field's current value along
        // with its number.
        this.tId = (UserId) in.b(cachedTId, 0, false);
        this.lUid = in.a(this.lUid, 1, false);
        this.iItemType = in.a(this.iItemType, 2, false);
        this.iItemCount = in.a(this.iItemCount, 3, false);
        this.iType = in.a(this.iType, 4, false);
        this.iID = in.a(this.iID, 5, false);
        this.sMD5 = in.a(6, false);
        this.iTerminalType = in.a(this.iTerminalType, 7, false);
        this.iDepositChannels = in.a(this.iDepositChannels, 8, false);
        this.iCashCount = in.a(this.iCashCount, 9, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        b printer = new b(builder, level);
        printer.a(this.tId, "tId");
        printer.a(this.lUid, "lUid");
        printer.a(this.iItemType, "iItemType");
        printer.a(this.iItemCount, "iItemCount");
        printer.a(this.iType, "iType");
        printer.a(this.iID, "iID");
        printer.a(this.sMD5, "sMD5");
        printer.a(this.iTerminalType, "iTerminalType");
        printer.a(this.iDepositChannels, "iDepositChannels");
        printer.a(this.iCashCount, "iCashCount");
    }
}
