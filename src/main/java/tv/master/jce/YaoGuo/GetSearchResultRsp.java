/*
 * Holds a search reply with game, anchor, room and recommended-room lists plus anchor and room
 * totals, and converts it to and from the tagged JCE binary form. writeTo emits tags 0 through 6
 * in field order and readFrom reads the same tags back, so those tag numbers are the contract with
 * whatever peer encodes or decodes this message. The static cache lists give readFrom the element
 * types it needs to decode each list, and display renders every field as indented text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 搜索结果返回
 */
public final class GetSearchResultRsp extends JceStruct implements Cloneable {

    /**
     * Tag 0; as a primitive it can never be null, so writeTo sends it on every call.
     */
    public boolean bGetSearchResult = false;

    public ArrayList<SearchGameInfo> vGameInfo = null;

    public ArrayList<SearchAnchorInfo> vAnchorInfo = null;

    /**
     * Tag 3, a total carried separately from vAnchorInfo; nothing in this class ties it to that
     * list's size.
     */
    public int iAllAnchorNum = 0;

    public ArrayList<SearchRoomInfo> vRoomInfo = null;

    public int iAllRoomNum = 0;

    public ArrayList<SearchRoomInfo> vRecommendInfo = null;

    public GetSearchResultRsp() {
    }

    /**
     * Stores the caller's list references as they are, so later changes to those lists show up in
     * this message.
     */
    public GetSearchResultRsp(boolean bGetSearchResult, ArrayList<SearchGameInfo> vGameInfo, ArrayList<SearchAnchorInfo> vAnchorInfo, int iAllAnchorNum, ArrayList<SearchRoomInfo> vRoomInfo, int iAllRoomNum, ArrayList<SearchRoomInfo> vRecommendInfo) {
        this.bGetSearchResult = bGetSearchResult;
        this.vGameInfo = vGameInfo;
        this.vAnchorInfo = vAnchorInfo;
        this.iAllAnchorNum = iAllAnchorNum;
        this.vRoomInfo = vRoomInfo;
        this.iAllRoomNum = iAllRoomNum;
        this.vRecommendInfo = vRecommendInfo;
    }

    public boolean getBGetSearchResult() {
        return bGetSearchResult;
    }

    public void setBGetSearchResult(boolean bGetSearchResult) {
        this.bGetSearchResult = bGetSearchResult;
    }

    public ArrayList<SearchGameInfo> getVGameInfo() {
        return vGameInfo;
    }

    public void setVGameInfo(ArrayList<SearchGameInfo> vGameInfo) {
        this.vGameInfo = vGameInfo;
    }

    public ArrayList<SearchAnchorInfo> getVAnchorInfo() {
        return vAnchorInfo;
    }

    public void setVAnchorInfo(ArrayList<SearchAnchorInfo> vAnchorInfo) {
        this.vAnchorInfo = vAnchorInfo;
    }

    public int getIAllAnchorNum() {
        return iAllAnchorNum;
    }

    public void setIAllAnchorNum(int iAllAnchorNum) {
        this.iAllAnchorNum = iAllAnchorNum;
    }

    public ArrayList<SearchRoomInfo> getVRoomInfo() {
        return vRoomInfo;
    }

    public void setVRoomInfo(ArrayList<SearchRoomInfo> vRoomInfo) {
        this.vRoomInfo = vRoomInfo;
    }

    public int getIAllRoomNum() {
        return iAllRoomNum;
    }

    public void setIAllRoomNum(int iAllRoomNum) {
        this.iAllRoomNum = iAllRoomNum;
    }

    public ArrayList<SearchRoomInfo> getVRecommendInfo() {
        return vRecommendInfo;
    }

    public void setVRecommendInfo(ArrayList<SearchRoomInfo> vRecommendInfo) {
        this.vRecommendInfo = vRecommendInfo;
    }

