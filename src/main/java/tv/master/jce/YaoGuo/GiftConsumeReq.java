package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * A request struct with sixteen fields, each paired with a fixed number from 0 to 15 in writeTo
 * and readFrom. That number, not the field's position in the class, ties a written value to the
 * field it is read back into.
 */
public final class GiftConsumeReq extends JceStruct implements Cloneable {
    /**
     * A single static instance shared by every GiftConsumeReq. readFrom passes it in for number 0,
     * and this class never modifies it.
     */
    static UserId cache_tId = new UserId();
    /**
     * Unlike the other fields, this starts null, so writeTo leaves out number 0 on a fresh request
     * until a UserId is set.
     */
    public UserId tId = null;
    public long lPresenterUid = 0;
    public String sPayId = "";
    public int iPayType = 0;
    public long lRoomId = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public int iItemCountByGroup = 0;
    public int iItemGroup = 0;
    public String sExpand = "";
    /**
     * Declared short, and the constructor and setter take short, so callers holding an int must
     * cast it.
     */
    public short iFromType = 0;
    public int iCategory = 0;
    public int iLiveId = 0;
    public String sSendContent = "";
    public String sUserNick = "";
    public String sPresenter = "";

    public String className() {
        return "YaoGuo.GiftConsumeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GiftConsumeReq";
    }

    public GiftConsumeReq() {
    }

    /**
     * Stores every argument as given, nulls included. writeTo later skips a null String or UserId.
     */
    public GiftConsumeReq(UserId tId, long lPresenterUid, String sPayId, int iPayType, long lRoomId, int iItemType, int iItemCount, int iItemCountByGroup, int iItemGroup, String sExpand, short iFromType, int iCategory, int iLiveId, String sSendContent, String sUserNick, String sPresenter) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
        this.sPayId = sPayId;
        this.iPayType = iPayType;
        this.lRoomId = lRoomId;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iItemCountByGroup = iItemCountByGroup;
        this.iItemGroup = iItemGroup;
        this.sExpand = sExpand;
        this.iFromType = iFromType;
        this.iCategory = iCategory;
        this.iLiveId = iLiveId;
        this.sSendContent = sSendContent;
        this.sUserNick = sUserNick;
        this.sPresenter = sPresenter;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public String getSPayId() {
        return this.sPayId;
    }

    public void setSPayId(String sPayId) {
        this.sPayId = sPayId;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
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

    public int getIItemCountByGroup() {
        return this.iItemCountByGroup;
    }

    public void setIItemCountByGroup(int iItemCountByGroup) {
        this.iItemCountByGroup = iItemCountByGroup;
    }

    public int getIItemGroup() {
        return this.iItemGroup;
    }

    public void setIItemGroup(int iItemGroup) {
        this.iItemGroup = iItemGroup;
    }

    public String getSExpand() {
        return this.sExpand;
    }

    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }

    public short getIFromType() {
        return this.iFromType;
    }

    public void setIFromType(short iFromType) {
        this.iFromType = iFromType;
    }

    public int getICategory() {
        return this.iCategory;
    }

    public void setICategory(int iCategory) {
        this.iCategory = iCategory;
    }

    public int getILiveId() {
        return this.iLiveId;
    }

    public void setILiveId(int iLiveId) {
        this.iLiveId = iLiveId;
    }

    public String getSSendContent() {
        return this.sSendContent;
    }

    public void setSSendContent(String sSendContent) {
        this.sSendContent = sSendContent;
    }

    public String getSUserNick() {
        return this.sUserNick;
    }

    public void setSUserNick(String sUserNick) {
        this.sUserNick = sUserNick;
    }

    public String getSPresenter() {
        return this.sPresenter;
    }

    public void setSPresenter(String sPresenter) {
        this.sPresenter = sPresenter;
    }

