/*
 * Holds a request to exchange an item as a JCE struct on tags 0 to 9. It carries a user identity,
 * the item type and count, a type and ID, an MD5 string, a terminal type, a deposit channel and a
 * cash count. writeTo and readFrom walk the fields in the same tag order, and the two must stay
 * aligned for a round trip to restore every value. Only tId and sMD5 can be left out of the
 * output, when null; the eight numeric fields are always written. A static UserId prototype is
 * handed to the stream when tag 0 is read.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ExchangeItemAndByLessonReq extends JceStruct implements Cloneable {
    /**
     * One shared UserId passed to every readFrom call as the template for tag 0.
     */
    static UserId cachedTId = new UserId();
    /**
     * Null by default, so a freshly built request writes no tag 0 unless tId is set.
     */
    public UserId tId = null;
    public long lUid = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public int iType = 0;
    public int iID = 0;
    /**
     * Starts empty rather than null, so tag 6 is written unless sMD5 is set to null explicitly.
     */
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
        // All ten fields must match, checked in tag order; evaluation stops at the first field
        // that differs.
        return JceUtil.equals(this.tId, exchangeItemAndByLessonReq.tId) && JceUtil.equals(this.lUid, exchangeItemAndByLessonReq.lUid) && JceUtil.equals(this.iItemType, exchangeItemAndByLessonReq.iItemType) && JceUtil.equals(this.iItemCount, exchangeItemAndByLessonReq.iItemCount) && JceUtil.equals(this.iType, exchangeItemAndByLessonReq.iType) && JceUtil.equals(this.iID, exchangeItemAndByLessonReq.iID) && JceUtil.equals((Object) this.sMD5, (Object) exchangeItemAndByLessonReq.sMD5) && JceUtil.equals(this.iTerminalType, exchangeItemAndByLessonReq.iTerminalType) && JceUtil.equals(this.iDepositChannels, exchangeItemAndByLessonReq.iDepositChannels) && JceUtil.equals(this.iCashCount, exchangeItemAndByLessonReq.iCashCount);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Returns 0 for every request, after printing a stack trace, since no key fields are
        // defined for hashing.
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
            // Shallow copy: the clone shares its tId object with the original, so changes to that
            // UserId show in both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // Example: a request with tId and sMD5 both null writes only tags 1 to 5 and 7 to 9, eight
        // fields in all.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        // Numeric fields are written even at their default 0, so they are never absent from the
        // output.
        out.write(this.lUid, 1);
        out.write(this.iItemType, 2);
        out.write(this.iItemCount, 3);
        out.write(this.iType, 4);
        out.write(this.iID, 5);
        if (this.sMD5 != null) {
            out.write(this.sMD5, 6);
        }
        out.write(this.iTerminalType, 7);
        out.write(this.iDepositChannels, 8);
        out.write(this.iCashCount, 9);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Every tag is read as optional; for the numeric fields the current value is passed as the
        // fallback, so a default-built object keeps 0 for any tag that is missing.
        this.tId = (UserId) in.read(cachedTId, 0, false);
        this.lUid = in.read(this.lUid, 1, false);
        this.iItemType = in.read(this.iItemType, 2, false);
        this.iItemCount = in.read(this.iItemCount, 3, false);
        this.iType = in.read(this.iType, 4, false);
        this.iID = in.read(this.iID, 5, false);
        this.sMD5 = in.readString(6, false);
        this.iTerminalType = in.read(this.iTerminalType, 7, false);
        this.iDepositChannels = in.read(this.iDepositChannels, 8, false);
        this.iCashCount = in.read(this.iCashCount, 9, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        // Prints the fields in tag order under their Java names, indented by level.
        JceDisplayer printer = new JceDisplayer(builder, level);
        printer.display(this.tId, "tId");
        printer.display(this.lUid, "lUid");
        printer.display(this.iItemType, "iItemType");
        printer.display(this.iItemCount, "iItemCount");
        printer.display(this.iType, "iType");
        printer.display(this.iID, "iID");
        printer.display(this.sMD5, "sMD5");
        printer.display(this.iTerminalType, "iTerminalType");
        printer.display(this.iDepositChannels, "iDepositChannels");
        printer.display(this.iCashCount, "iCashCount");
    }
}