    /**
     * Compares every field through JceUtil.equals, primitives by value and lists cast to Object so
     * the object overload is used; two messages match only when all seven tagged fields match, and
     * a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetSearchResultRsp t = (GetSearchResultRsp) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.bGetSearchResult, t.bGetSearchResult))
                && (com.duowan.taf.jce.JceUtil.equals((Object) this.vGameInfo, (Object) t.vGameInfo))
                && (com.duowan.taf.jce.JceUtil.equals((Object) this.vAnchorInfo, (Object) t.vAnchorInfo))
                && (com.duowan.taf.jce.JceUtil.equals(this.iAllAnchorNum, t.iAllAnchorNum))
                && (com.duowan.taf.jce.JceUtil.equals((Object) this.vRoomInfo, (Object) t.vRoomInfo))
                && (com.duowan.taf.jce.JceUtil.equals(this.iAllRoomNum, t.iAllRoomNum))
                && (com.duowan.taf.jce.JceUtil.equals((Object) this.vRecommendInfo, (Object) t.vRecommendInfo));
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
     * Object.clone makes a shallow copy, so the copy shares the same list instances and adding to
     * a list through one shows in the other.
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
     * The boolean and both ints are always written, while each list is written only when non-null,
     * so a null list leaves its tag out of the output entirely.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // boolean
        _os.write(this.bGetSearchResult, 0);
        // Object
        if (null != this.vGameInfo) {
            _os.write(this.vGameInfo, 1);
        }
        // Object
        if (null != this.vAnchorInfo) {
            _os.write(this.vAnchorInfo, 2);
        }
        // int
        _os.write(this.iAllAnchorNum, 3);
        // Object
        if (null != this.vRoomInfo) {
            _os.write(this.vRoomInfo, 4);
        }
        // int
        _os.write(this.iAllRoomNum, 5);
        // Object
        if (null != this.vRecommendInfo) {
            _os.write(this.vRecommendInfo, 6);
        }
    }

    /**
     * Prototype list whose single default element tells the input stream which element type to
     * decode; it is built once when the class loads, before any readFrom can run, and is shared by
     * every instance.
     */
    static ArrayList<SearchGameInfo> cache_vGameInfo = new ArrayList<SearchGameInfo>();

    static {
        SearchGameInfo gameInfo = new SearchGameInfo();
        cache_vGameInfo.add(gameInfo);
    }

    static ArrayList<SearchAnchorInfo> cache_vAnchorInfo;

    static {
        cache_vAnchorInfo = new ArrayList<SearchAnchorInfo>();
        SearchAnchorInfo anchorInfo = new SearchAnchorInfo();
        cache_vAnchorInfo.add(anchorInfo);
    }

    static ArrayList<SearchRoomInfo> cache_vRoomInfo;

    static {
        cache_vRoomInfo = new ArrayList<SearchRoomInfo>();
        SearchRoomInfo roomInfo = new SearchRoomInfo();
        cache_vRoomInfo.add(roomInfo);
    }

    /**
     * vRoomInfo and vRecommendInfo hold the same element type, but each is read through its own
     * prototype list.
     */
    static ArrayList<SearchRoomInfo> cache_vRecommendInfo;

    static {
        cache_vRecommendInfo = new ArrayList<SearchRoomInfo>();
        SearchRoomInfo recommendInfo = new SearchRoomInfo();
        cache_vRecommendInfo.add(recommendInfo);
    }

    /**
     * Reads tags 0 to 6 as optional (the false argument) in the same order writeTo writes them;
     * each primitive field passes its current value to select the matching read overload, and each
     * list result is cast back to its element type.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.bGetSearchResult = _is.read(this.bGetSearchResult, 0, false);
        this.vGameInfo = (ArrayList<SearchGameInfo>) _is.read((Object) cache_vGameInfo, 1, false);
        this.vAnchorInfo = (ArrayList<SearchAnchorInfo>) _is.read((Object) cache_vAnchorInfo, 2, false);
        this.iAllAnchorNum = _is.read(this.iAllAnchorNum, 3, false);
        this.vRoomInfo = (ArrayList<SearchRoomInfo>) _is.read((Object) cache_vRoomInfo, 4, false);
        this.iAllRoomNum = _is.read(this.iAllRoomNum, 5, false);
        this.vRecommendInfo = (ArrayList<SearchRoomInfo>) _is.read((Object) cache_vRecommendInfo, 6, false);
    }

    /**
     * Short name with the YaoGuo module prefix, while fullClassName returns the Java
     * package-qualified name.
     */
    public String className() {
        return "YaoGuo.GetSearchResultRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetSearchResultRsp";
    }

    /**
     * Appends each field with its label to _os at indentation _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.bGetSearchResult, "bGetSearchResult");
        _ds.display(this.vGameInfo, "vGameInfo");
        _ds.display(this.vAnchorInfo, "vAnchorInfo");
        _ds.display(this.iAllAnchorNum, "iAllAnchorNum");
        _ds.display(this.vRoomInfo, "vRoomInfo");
        _ds.display(this.iAllRoomNum, "iAllRoomNum");
        _ds.display(this.vRecommendInfo, "vRecommendInfo");
    }

}
