/*
 * Holds one page of the full live list together with the offset where the next page starts, under
 * JCE tags 0 and 1. writeTo always writes the offset and writes the LiveInfo list only when
 * non-null. readFrom reads both tags as optional, using a static one-element LiveInfo list as the
 * decode sample.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 分页拉取所有直播列表的返回
 */
public final class GetAllLiveListByPageRsp extends JceStruct implements Cloneable {


    /**
     * 下一页的起始位置
     */
    public int iNextOffset = 0;


    /**
     * 直播列表信息
     */
    public ArrayList<LiveInfo> vInfo = null;
    /**
     * Class-wide sample holding one placeholder LiveInfo so the decoder knows the element type of
     * tag 1.
     */
    static ArrayList<LiveInfo> cacheVInfo;

    static {
        cacheVInfo = new ArrayList<LiveInfo>();
        LiveInfo info = new LiveInfo();
        cacheVInfo.add(info);
    }

    public String className() {
        return "YaoGuo.GetAllLiveListByPageRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAllLiveListByPageRsp";
    }

    public GetAllLiveListByPageRsp() {
    }

    public GetAllLiveListByPageRsp(int iNextOffset, ArrayList<LiveInfo> vInfo) {
        this.iNextOffset = iNextOffset;
        this.vInfo = vInfo;
    }

    public int getINextOffset() {
        return iNextOffset;
    }

    public void setINextOffset(int iNextOffset) {
        this.iNextOffset = iNextOffset;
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
        GetAllLiveListByPageRsp t = (GetAllLiveListByPageRsp) o;
        // Two pages are equal when both the next offset and the live list match.
        return (JceUtil.equals(this.iNextOffset, t.iNextOffset)) && (JceUtil.equals((Object) this.vInfo, (Object) t.vInfo));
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
        // The offset is an int and is always written, so an offset of 0 still appears under tag 0.
        _os.write(this.iNextOffset, 0);
        if (null != this.vInfo) {
            _os.write(this.vInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current offset as the default keeps it, e.g. 0 on a new instance, when tag 0
        // is absent.
        this.iNextOffset = _is.read(this.iNextOffset, 0, false);
        this.vInfo = (ArrayList<LiveInfo>) _is.read((Object) cacheVInfo, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends both fields by name at indent depth _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iNextOffset, "iNextOffset");
        _ds.display(this.vInfo, "vInfo");
    }

}
