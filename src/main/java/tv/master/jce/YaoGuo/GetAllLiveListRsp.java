/*
 * Holds a live-list response: a game-ranking struct at tag 0 and four lists of LiveInfo at tags 1
 * to 4. Two static blocks build the templates that readFrom needs. Each list field gets a
 * single-element list so the stream can tell the element type, and tag 0 gets a GameRankListRsp.
 * writeTo and readFrom use matching tags, and null fields are left out on write. Lists are held
 * and returned by reference, with no copying in the constructor or accessors.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetAllLiveListRsp extends JceStruct implements Cloneable {
    static GameRankListRsp cache_tGameRankRsp;
    /**
     * Each cache list holds one empty LiveInfo only to mark the element type for readFrom. Its
     * contents are never used as data here.
     */
    static ArrayList<LiveInfo> cache_vInfo = new ArrayList<>();
    static ArrayList<LiveInfo> cache_vLivingInfo;
    static ArrayList<LiveInfo> cache_vAdvanceInfo;
    static ArrayList<LiveInfo> cache_vEndInfo;
    public GameRankListRsp tGameRankRsp = null;
    public ArrayList<LiveInfo> vAdvanceInfo = null;
    public ArrayList<LiveInfo> vEndInfo = null;
    public ArrayList<LiveInfo> vInfo = null;
    public ArrayList<LiveInfo> vLivingInfo = null;

    static {
        LiveInfo liveInfo = new LiveInfo();
        cache_vInfo.add(liveInfo);
        cache_vLivingInfo = new ArrayList<>();
        LiveInfo livingInfo = new LiveInfo();
        cache_vLivingInfo.add(livingInfo);
        cache_vAdvanceInfo = new ArrayList<>();
        LiveInfo advanceInfo = new LiveInfo();
        cache_vAdvanceInfo.add(advanceInfo);
        cache_vEndInfo = new ArrayList<>();
        LiveInfo endInfo = new LiveInfo();
        cache_vEndInfo.add(endInfo);
    }

    public String className() {
        return "YaoGuo.GetAllLiveListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAllLiveListRsp";
    }

    public GetAllLiveListRsp() {
    }

    /**
     * Keeps the given list references, so later changes to a caller's list show up in this
     * response.
     */
    public GetAllLiveListRsp(GameRankListRsp tGameRankRsp, ArrayList<LiveInfo> vInfo, ArrayList<LiveInfo> vLivingInfo, ArrayList<LiveInfo> vAdvanceInfo, ArrayList<LiveInfo> vEndInfo) {
        this.tGameRankRsp = tGameRankRsp;
        this.vInfo = vInfo;
        this.vLivingInfo = vLivingInfo;
        this.vAdvanceInfo = vAdvanceInfo;
        this.vEndInfo = vEndInfo;
    }

    public GameRankListRsp getTGameRankRsp() {
        return this.tGameRankRsp;
    }

    public void setTGameRankRsp(GameRankListRsp tGameRankRsp) {
        this.tGameRankRsp = tGameRankRsp;
    }

    public ArrayList<LiveInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public ArrayList<LiveInfo> getVLivingInfo() {
        return this.vLivingInfo;
    }

    public void setVLivingInfo(ArrayList<LiveInfo> vLivingInfo) {
        this.vLivingInfo = vLivingInfo;
    }

    public ArrayList<LiveInfo> getVAdvanceInfo() {
        return this.vAdvanceInfo;
    }

    public void setVAdvanceInfo(ArrayList<LiveInfo> vAdvanceInfo) {
        this.vAdvanceInfo = vAdvanceInfo;
    }

    public ArrayList<LiveInfo> getVEndInfo() {
        return this.vEndInfo;
    }

    public void setVEndInfo(ArrayList<LiveInfo> vEndInfo) {
        this.vEndInfo = vEndInfo;
    }

    /**
     * Compares the ranking struct and all four lists through JceUtil.equals. There is no type
     * check, so an argument of another class throws ClassCastException.
     */
    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAllLiveListRsp t = (GetAllLiveListRsp) o;
        if (JceUtil.equals((Object) this.tGameRankRsp, (Object) t.tGameRankRsp) && JceUtil.equals((Object) this.vInfo, (Object) t.vInfo) && JceUtil.equals((Object) this.vLivingInfo, (Object) t.vLivingInfo) && JceUtil.equals((Object) this.vAdvanceInfo, (Object) t.vAdvanceInfo) && JceUtil.equals((Object) this.vEndInfo, (Object) t.vEndInfo)) {
            return true;
        }
        return false;
    }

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
     * Makes a shallow copy: the clone and the original share the same five lists and ranking
     * object, so adding to one's vInfo changes the other's.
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
    public void writeTo(JceOutputStream _os) {
        // An empty list is not null and is still written. Only a null field skips its tag.
        if (this.tGameRankRsp != null) {
            _os.write((JceStruct) this.tGameRankRsp, 0);
        }
        if (this.vInfo != null) {
            _os.write(this.vInfo, 1);
        }
        if (this.vLivingInfo != null) {
            _os.write(this.vLivingInfo, 2);
        }
        if (this.vAdvanceInfo != null) {
            _os.write(this.vAdvanceInfo, 3);
        }
        if (this.vEndInfo != null) {
            _os.write(this.vEndInfo, 4);
        }
    }

    static {
        // This block is separate from the first one but part of the same class initialization.
        // cache_tGameRankRsp is null at this point, so a new instance is created.
        GameRankListRsp gameRankListRsp;
        if (cache_tGameRankRsp == null) {
            gameRankListRsp = new GameRankListRsp();
        } else {
            gameRankListRsp = cache_tGameRankRsp;
        }
        cache_tGameRankRsp = gameRankListRsp;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.tGameRankRsp = (GameRankListRsp) _is.read((JceStruct) cache_tGameRankRsp, 0, false);
        // The raw ArrayList cast is unchecked. The element type comes from the one-element
        // template list passed to read.
        this.vInfo = (ArrayList) _is.read((Object) cache_vInfo, 1, false);
        this.vLivingInfo = (ArrayList) _is.read((Object) cache_vLivingInfo, 2, false);
        this.vAdvanceInfo = (ArrayList) _is.read((Object) cache_vAdvanceInfo, 3, false);
        this.vEndInfo = (ArrayList) _is.read((Object) cache_vEndInfo, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tGameRankRsp, "tGameRankRsp");
        _ds.display(this.vInfo, "vInfo");
        _ds.display(this.vLivingInfo, "vLivingInfo");
        _ds.display(this.vAdvanceInfo, "vAdvanceInfo");
        _ds.display(this.vEndInfo, "vEndInfo");
    }
}
