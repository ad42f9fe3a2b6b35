/*
 * Carries a ranking-list answer as a Jce struct: a list of RankBaseInfo entries under tag 0 and
 * the int iRestPos under tag 1. writeTo and readFrom must keep these tags in step. To decode the
 * entries, readFrom uses a static one-element list as its template.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 排行榜响应
 */
public final class RankListRsp extends JceStruct implements Cloneable {
    /**
     * 榜单列表
     */
    public ArrayList<RankBaseInfo> vRankList = null;
    /**
     * Always encoded under tag 1 by writeTo, including the default 0.
     */
    public int iRestPos = 0;

    public RankListRsp() {
    }

    public RankListRsp(ArrayList<RankBaseInfo> vRankList, int iRestPos) {
        this.vRankList = vRankList;
        this.iRestPos = iRestPos;
    }

    public String className() {
        return "YaoGuo.RankListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.RankListRsp";
    }

    public ArrayList<RankBaseInfo> getVRankList() {
        return vRankList;
    }

    public void setVRankList(ArrayList<RankBaseInfo> vRankList) {
        this.vRankList = vRankList;
    }

    public int getIRestPos() {
        return iRestPos;
    }

    public void setIRestPos(int iRestPos) {
        this.iRestPos = iRestPos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RankListRsp t = (RankListRsp) o;
        return (JceUtil.equals(vRankList, t.vRankList)) && 
               (JceUtil.equals(iRestPos, t.iRestPos));
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance, which still matches
     * equals.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is left out entirely, so a reader gets tag 0 as absent rather than as an
        // empty list.
        if (this.vRankList != null) {
            _os.write(this.vRankList, 0);
        }
        _os.write(this.iRestPos, 1);
    }

    /**
     * Shared across instances; its single fresh RankBaseInfo tells the stream how to decode each
     * list element, and it is built only on the first readFrom.
     */
    static ArrayList<RankBaseInfo> cache_vRankList;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vRankList) {
            cache_vRankList = new ArrayList<RankBaseInfo>();
            RankBaseInfo _e0 = new RankBaseInfo();
            cache_vRankList.add(_e0);
        }
        this.vRankList = (ArrayList<RankBaseInfo>) _is.read(cache_vRankList, 0, false);
        // If tag 1 is missing, the current iRestPos is kept, which is 0 for a fresh object.
        this.iRestPos = _is.read(this.iRestPos, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vRankList, "vRankList");
        _ds.display(this.iRestPos, "iRestPos");
    }

}
