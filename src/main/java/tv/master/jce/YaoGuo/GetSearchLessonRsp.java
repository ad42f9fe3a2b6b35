/*
 * Carries the answer to a lesson search: a flag for whether results came back, lists of game
 * sections, anchors, lessons and lesson series, and a total count next to the anchor, lesson and
 * series lists. writeTo and readFrom map the eight fields to Jce tags 0 to 7 in declaration order.
 * To decode each list, readFrom uses static one-element template lists that are built when the
 * class loads. equals and display walk the same fields in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 搜索课程请求返回包
 */
public final class GetSearchLessonRsp extends JceStruct implements Cloneable {
    /**
     * 是否获取到搜索结果
     */
    public boolean bGetSearchResult = false;
    /**
     * 游戏分区信息
     */
    public ArrayList<SearchGameInfo> vGameInfo = null;
    /**
     * 主播信息
     */
    public ArrayList<SearchAnchorInfo> vAnchorInfo = null;
    /**
     * 结果主播数
     */
    public int iAllAnchorNum = 0;
    /**
     * 课程结果
     */
    public ArrayList<LiveInfo> vInfo = null;
    /**
     * 结果课程总数
     */
    public int iAllLessonNum = 0;
    /**
     * 系列课搜索结果
     */
    public ArrayList<SeriesSearchInfo> vSeriesSearchInfo = null;
    /**
     * 系列课结果总数
     */
    public int iAllSeriesNum = 0;

    public GetSearchLessonRsp() {
    }

