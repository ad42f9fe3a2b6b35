package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * One ranking entry: a LiveBaseInfo under number 0 and a score under number 1. The same numbers
 * appear in writeTo and readFrom.
 */
public final class RankBaseInfo extends JceStruct implements Cloneable {

    /**
     * Static and shared by every instance. readFrom passes it for number 0 instead of the current
     * tLiveInfo.
     */
    static LiveBaseInfo cache_tLiveInfo = new LiveBaseInfo();

    
    public LiveBaseInfo tLiveInfo = null;

    
    public long lScore = 0;

    public RankBaseInfo() {
    }

    public RankBaseInfo(LiveBaseInfo tLiveInfo, long lScore) {
        this.tLiveInfo = tLiveInfo;
        this.lScore = lScore;
    }

    public String className() {
        return "YaoGuo.RankBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RankBaseInfo";
    }

    public LiveBaseInfo getTLiveInfo() {
        return tLiveInfo;
    }

    public void setTLiveInfo(LiveBaseInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    public long getLScore() {
        return lScore;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RankBaseInfo t = (RankBaseInfo) o;
        return (e.a(this.tLiveInfo, t.tLiveInfo))
                && (e.a(this.lScore, t.lScore));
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
            // Shallow copy: the clone shares the same tLiveInfo object with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }

    public void writeTo(d _os) {
        // tLiveInfo is written only when not null. lScore is always written, including its default
        // 0.
        if (null != this.tLiveInfo) {
            _os.a(this.tLiveInfo, 0);
        }
        _os.a(this.lScore, 1);
    }

    public void readFrom(c _is) {

        this.tLiveInfo = (LiveBaseInfo) _is.b(cache_tLiveInfo, 0, false);
        // The current lScore is passed in, so a value set before readFrom is what the call
        // receives.
        this.lScore = _is.a(this.lScore, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tLiveInfo, "tLiveInfo");
        _ds.a(this.lScore, "lScore");
    }
}
