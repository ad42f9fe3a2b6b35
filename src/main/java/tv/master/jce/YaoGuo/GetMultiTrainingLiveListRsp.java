package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Response with iTotal at tag 0 and a list of LiveInfo at tag 1.
 */
public final class GetMultiTrainingLiveListRsp extends JceStruct implements Cloneable {
    /**
     * One-element list whose item gives the reader the element type for tag 1. The static block
     * fills it first.
     */
    static ArrayList<LiveInfo> cache_vInfo = new ArrayList<>();
    public int iTotal = 0;
    public ArrayList<LiveInfo> vInfo = null;

    static {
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
        if (!e.a(this.iTotal, p.iTotal) || !e.a((Object) this.vInfo, (Object) p.vInfo)) {
            return false;
        }
        return true;
    }

    /**
     * Always returns 0 after printing a stack trace, while equals compares both fields.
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
     * Shallow copy, so the clone shares the same list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(d _os) {
        // iTotal is always written, even when vInfo is null and tag 1 is skipped.
        _os.a(this.iTotal, 0);
        if (this.vInfo != null) {
            _os.a((Collection) this.vInfo, 1);
        }
    }

    public void readFrom(c _is) {
        // The current iTotal is the fallback when tag 0 is absent.
        this.iTotal = _is.a(this.iTotal, 0, false);
        this.vInfo = (ArrayList) _is.a((Object) cache_vInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iTotal, "iTotal");
        _ds.a((Collection) this.vInfo, "vInfo");
    }
}
