/*
 * Returns a list of RankBaseInfo entries plus an int position, encoded as JCE tags 0 and 1.
 * readFrom decodes the list against cache_vRankList, whose single default RankBaseInfo gives the
 * stream the element type. It decodes iRestPos with its current value as the fallback. clone is
 * shallow, so a copy shares the same list object with the original.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RankListRsp extends JceStruct implements Cloneable {

    static ArrayList<RankBaseInfo> cache_vRankList = new ArrayList<>();

    
    public ArrayList<RankBaseInfo> vRankList = null;

    /**
     * Sent at tag 1 on every write, so even the default 0 reaches the reader.
     */
    public int iRestPos = 0;

    static {
        RankBaseInfo element = new RankBaseInfo();
        cache_vRankList.add(element);
    }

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
        return "tv.master.jce.YaoGuo.RankListRsp";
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
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RankListRsp t = (RankListRsp) o;
        // Both lists are cast to Object so JceUtil.equals takes its Object overload; iRestPos then
        // uses the int comparison.
        return (JceUtil.equals((Object) this.vRankList, (Object) t.vRankList))
                && (JceUtil.equals(this.iRestPos, t.iRestPos));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is omitted, so tag 0 is absent from the output rather than encoded as an
        // empty list.
        if (null != this.vRankList) {
            _os.write(this.vRankList, 0);
        }
        _os.write(this.iRestPos, 1);
    }

    public void readFrom(JceInputStream _is) {

        // Tag 0 is optional here, matching writeTo, which may leave it out.
        this.vRankList = (ArrayList<RankBaseInfo>) _is.read((Object) cache_vRankList, 0, false);
        this.iRestPos = _is.read(this.iRestPos, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vRankList, "vRankList");
        _ds.display(this.iRestPos, "iRestPos");
    }
}