    /**
     * Compares all sixteen fields. A null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GiftConsumeReq other = (GiftConsumeReq) o;
            return e.a(this.tId, other.tId) && e.a(this.lPresenterUid, other.lPresenterUid) && e.a(this.sPayId, other.sPayId) && e.a(this.iPayType, other.iPayType) && e.a(this.lRoomId, other.lRoomId) && e.a(this.iItemType, other.iItemType) && e.a(this.iItemCount, other.iItemCount) && e.a(this.iItemCountByGroup, other.iItemCountByGroup) && e.a(this.iItemGroup, other.iItemGroup) && e.a(this.sExpand, other.sExpand) && e.a(this.iFromType, other.iFromType) && e.a(this.iCategory, other.iCategory) && e.a(this.iLiveId, other.iLiveId) && e.a(this.sSendContent, other.sSendContent) && e.a(this.sUserNick, other.sUserNick) && e.a(this.sPresenter, other.sPresenter);
        }
    }

    /**
     * Every instance returns 0 and prints a stack trace on each call. Equal objects therefore
     * still share a hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * If the exception is caught while assertions are off, this returns null.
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
     * A null tId or null String is skipped, while primitive fields are always passed, even when
     * zero. A number changed here needs the same change in readFrom.
     */
    public void writeTo(d outputStream) {
        if (this.tId != null) {
            outputStream.a((JceStruct) this.tId, 0);
        }

        outputStream.a(this.lPresenterUid, 1);
        if (this.sPayId != null) {
            outputStream.c(this.sPayId, 2);
        }

        outputStream.a(this.iPayType, 3);
        outputStream.a(this.lRoomId, 4);
        outputStream.a(this.iItemType, 5);
        outputStream.a(this.iItemCount, 6);
        outputStream.a(this.iItemCountByGroup, 7);
        outputStream.a(this.iItemGroup, 8);
        if (this.sExpand != null) {
            outputStream.c(this.sExpand, 9);
        }

        outputStream.a(this.iFromType, 10);
        outputStream.a(this.iCategory, 11);
        outputStream.a(this.iLiveId, 12);
        if (this.sSendContent != null) {
            outputStream.c(this.sSendContent, 13);
        }

        if (this.sUserNick != null) {
            outputStream.c(this.sUserNick, 14);
        }

        if (this.sPresenter != null) {
            outputStream.c(this.sPresenter, 15);
        }

    }

    public void readFrom(c inputStream) {
        // These numbers match writeTo one for one, from 0 for tId through 15 for sPresenter.
        this.tId = (UserId) inputStream.b(cache_tId, 0, false);
        this.lPresenterUid = inputStream.a(this.lPresenterUid, 1, false);
        // String fields are read by number alone, without passing the current value as the numeric
        // fields do.
        this.sPayId = inputStream.a(2, false);
        this.iPayType = inputStream.a(this.iPayType, 3, false);
        this.lRoomId = inputStream.a(this.lRoomId, 4, false);
        this.iItemType = inputStream.a(this.iItemType, 5, false);
        this.iItemCount = inputStream.a(this.iItemCount, 6, false);
        this.iItemCountByGroup = inputStream.a(this.iItemCountByGroup, 7, false);
        this.iItemGroup = inputStream.a(this.iItemGroup, 8, false);
        this.sExpand = inputStream.a(9, false);
        this.iFromType = inputStream.a(this.iFromType, 10, false);
        this.iCategory = inputStream.a(this.iCategory, 11, false);
        this.iLiveId = inputStream.a(this.iLiveId, 12, false);
        this.sSendContent = inputStream.a(13, false);
        this.sUserNick = inputStream.a(14, false);
        this.sPresenter = inputStream.a(15, false);
    }

    /**
     * The labels are literal strings, so renaming a field means changing its label by hand.
     */
    public void display(StringBuilder builder, int level) {
        b displayer = new b(builder, level);
        displayer.a((JceStruct) this.tId, "tId");
        displayer.a(this.lPresenterUid, "lPresenterUid");
        displayer.a(this.sPayId, "sPayId");
        displayer.a(this.iPayType, "iPayType");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.iItemType, "iItemType");
        displayer.a(this.iItemCount, "iItemCount");
        displayer.a(this.iItemCountByGroup, "iItemCountByGroup");
        displayer.a(this.iItemGroup, "iItemGroup");
        displayer.a(this.sExpand, "sExpand");
        displayer.a(this.iFromType, "iFromType");
        displayer.a(this.iCategory, "iCategory");
        displayer.a(this.iLiveId, "iLiveId");
        displayer.a(this.sSendContent, "sSendContent");
        displayer.a(this.sUserNick, "sUserNick");
        displayer.a(this.sPresenter, "sPresenter");
    }
}
