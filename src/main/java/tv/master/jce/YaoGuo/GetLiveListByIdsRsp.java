/*
 * Returns the live details for a batch id lookup as a Jce struct with one field, a list of
 * LiveInfo on tag 0. writeTo sends the list only when it is non-null, and readFrom treats the tag
 * as optional. The static block seeds cache_vInfo with one empty LiveInfo, which gives the input
 * stream the element type it needs to rebuild the list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 批量查询直播信息返回
 */
public final class GetLiveListByIdsRsp extends JceStruct implements Cloneable {

    /**
     * Decoding sample for tag 0; the static block adds its only element at class load.
     */
    static ArrayList<LiveInfo> cache_vInfo = new ArrayList<LiveInfo>();
    /**
     * 直播信息列表
     */
    public ArrayList<LiveInfo> vInfo = null;

    public GetLiveListByIdsRsp() {

    }

    public GetLiveListByIdsRsp(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            GetLiveListByIdsRsp other = (GetLiveListByIdsRsp) o;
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
     * A null list leaves tag 0 out of the message; an empty list is still written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vInfo) {
            _os.write(this.vInfo, 0);
        }
    }

    /**
     * Tag 0 is optional; the decoded list is cast to a raw ArrayList, with elements typed after
     * cache_vInfo.
     */
    public void readFrom(JceInputStream _is) {
        this.vInfo = (ArrayList) _is.read((Object) cache_vInfo, 0, false);
    }

    static {
        // One empty LiveInfo lets the stream infer the element type of tag 0.
        cache_vInfo.add(new LiveInfo());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vInfo, "vInfo");
    }

    public String className() {
        return "YaoGuo.GetLiveListByIdsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLiveListByIdsRsp";
    }

    public ArrayList<LiveInfo> getVInfo() {
        return vInfo;
    }

    public void setVInfo(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }
}
