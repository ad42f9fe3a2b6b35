/*
 * Reply carrying a response code, a SeriesInfo struct, presenter brief and detail text, a
 * subscribe flag, a pay flag and an avatar string, in JCE tags 0 to 6. writeTo and readFrom walk
 * those tags in the same order; strings are read with readString, while the nested struct is
 * decoded against the shared cache_tInfo prototype. Field defaults matter as much as tag numbers,
 * because an instance written without setters sends them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * 获取课程集信息
 */
public final class GetSeriesInfoRsp extends JceStruct implements Cloneable {

    public int iRspCode = 0;

    public SeriesInfo tInfo = null;

    /**
     * 介绍
     */

    public String sPresenterBrief = "";

    public String sPresenterDetail = "";

    /**
     * 是否已经订阅
     */

    public boolean bSubscribeFlag = true;

    /**
     * 支付状态
     */

    public int iPayFlag = 0;

    /**
     * 主播头像
     */

    public String sAvatar = "";

    /**
     * Leaves the defaults in place: strings empty, bSubscribeFlag true, both ints 0 and tInfo
     * null, so writeTo on a bare instance sends tags 0 and 2 to 6 and omits tag 1.
     */
    public GetSeriesInfoRsp() {
    }

    /**
     * Stores references as given; passing null for a string here means writeTo skips that string's
     * tag.
     */
    public GetSeriesInfoRsp(int iRspCode, SeriesInfo tInfo, String sPresenterBrief, String sPresenterDetail, boolean bSubscribeFlag, int iPayFlag, String sAvatar) {
        this.iRspCode = iRspCode;
        this.tInfo = tInfo;
        this.sPresenterBrief = sPresenterBrief;
        this.sPresenterDetail = sPresenterDetail;
        this.bSubscribeFlag = bSubscribeFlag;
        this.iPayFlag = iPayFlag;
        this.sAvatar = sAvatar;
    }

    public int getIRspCode() {
        return iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public SeriesInfo getTInfo() {
        return tInfo;
    }

    public void setTInfo(SeriesInfo tInfo) {
        this.tInfo = tInfo;
    }

    public String getSPresenterBrief() {
        return sPresenterBrief;
    }

    public void setSPresenterBrief(String sPresenterBrief) {
        this.sPresenterBrief = sPresenterBrief;
    }

    public String getSPresenterDetail() {
        return sPresenterDetail;
    }

    public void setSPresenterDetail(String sPresenterDetail) {
        this.sPresenterDetail = sPresenterDetail;
    }

    public boolean getBSubscribeFlag() {
        return bSubscribeFlag;
    }

    public void setBSubscribeFlag(boolean bSubscribeFlag) {
        this.bSubscribeFlag = bSubscribeFlag;
    }

    public int getIPayFlag() {
        return iPayFlag;
    }

    public void setIPayFlag(int iPayFlag) {
        this.iPayFlag = iPayFlag;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    /**
     * Compares all seven fields through JceUtil.equals, with the strings cast to Object so the
     * object overload is used; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetSeriesInfoRsp t = (GetSeriesInfoRsp) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.iRspCode, t.iRspCode))
                && (com.duowan.taf.jce.JceUtil.equals(this.tInfo, t.tInfo))
                && (com.duowan.taf.jce.JceUtil.equals((Object) this.sPresenterBrief, (Object) t.sPresenterBrief))
                && (com.duowan.taf.jce.JceUtil.equals((Object) this.sPresenterDetail, (Object) t.sPresenterDetail))
                && (com.duowan.taf.jce.JceUtil.equals(this.bSubscribeFlag, t.bSubscribeFlag))
                && (com.duowan.taf.jce.JceUtil.equals(this.iPayFlag, t.iPayFlag))
                && (com.duowan.taf.jce.JceUtil.equals((Object) this.sAvatar, (Object) t.sAvatar));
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
     * Shallow copy: the clone shares the same tInfo instance with the original.
     */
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
     * tInfo and the strings are written only when non-null; the empty-string defaults are
     * non-null, so those tags are still sent unless null was stored.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // int
        _os.write(this.iRspCode, 0);
        // Object
        if (null != this.tInfo) {
            _os.write(this.tInfo, 1);
        }
        // String
        if (null != this.sPresenterBrief) {
            _os.write(this.sPresenterBrief, 2);
        }
        // String
        if (null != this.sPresenterDetail) {
            _os.write(this.sPresenterDetail, 3);
        }
        // boolean
        _os.write(this.bSubscribeFlag, 4);
        // int
        _os.write(this.iPayFlag, 5);
        // String
        if (null != this.sAvatar) {
            _os.write(this.sAvatar, 6);
        }
    }

    /**
     * Prototype that tells readFrom which struct type to decode for tag 1; it is built once and
     * shared across instances.
     */
    static SeriesInfo cache_tInfo = new SeriesInfo();

    /**
     * Every tag is read as optional; the strings come from readString, which needs no prototype,
     * while tInfo is decoded against cache_tInfo and cast back to SeriesInfo.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.iRspCode = _is.read(this.iRspCode, 0, false);
        this.tInfo = (SeriesInfo) _is.read(cache_tInfo, 1, false);
        this.sPresenterBrief = _is.readString(2, false);
        this.sPresenterDetail = _is.readString(3, false);
        this.bSubscribeFlag = _is.read(this.bSubscribeFlag, 4, false);
        this.iPayFlag = _is.read(this.iPayFlag, 5, false);
        this.sAvatar = _is.readString(6, false);
    }

    public String className() {
        return "YaoGuo.GetSeriesInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetSeriesInfoRsp";
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.iRspCode, "iRspCode");
        _ds.display(this.tInfo, "tInfo");
        _ds.display(this.sPresenterBrief, "sPresenterBrief");
        _ds.display(this.sPresenterDetail, "sPresenterDetail");
        _ds.display(this.bSubscribeFlag, "bSubscribeFlag");
        _ds.display(this.iPayFlag, "iPayFlag");
        _ds.display(this.sAvatar, "sAvatar");
    }

}
