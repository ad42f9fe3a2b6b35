package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * A response struct with eleven fields paired with numbers 0 to 10 in writeTo and readFrom. Both
 * methods must keep the same pairing.
 */
public final class GiftConsumeRsp extends JceStruct implements Cloneable {
    public int iPayRespCode = 0;
    public int iItemType = 0;
    public int iItemCount = 0;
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

    public GiftConsumeRsp() {
    }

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
     * Compares all eleven fields. A null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GiftConsumeRsp other = (GiftConsumeRsp) o;
            return e.a(this.iPayRespCode, other.iPayRespCode) && e.a(this.iItemType, other.iItemType) && e.a(this.iItemCount, other.iItemCount) && e.a(this.strPayId, other.strPayId) && e.a(this.strPayConfirmUrl, other.strPayConfirmUrl) && e.a(this.strSendContent, other.strSendContent) && e.a(this.iItemCountByGroup, other.iItemCountByGroup) && e.a(this.iItemGroup, other.iItemGroup) && e.a(this.lPresenterUid, other.lPresenterUid) && e.a(this.sExpand, other.sExpand) && e.a(this.strPayItemInfo, other.strPayItemInfo);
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
     * iPayRespCode always goes first as number 0. A null String at number 3, 4, 5, 9 or 10 is
     * skipped.
     */
    public void writeTo(d outputStream) {
        outputStream.a(this.iPayRespCode, 0);
        outputStream.a(this.iItemType, 1);
        outputStream.a(this.iItemCount, 2);
        if (this.strPayId != null) {
            outputStream.c(this.strPayId, 3);
        }

        if (this.strPayConfirmUrl != null) {
            outputStream.c(this.strPayConfirmUrl, 4);
        }

        if (this.strSendContent != null) {
            outputStream.c(this.strSendContent, 5);
        }

        outputStream.a(this.iItemCountByGroup, 6);
        outputStream.a(this.iItemGroup, 7);
        outputStream.a(this.lPresenterUid, 8);
        if (this.sExpand != null) {
            outputStream.c(this.sExpand, 9);
        }

        if (this.strPayItemInfo != null) {
            outputStream.c(this.strPayItemInfo, 10);
        }

    }

    /**
     * Each number matches writeTo. For example, lPresenterUid is 8 here but 1 in GiftConsumeReq,
     * so numbering does not carry over between the two structs.
     */
    public void readFrom(c inputStream) {
        this.iPayRespCode = inputStream.a(this.iPayRespCode, 0, false);
        this.iItemType = inputStream.a(this.iItemType, 1, false);
        this.iItemCount = inputStream.a(this.iItemCount, 2, false);
        this.strPayId = inputStream.a(3, false);
        this.strPayConfirmUrl = inputStream.a(4, false);
        this.strSendContent = inputStream.a(5, false);
        this.iItemCountByGroup = inputStream.a(this.iItemCountByGroup, 6, false);
        this.iItemGroup = inputStream.a(this.iItemGroup, 7, false);
        this.lPresenterUid = inputStream.a(this.lPresenterUid, 8, false);
        this.sExpand = inputStream.a(9, false);
        this.strPayItemInfo = inputStream.a(10, false);
    }

    /**
     * The labels are literal strings and must be edited by hand when a field is renamed.
     */
    public void display(StringBuilder builder, int level) {
        b displayer = new b(builder, level);
        displayer.a(this.iPayRespCode, "iPayRespCode");
        displayer.a(this.iItemType, "iItemType");
        displayer.a(this.iItemCount, "iItemCount");
        displayer.a(this.strPayId, "strPayId");
        displayer.a(this.strPayConfirmUrl, "strPayConfirmUrl");
        displayer.a(this.strSendContent, "strSendContent");
        displayer.a(this.iItemCountByGroup, "iItemCountByGroup");
        displayer.a(this.iItemGroup, "iItemGroup");
        displayer.a(this.lPresenterUid, "lPresenterUid");
        displayer.a(this.sExpand, "sExpand");
        displayer.a(this.strPayItemInfo, "strPayItemInfo");
    }
}
