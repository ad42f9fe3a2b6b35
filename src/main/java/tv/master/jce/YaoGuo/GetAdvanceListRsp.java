/*
 * Holds the reply to the advanced-list request. Tag 0 carries a GameRankListRsp with the user's
 * rank data, and tag 1 carries a list of LiveInfo entries. Both fields are references, so writeTo
 * omits whichever is null and readFrom treats both tags as optional. A GameRankListRsp sample and
 * a one-element LiveInfo list are built when the class loads and passed to readFrom as type
 * samples.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Has no primitive fields, so a default instance with both fields null writes nothing at all.
 */
public final class GetAdvanceListRsp extends JceStruct implements Cloneable {

    /**
     * 用户 rank 信息
     */
    public GameRankListRsp tGameRankRsp = null;

    /**
     * 直播列表信息
     */
    public ArrayList<LiveInfo> vInfo = null;
    /**
     * Shared by all instances and passed to the stream only as decode samples.
     */
    static GameRankListRsp cacheTGameRankRsp;
    static ArrayList<LiveInfo> cacheVInfo;

    static {
        cacheTGameRankRsp = new GameRankListRsp();
        // One placeholder LiveInfo lets the reader tell the element type of tag 1.
        cacheVInfo = new ArrayList<LiveInfo>();
        LiveInfo info = new LiveInfo();
        cacheVInfo.add(info);
    }

    public String className() {
        return "YaoGuo.GetAdvanceListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAdvanceListRsp";
    }

    public GetAdvanceListRsp() {
    }

    public GetAdvanceListRsp(GameRankListRsp tGameRankRsp, ArrayList<LiveInfo> vInfo) {
        this.tGameRankRsp = tGameRankRsp;
        this.vInfo = vInfo;
    }

    public GameRankListRsp getTGameRankRsp() {
        return tGameRankRsp;
    }

    public void setTGameRankRsp(GameRankListRsp tGameRankRsp) {
        this.tGameRankRsp = tGameRankRsp;
    }

    public ArrayList<LiveInfo> getVInfo() {
        return vInfo;
    }

    public void setVInfo(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        GetAdvanceListRsp t = (GetAdvanceListRsp) o;
        return (JceUtil.equals(this.tGameRankRsp, t.tGameRankRsp)) && (JceUtil.equals((Object) this.vInfo, (Object) t.vInfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // 不可能走到此处...
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The nested struct is written whole under tag 0 when present; an instance with only vInfo
        // set sends tag 1 alone.
        if (null != this.tGameRankRsp) {
            _os.write(this.tGameRankRsp, 0);
        }
        if (null != this.vInfo) {
            _os.write(this.vInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The casts narrow the values returned by the stream to the field types.
        this.tGameRankRsp = (GameRankListRsp) _is.read(cacheTGameRankRsp, 0, false);
        this.vInfo = (ArrayList<LiveInfo>) _is.read((Object) cacheVInfo, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tGameRankRsp, "tGameRankRsp");
        _ds.display(this.vInfo, "vInfo");
    }

}
