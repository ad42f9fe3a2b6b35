/*
 * Holds a search response made of a success flag, lists of game, anchor, room and recommended-room
 * entries, and total counts for anchors and rooms, and converts it to and from the JCE tagged
 * format. writeTo emits tags 0 to 6 and readFrom reads the same tags in the same order, which is
 * also the order in which the full constructor takes its arguments. Lists are written only when
 * non-null, while the boolean and the ints are always written. Decoding relies on four static
 * one-element lists, shared by all instances, that tell the stream which element type each list
 * holds.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSearchResultRsp extends JceStruct implements Cloneable {
    /**
     * The fields are declared in a different order from their tags; the wire layout is set by the
     * tag numbers in writeTo and readFrom, not by this order.
     */
    public boolean bGetSearchResult = false;
    public ArrayList<SearchAnchorInfo> vAnchorInfo = null;
    public ArrayList<SearchGameInfo> vGameInfo = null;
    public ArrayList<SearchRoomInfo> vRecommendInfo = null;
    public ArrayList<SearchRoomInfo> vRoomInfo = null;
    public int iAllAnchorNum = 0;
    public int iAllRoomNum = 0;

    /**
     * Reassigns each field its own initializer, so a new response has the flag false, all lists
     * null and both counts zero.
     */
    public GetSearchResultRsp() {
        setBGetSearchResult(this.bGetSearchResult);
        setVGameInfo(this.vGameInfo);
        setVAnchorInfo(this.vAnchorInfo);
        setIAllAnchorNum(this.iAllAnchorNum);
        setVRoomInfo(this.vRoomInfo);
        setIAllRoomNum(this.iAllRoomNum);
        setVRecommendInfo(this.vRecommendInfo);
    }

    public GetSearchResultRsp(boolean bGetSearchResult, ArrayList<SearchGameInfo> vGameInfo, ArrayList<SearchAnchorInfo> vAnchorInfo, int iAllAnchorNum, ArrayList<SearchRoomInfo> vRoomInfo, int iAllRoomNum, ArrayList<SearchRoomInfo> vRecommendInfo) {
        setBGetSearchResult(bGetSearchResult);
        setVGameInfo(vGameInfo);
        setVAnchorInfo(vAnchorInfo);
        setIAllAnchorNum(iAllAnchorNum);
        setVRoomInfo(vRoomInfo);
        setIAllRoomNum(iAllRoomNum);
        setVRecommendInfo(vRecommendInfo);
    }

    public String className() {
        return "YaoGuo.GetSearchResultRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetSearchResultRsp";
    }

    public boolean getBGetSearchResult() {
        return this.bGetSearchResult;
    }

    public void setBGetSearchResult(boolean bGetSearchResult) {
        this.bGetSearchResult = bGetSearchResult;
    }

    public ArrayList<SearchGameInfo> getVGameInfo() {
        return this.vGameInfo;
    }

    public void setVGameInfo(ArrayList<SearchGameInfo> vGameInfo) {
        this.vGameInfo = vGameInfo;
    }

    public ArrayList<SearchAnchorInfo> getVAnchorInfo() {
        return this.vAnchorInfo;
    }

    public void setVAnchorInfo(ArrayList<SearchAnchorInfo> vAnchorInfo) {
        this.vAnchorInfo = vAnchorInfo;
    }

    public int getIAllAnchorNum() {
        return this.iAllAnchorNum;
    }

    public void setIAllAnchorNum(int iAllAnchorNum) {
        this.iAllAnchorNum = iAllAnchorNum;
    }

    public ArrayList<SearchRoomInfo> getVRoomInfo() {
        return this.vRoomInfo;
    }

    public void setVRoomInfo(ArrayList<SearchRoomInfo> vRoomInfo) {
        this.vRoomInfo = vRoomInfo;
    }

    public int getIAllRoomNum() {
        return this.iAllRoomNum;
    }

    public void setIAllRoomNum(int iAllRoomNum) {
        this.iAllRoomNum = iAllRoomNum;
    }

    public ArrayList<SearchRoomInfo> getVRecommendInfo() {
        return this.vRecommendInfo;
    }

    public void setVRecommendInfo(ArrayList<SearchRoomInfo> vRecommendInfo) {
        this.vRecommendInfo = vRecommendInfo;
    }

    /**
     * Compares all seven fields, each through JceUtil.equals, and returns false at the first
     * mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetSearchResultRsp getSearchResultRsp = (GetSearchResultRsp) obj;
        if (!JceUtil.equals(this.bGetSearchResult, getSearchResultRsp.bGetSearchResult) || !JceUtil.equals(this.vGameInfo, getSearchResultRsp.vGameInfo) || !JceUtil.equals(this.vAnchorInfo, getSearchResultRsp.vAnchorInfo) || !JceUtil.equals(this.iAllAnchorNum, getSearchResultRsp.iAllAnchorNum) || !JceUtil.equals(this.vRoomInfo, getSearchResultRsp.vRoomInfo) || !JceUtil.equals(this.iAllRoomNum, getSearchResultRsp.iAllRoomNum) || !JceUtil.equals(this.vRecommendInfo, getSearchResultRsp.vRecommendInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance hashes to 0, and each call prints a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone refers to the same list objects, so adding to a list through the
     * clone also changes the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Example: a response with bGetSearchResult true, only vRoomInfo set and iAllRoomNum 3 writes
     * tags 0, 3, 4 and 5; tag 3 carries 0 because ints are always written, and tags 1, 2 and 6 are
     * left out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.bGetSearchResult, 0);
        ArrayList<SearchGameInfo> gameInfo = this.vGameInfo;
        if (gameInfo != null) {
            jceOutputStream.write(gameInfo, 1);
        }
        ArrayList<SearchAnchorInfo> anchorInfo = this.vAnchorInfo;
        if (anchorInfo != null) {
            jceOutputStream.write(anchorInfo, 2);
        }
        jceOutputStream.write(this.iAllAnchorNum, 3);
        ArrayList<SearchRoomInfo> roomInfo = this.vRoomInfo;
        if (roomInfo != null) {
            jceOutputStream.write(roomInfo, 4);
        }
        jceOutputStream.write(this.iAllRoomNum, 5);
        ArrayList<SearchRoomInfo> recommendInfo = this.vRecommendInfo;
        if (recommendInfo != null) {
            jceOutputStream.write(recommendInfo, 6);
        }
    }

    /**
     * Type templates for decoding the lists, created on first use in readFrom and shared by all
     * instances; each holds one element whose class gives the element type to decode.
     */
    static ArrayList<SearchGameInfo> cache_vGameInfo;
    static ArrayList<SearchAnchorInfo> cache_vAnchorInfo;
    static ArrayList<SearchRoomInfo> cache_vRoomInfo;
    static ArrayList<SearchRoomInfo> cache_vRecommendInfo;

    /**
     * Every tag is read as optional, and the flag and the counts pass their current values as the
     * fallback for a missing tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setBGetSearchResult(jceInputStream.read(this.bGetSearchResult, 0, false));
        // Builds the template only once; later calls reuse the same list.
        if (cache_vGameInfo == null) {
            cache_vGameInfo = new ArrayList<>();
            cache_vGameInfo.add(new SearchGameInfo());
        }
        setVGameInfo((ArrayList) jceInputStream.read(cache_vGameInfo, 1, false));
        if (cache_vAnchorInfo == null) {
            ArrayList<SearchAnchorInfo> anchorInfoCache = new ArrayList<>();
            cache_vAnchorInfo = anchorInfoCache;
            anchorInfoCache.add(new SearchAnchorInfo());
        }
        setVAnchorInfo((ArrayList) jceInputStream.read(cache_vAnchorInfo, 2, false));
        setIAllAnchorNum(jceInputStream.read(this.iAllAnchorNum, 3, false));
        if (cache_vRoomInfo == null) {
            ArrayList<SearchRoomInfo> roomInfoCache = new ArrayList<>();
            cache_vRoomInfo = roomInfoCache;
            roomInfoCache.add(new SearchRoomInfo());
        }
        setVRoomInfo((ArrayList) jceInputStream.read(cache_vRoomInfo, 4, false));
        setIAllRoomNum(jceInputStream.read(this.iAllRoomNum, 5, false));
        // vRecommendInfo uses the same element type as vRoomInfo but keeps its own template, one
        // template per tag.
        if (cache_vRecommendInfo == null) {
            ArrayList<SearchRoomInfo> recommendInfoCache = new ArrayList<>();
            cache_vRecommendInfo = recommendInfoCache;
            recommendInfoCache.add(new SearchRoomInfo());
        }
        setVRecommendInfo((ArrayList) jceInputStream.read(cache_vRecommendInfo, 6, false));
    }

    /**
     * Writes the seven fields with their names to sb in tag order, at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.bGetSearchResult, "bGetSearchResult");
        jceDisplayer.display(this.vGameInfo, "vGameInfo");
        jceDisplayer.display(this.vAnchorInfo, "vAnchorInfo");
        jceDisplayer.display(this.iAllAnchorNum, "iAllAnchorNum");
        jceDisplayer.display(this.vRoomInfo, "vRoomInfo");
        jceDisplayer.display(this.iAllRoomNum, "iAllRoomNum");
        jceDisplayer.display(this.vRecommendInfo, "vRecommendInfo");
    }
}