    /**
     * Stores the list references as passed, without copying, so later changes to a caller's list
     * show up in this response.
     */
    public GetSearchLessonRsp(boolean bGetSearchResult, ArrayList<SearchGameInfo> vGameInfo, ArrayList<SearchAnchorInfo> vAnchorInfo, int iAllAnchorNum, ArrayList<LiveInfo> vInfo, int iAllLessonNum, ArrayList<SeriesSearchInfo> vSeriesSearchInfo, int iAllSeriesNum) {
        this.bGetSearchResult = bGetSearchResult;
        this.vGameInfo = vGameInfo;
        this.vAnchorInfo = vAnchorInfo;
        this.iAllAnchorNum = iAllAnchorNum;
        this.vInfo = vInfo;
        this.iAllLessonNum = iAllLessonNum;
        this.vSeriesSearchInfo = vSeriesSearchInfo;
        this.iAllSeriesNum = iAllSeriesNum;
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

    public ArrayList<LiveInfo> getVInfo() {
        return vInfo;
    }

    public void setVInfo(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public int getIAllLessonNum() {
        return iAllLessonNum;
    }

    public void setIAllLessonNum(int iAllLessonNum) {
        this.iAllLessonNum = iAllLessonNum;
    }

    public ArrayList<SeriesSearchInfo> getVSeriesSearchInfo() {
        return vSeriesSearchInfo;
    }

    public void setVSeriesSearchInfo(ArrayList<SeriesSearchInfo> vSeriesSearchInfo) {
        this.vSeriesSearchInfo = vSeriesSearchInfo;
    }

    public int getIAllSeriesNum() {
        return iAllSeriesNum;
    }

    public void setIAllSeriesNum(int iAllSeriesNum) {
        this.iAllSeriesNum = iAllSeriesNum;
    }

    /**
     * Each list is compared through JceUtil.equals as a whole object, alongside the flag and the
     * three counts; a null argument gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        GetSearchLessonRsp other = (GetSearchLessonRsp) object;
        return JceUtil.equals(this.bGetSearchResult, other.bGetSearchResult) && JceUtil.equals((Object) this.vGameInfo, (Object) other.vGameInfo) && JceUtil.equals((Object) this.vAnchorInfo, (Object) other.vAnchorInfo) && JceUtil.equals(this.iAllAnchorNum, other.iAllAnchorNum) && JceUtil.equals((Object) this.vInfo, (Object) other.vInfo) && JceUtil.equals(this.iAllLessonNum, other.iAllLessonNum) && JceUtil.equals((Object) this.vSeriesSearchInfo, (Object) other.vSeriesSearchInfo) && JceUtil.equals(this.iAllSeriesNum, other.iAllSeriesNum);
    }

    /**
     * Returns 0 for every instance after printing a stack trace on each call, so equal responses
     * share a hash.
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
     * The copy is shallow: the clone and the original share the same four list objects and their
     * elements. The catch cannot run, as the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The flag and the three counts are always written. Each list is written only when
        // non-null, so a null list leaves its tag absent while an empty list is still written.
        _os.write(this.bGetSearchResult, 0);
        if (vGameInfo != null) {
            _os.write(this.vGameInfo, 1);
        }
        if (vAnchorInfo != null) {
            _os.write(this.vAnchorInfo, 2);
        }
        _os.write(this.iAllAnchorNum, 3);
        if (vInfo != null) {
            _os.write(this.vInfo, 4);
        }
        _os.write(this.iAllLessonNum, 5);
        if (vSeriesSearchInfo != null) {
            _os.write(this.vSeriesSearchInfo, 6);
        }
        _os.write(this.iAllSeriesNum, 7);
    }

    /**
     * Template lists for readFrom, each holding one default element so the stream can tell the
     * element type at tags 1, 2, 4 and 6. They are static and shared by every instance.
     */
    static ArrayList<SearchGameInfo> cache_vGameInfo = new ArrayList<SearchGameInfo>();

    static ArrayList<SearchAnchorInfo> cache_vAnchorInfo;

    static ArrayList<LiveInfo> cache_vInfo;

    static ArrayList<SeriesSearchInfo> cache_vSeriesSearchInfo;

    static {
        // Fills the templates in field order. cache_vGameInfo is created at its declaration and
        // the other three lists are created here, each with one freshly built default element.
        SearchGameInfo tmp0 = new SearchGameInfo();
        cache_vGameInfo.add(tmp0);
        cache_vAnchorInfo = new ArrayList<SearchAnchorInfo>();
        SearchAnchorInfo tmp1 = new SearchAnchorInfo();
        cache_vAnchorInfo.add(tmp1);
        cache_vInfo = new ArrayList<LiveInfo>();
        LiveInfo tmp2 = new LiveInfo();
        cache_vInfo.add(tmp2);
        cache_vSeriesSearchInfo = new ArrayList<SeriesSearchInfo>();
        SeriesSearchInfo tmp3 = new SeriesSearchInfo();
        cache_vSeriesSearchInfo.add(tmp3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every field is read as optional. When a tag is absent, the flag and the counts fall back
        // to their current values, and the lists are decoded against the cached templates rather
        // than the instance's own lists.
        this.bGetSearchResult = _is.read(this.bGetSearchResult, 0, false);
        this.vGameInfo = (ArrayList<SearchGameInfo>) _is.read((Object) cache_vGameInfo, 1, false);
        this.vAnchorInfo = (ArrayList<SearchAnchorInfo>) _is.read((Object) cache_vAnchorInfo, 2, false);
        this.iAllAnchorNum = _is.read(this.iAllAnchorNum, 3, false);
        this.vInfo = (ArrayList<LiveInfo>) _is.read((Object) cache_vInfo, 4, false);
        this.iAllLessonNum = _is.read(this.iAllLessonNum, 5, false);
        this.vSeriesSearchInfo = (ArrayList<SeriesSearchInfo>) _is.read((Object) cache_vSeriesSearchInfo, 6, false);
        this.iAllSeriesNum = _is.read(this.iAllSeriesNum, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Output follows tag order, so a dump lists the fields in the same sequence writeTo
        // produces.
        _ds.display(this.bGetSearchResult, "bGetSearchResult");
        _ds.display(this.vGameInfo, "vGameInfo");
        _ds.display(this.vAnchorInfo, "vAnchorInfo");
        _ds.display(this.iAllAnchorNum, "iAllAnchorNum");
        _ds.display(this.vInfo, "vInfo");
        _ds.display(this.iAllLessonNum, "iAllLessonNum");
        _ds.display(this.vSeriesSearchInfo, "vSeriesSearchInfo");
        _ds.display(this.iAllSeriesNum, "iAllSeriesNum");
    }

    @Override
    public String fullClassName() {
        // Fully qualified name of the struct; className returns the same name without the
        // tv.master.jce prefix.
        return "tv.master.jce.YaoGuo.GetSearchLessonRsp";
    }

    @Override
    public String className() {
        return "YaoGuo.GetSearchLessonRsp";
    }
}
