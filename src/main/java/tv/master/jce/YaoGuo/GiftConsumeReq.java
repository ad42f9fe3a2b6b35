/*
 * Holds the fields of one gift-consume request and converts them to and from the tagged Jce binary
 * form. writeTo emits each field under a fixed tag from 0 to 15, readFrom pulls them back by the
 * same tags, and display renders them as named text. All three walk the fields in the same tag
 * order. A peer decodes by tag number, not by field position, so a tag must not be renumbered or
 * reused. The nested UserId at tag 0 is decoded through a static template shared by all instances,
 * and null references are left out on write rather than encoded.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GiftConsumeReq extends JceStruct implements Cloneable {
    /**
     * Static, so every instance shares this one object; readFrom hands it to the stream as the
     * template that says tag 0 holds a UserId.
     */
    static UserId cache_tId = new UserId();
    /**
     * Starts null, unlike the String fields, so a default-built request writes no tag 0 until tId
     * is set.
     */
    public UserId tId = null;
    public long lPresenterUid = 0;
    /**
     * Strings start as empty rather than null, so a fresh request still writes tags 2, 9, 13, 14
     * and 15, each carrying an empty string.
     */
    public String sPayId = "";
    public int iPayType = 0;
    public long lRoomId = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    public int iItemCountByGroup = 0;
    public int iItemGroup = 0;
    public String sExpand = "";
    /**
     * Declared short, so writeTo and readFrom pick the short overloads for tag 10.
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

    /**
     * Leaves every field at its default, which is the state readFrom starts from when decoding
     * into a fresh object: any absent numeric tag then stays 0.
     */
    public GiftConsumeReq() {
    }

    /**
     * Stores each argument as given, with no copy or null check; passing null for tId or any
     * String makes writeTo omit that field's tag.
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
     * Compares all sixteen fields pair by pair through JceUtil.equals and is true only when every
     * pair matches; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GiftConsumeReq other = (GiftConsumeReq) o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.sPayId, other.sPayId) && JceUtil.equals(this.iPayType, other.iPayType) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.iItemCount, other.iItemCount) && JceUtil.equals(this.iItemCountByGroup, other.iItemCountByGroup) && JceUtil.equals(this.iItemGroup, other.iItemGroup) && JceUtil.equals(this.sExpand, other.sExpand) && JceUtil.equals(this.iFromType, other.iFromType) && JceUtil.equals(this.iCategory, other.iCategory) && JceUtil.equals(this.iLiveId, other.iLiveId) && JceUtil.equals(this.sSendContent, other.sSendContent) && JceUtil.equals(this.sUserNick, other.sUserNick) && JceUtil.equals(this.sPresenter, other.sPresenter);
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
     * Object.clone copies fields one by one, so the clone holds the same UserId object in tId, and
     * a change to that UserId through one copy shows through the other.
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
     * The tag numbers written here must match those read in readFrom and those the peer expects.
     */
    public void writeTo(JceOutputStream outputStream) {
        // A null tId writes nothing for tag 0, so the receiver sees that tag as absent.
        if (this.tId != null) {
            outputStream.write((JceStruct) this.tId, 0);
        }

        // Primitive fields are always written, even when 0, so tags 1, 3 to 8 and 10 to 12 are
        // present in every encoding.
        outputStream.write(this.lPresenterUid, 1);
        // Only null is skipped; an empty string is still written under tag 2.
        if (this.sPayId != null) {
            outputStream.write(this.sPayId, 2);
        }

        outputStream.write(this.iPayType, 3);
        outputStream.write(this.lRoomId, 4);
        outputStream.write(this.iItemType, 5);
        outputStream.write(this.iItemCount, 6);
        outputStream.write(this.iItemCountByGroup, 7);
        outputStream.write(this.iItemGroup, 8);
        if (this.sExpand != null) {
            outputStream.write(this.sExpand, 9);
        }

        outputStream.write(this.iFromType, 10);
        outputStream.write(this.iCategory, 11);
        outputStream.write(this.iLiveId, 12);
        if (this.sSendContent != null) {
            outputStream.write(this.sSendContent, 13);
        }

        if (this.sUserNick != null) {
            outputStream.write(this.sUserNick, 14);
        }

        if (this.sPresenter != null) {
            outputStream.write(this.sPresenter, 15);
        }

    }

    /**
     * Every read passes false for required, so a missing tag is not an error; numeric reads pass
     * the current value as the fallback, so a message carrying only tags 0 and 1 leaves iPayType,
     * lRoomId and the other numbers at what they held before, 0 for a fresh object.
     */
    public void readFrom(JceInputStream inputStream) {
        // The stream decodes tag 0 as a UserId, using cache_tId to know the type, and the result
        // replaces whatever tId held.
        this.tId = (UserId) inputStream.read(cache_tId, 0, false);
        this.lPresenterUid = inputStream.read(this.lPresenterUid, 1, false);
        // String reads take no fallback argument, unlike the numeric reads, so the field's prior
        // value does not carry over.
        this.sPayId = inputStream.readString(2, false);
        this.iPayType = inputStream.read(this.iPayType, 3, false);
        this.lRoomId = inputStream.read(this.lRoomId, 4, false);
        this.iItemType = inputStream.read(this.iItemType, 5, false);
        this.iItemCount = inputStream.read(this.iItemCount, 6, false);
        this.iItemCountByGroup = inputStream.read(this.iItemCountByGroup, 7, false);
        this.iItemGroup = inputStream.read(this.iItemGroup, 8, false);
        this.sExpand = inputStream.readString(9, false);
        this.iFromType = inputStream.read(this.iFromType, 10, false);
        this.iCategory = inputStream.read(this.iCategory, 11, false);
        this.iLiveId = inputStream.read(this.iLiveId, 12, false);
        this.sSendContent = inputStream.readString(13, false);
        this.sUserNick = inputStream.readString(14, false);
        this.sPresenter = inputStream.readString(15, false);
    }

    /**
     * Writes one name-value pair per field into builder at the given nesting level, in the same
     * order as the tags, so the text lines up with the wire layout.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display((JceStruct) this.tId, "tId");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.sPayId, "sPayId");
        displayer.display(this.iPayType, "iPayType");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.iItemCount, "iItemCount");
        displayer.display(this.iItemCountByGroup, "iItemCountByGroup");
        displayer.display(this.iItemGroup, "iItemGroup");
        displayer.display(this.sExpand, "sExpand");
        displayer.display(this.iFromType, "iFromType");
        displayer.display(this.iCategory, "iCategory");
        displayer.display(this.iLiveId, "iLiveId");
        displayer.display(this.sSendContent, "sSendContent");
        displayer.display(this.sUserNick, "sUserNick");
        displayer.display(this.sPresenter, "sPresenter");
    }
}
