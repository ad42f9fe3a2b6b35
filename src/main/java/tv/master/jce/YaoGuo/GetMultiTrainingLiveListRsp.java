/*
 * Carries a paged list response made of a total count at tag 0 and a list of LiveInfo entries at
 * tag 1. writeTo always emits iTotal but emits the list only when non-null. readFrom reads both
 * tags back in the same order, decoding the list against the static cache_vInfo template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetMultiTrainingLiveListRsp extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 1. Its single LiveInfo element supplies the element type that
     * erased generics cannot.
     */
    static ArrayList<LiveInfo> cache_vInfo = new ArrayList<>();
    /**
     * Stored and sent on its own, apart from the list: nothing in this class ties it to vInfo's
     * size.
     */
    public int iTotal = 0;
    public ArrayList<LiveInfo> vInfo = null;

    static {
        // Adds the one placeholder element the template needs. With an empty template, the stream
        // would have no element type to build.
        cache_vInfo.add(new LiveInfo());
    }

    public String className() {
        return "YaoGuo.GetMultiTrainingLiveListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMultiTrainingLiveListRsp";
    }

    public GetMultiTrainingLiveListRsp() {
    }

    public GetMultiTrainingLiveListRsp(int iTotal, ArrayList<LiveInfo> vInfo) {
        this.iTotal = iTotal;
        this.vInfo = vInfo;
    }

    public int getITotal() {
        return this.iTotal;
    }

    public void setITotal(int iTotal) {
        this.iTotal = iTotal;
    }

    public ArrayList<LiveInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<LiveInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetMultiTrainingLiveListRsp p = (GetMultiTrainingLiveListRsp) o;
        // Both the count and the list must match for the objects to be equal.
        if (!JceUtil.equals(this.iTotal, p.iTotal) || !JceUtil.equals((Object) this.vInfo, (Object) p.vInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // iTotal is written first at tag 0, even when it is 0.
        _os.write(this.iTotal, 0);
        // Only a null list is skipped. An empty list is still written at tag 1.
        if (this.vInfo != null) {
            _os.write((Collection) this.vInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iTotal = _is.read(this.iTotal, 0, false);
        // The list comes back as a plain ArrayList and is cast unchecked, with LiveInfo elements
        // taken from the template.
        this.vInfo = (ArrayList) _is.read((Object) cache_vInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTotal, "iTotal");
        _ds.display((Collection) this.vInfo, "vInfo");
    }
}
