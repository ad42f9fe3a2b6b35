/*
 * Holds the reply to a gift-consume call and moves it to and from the tagged Jce binary form.
 * writeTo puts each of the eleven fields under tags 0 to 10, readFrom takes them back by the same
 * tags, and display renders them as named text. Every field is public and also has a getter and
 * setter, so callers can fill it either way before writeTo. A peer decodes by tag number, so the
 * three methods must keep the same field-to-tag mapping.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GiftConsumeRsp extends JceStruct implements Cloneable {
    /**
     * Written first under tag 0; being primitive, it is always present in the output, as 0 if
     * never set.
     */
    public int iPayRespCode = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
    /**
     * Defaults to empty, not null, so a fresh reply writes tags 3, 4, 5, 9 and 10 as empty strings
     * rather than leaving them out.
     */
    public String strPayId = "";
    public String strPayConfirmUrl = "";
    public String strSendContent = "";
    public int iItemCountByGroup = 0;
    public int iItemGroup = 0;
    public long lPresenterUid = 0;
    public String sExpand = "";
    public String strPayItemInfo = "";

    public String className() {
        return "YaoGuo.GiftConsumeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GiftConsumeRsp";
    }

    /**
     * Leaves all numbers at 0 and all strings empty; readFrom then overwrites only the tags it
     * finds, so missing numeric tags stay 0.
     */
    public GiftConsumeRsp() {
    }

    /**
     * Assigns each argument as given, with no null check; a null String passed here makes writeTo
     * skip that field's tag.
     */
    public GiftConsumeRsp(int iPayRespCode, int iItemType, int iItemCount, String strPayId, String strPayConfirmUrl, String strSendContent, int iItemCountByGroup, int iItemGroup, long lPresenterUid, String sExpand, String strPayItemInfo) {
        this.iPayRespCode = iPayRespCode;
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.strPayId = strPayId;
        this.strPayConfirmUrl = strPayConfirmUrl;
        this.strSendContent = strSendContent;
        this.iItemCountByGroup = iItemCountByGroup;
        this.iItemGroup = iItemGroup;
        this.lPresenterUid = lPresenterUid;
        this.sExpand = sExpand;
        this.strPayItemInfo = strPayItemInfo;
    }

    public int getIPayRespCode() {
        return this.iPayRespCode;
    }

    public void setIPayRespCode(int iPayRespCode) {
        this.iPayRespCode = iPayRespCode;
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

    public String getStrPayId() {
        return this.strPayId;
    }

    public void setStrPayId(String strPayId) {
        this.strPayId = strPayId;
    }

    public String getStrPayConfirmUrl() {
        return this.strPayConfirmUrl;
    }

    public void setStrPayConfirmUrl(String strPayConfirmUrl) {
        this.strPayConfirmUrl = strPayConfirmUrl;
    }

    public String getStrSendContent() {
        return this.strSendContent;
    }

    public void setStrSendContent(String strSendContent) {
        this.strSendContent = strSendContent;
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

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public String getSExpand() {
        return this.sExpand;
    }

    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }

    public String getStrPayItemInfo() {
        return this.strPayItemInfo;
    }

    public void setStrPayItemInfo(String strPayItemInfo) {
        this.strPayItemInfo = strPayItemInfo;
    }

    /**
     * Checks all eleven fields through JceUtil.equals in tag order and is true only when every one
     * matches; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GiftConsumeRsp other = (GiftConsumeRsp) o;
            return JceUtil.equals(this.iPayRespCode, other.iPayRespCode) && JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.iItemCount, other.iItemCount) && JceUtil.equals(this.strPayId, other.strPayId) && JceUtil.equals(this.strPayConfirmUrl, other.strPayConfirmUrl) && JceUtil.equals(this.strSendContent, other.strSendContent) && JceUtil.equals(this.iItemCountByGroup, other.iItemCountByGroup) && JceUtil.equals(this.iItemGroup, other.iItemGroup) && JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.sExpand, other.sExpand) && JceUtil.equals(this.strPayItemInfo, other.strPayItemInfo);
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
     * Every field is a primitive or a String, so the field-by-field copy from Object.clone shares
     * no object that can be changed in place.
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
     * Primitives at tags 0, 1, 2, 6, 7 and 8 are written unconditionally; each String tag is
     * written only when its field is non-null.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iPayRespCode, 0);
        outputStream.write(this.iItemType, 1);
        outputStream.write(this.iItemCount, 2);
        // An empty strPayId is still written; only a null one drops tag 3 from the output.
        if (this.strPayId != null) {
            outputStream.write(this.strPayId, 3);
        }

        if (this.strPayConfirmUrl != null) {
            outputStream.write(this.strPayConfirmUrl, 4);
        }

        if (this.strSendContent != null) {
            outputStream.write(this.strSendContent, 5);
        }

        outputStream.write(this.iItemCountByGroup, 6);
        outputStream.write(this.iItemGroup, 7);
        outputStream.write(this.lPresenterUid, 8);
        if (this.sExpand != null) {
            outputStream.write(this.sExpand, 9);
        }

        if (this.strPayItemInfo != null) {
            outputStream.write(this.strPayItemInfo, 10);
        }

    }

    /**
     * Reads run with required set to false, so a missing tag is not an error; each numeric read
     * passes the field's current value, which is kept when its tag is absent, for example an
     * encoding without tag 6 leaves iItemCountByGroup unchanged.
     */
    public void readFrom(JceInputStream inputStream) {
        this.iPayRespCode = inputStream.read(this.iPayRespCode, 0, false);
        this.iItemType = inputStream.read(this.iItemType, 1, false);
        this.iItemCount = inputStream.read(this.iItemCount, 2, false);
        // String reads take no fallback, so the prior value of strPayId does not carry over into
        // the result.
        this.strPayId = inputStream.readString(3, false);
        this.strPayConfirmUrl = inputStream.readString(4, false);
        this.strSendContent = inputStream.readString(5, false);
        this.iItemCountByGroup = inputStream.read(this.iItemCountByGroup, 6, false);
        this.iItemGroup = inputStream.read(this.iItemGroup, 7, false);
        this.lPresenterUid = inputStream.read(this.lPresenterUid, 8, false);
        this.sExpand = inputStream.readString(9, false);
        this.strPayItemInfo = inputStream.readString(10, false);
    }

    /**
     * Appends each field's name and value to builder at the given indent level, in the same tag
     * order as writeTo.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iPayRespCode, "iPayRespCode");
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.iItemCount, "iItemCount");
        displayer.display(this.strPayId, "strPayId");
        displayer.display(this.strPayConfirmUrl, "strPayConfirmUrl");
        displayer.display(this.strSendContent, "strSendContent");
        displayer.display(this.iItemCountByGroup, "iItemCountByGroup");
        displayer.display(this.iItemGroup, "iItemGroup");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.sExpand, "sExpand");
        displayer.display(this.strPayItemInfo, "strPayItemInfo");
    }
}
