/*
 * Holds the live list returned for a game id as a Jce struct with one field, a list of LiveInfo on
 * tag 0. writeTo writes the list only when it is non-null, and readFrom decodes it as optional
 * against cache_vInfo. The static block puts one empty LiveInfo into that cache so the stream
 * knows which element type to construct.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 按游戏ID获取直播列表返回
 */
public final class GetLiveListByGameIdRsp extends JceStruct implements Cloneable {

    /**
     * Element-type sample for decoding tag 0; readFrom relies on it already holding the element
     * the static block adds.
     */
    static ArrayList<LiveInfo> cache_vInfo = new ArrayList<LiveInfo>();
    /**
     * 直播信息
     */
    public ArrayList<LiveInfo> vInfo = null;

    public GetLiveListByGameIdRsp() {

    }

    public GetLiveListByGameIdRsp(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            GetLiveListByGameIdRsp other = (GetLiveListByGameIdRsp) o;
            ret = true
                    && JceUtil.equals((Object) this.vInfo, (Object) other.vInfo)
                    ;
        }
        return ret;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * A null vInfo means tag 0 is not written; an empty list is still encoded.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vInfo) {
            _os.write(this.vInfo, 0);
        }
    }

    /**
     * Optional read of tag 0; the cast is to a raw ArrayList, so the element type rests on
     * cache_vInfo.
     */
    public void readFrom(JceInputStream _is) {
        this.vInfo = (ArrayList) _is.read((Object) cache_vInfo, 0, false);
    }

    static {
        // Seeds the sample list with one LiveInfo when the class loads, before any readFrom call
        // can use it.
        cache_vInfo.add(new LiveInfo());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vInfo, "vInfo");
    }

    public String className() {
        return "YaoGuo.GetLiveListByGameIdRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLiveListByGameIdRsp";
    }

    public ArrayList<LiveInfo> getVInfo() {
        return vInfo;
    }

    public void setVInfo(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }
}
