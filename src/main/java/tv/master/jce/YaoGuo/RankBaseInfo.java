/*
 * Pairs a LiveBaseInfo with a long score and serializes them as JCE tags 0 and 1. writeTo and
 * readFrom must keep the same tag numbers and types. readFrom uses the static cache_tLiveInfo
 * instance as the type template for the nested struct. equals compares both fields through
 * JceUtil. clone is a shallow Object.clone, so a copy shares its tLiveInfo with the original.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RankBaseInfo extends JceStruct implements Cloneable {

    /**
     * Decoding template for tag 0, shared by every instance; readFrom hands it to the stream so
     * the stream knows to build a LiveBaseInfo.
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
        return (JceUtil.equals(this.tLiveInfo, t.tLiveInfo))
                && (JceUtil.equals(this.lScore, t.lScore));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value.
     */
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
        // tLiveInfo is skipped when null, whereas lScore is written every time, so a reader always
        // finds tag 1.
        if (null != this.tLiveInfo) {
            _os.write(this.tLiveInfo, 0);
        }
        _os.write(this.lScore, 1);
    }

    public void readFrom(JceInputStream _is) {

        this.tLiveInfo = (LiveBaseInfo) _is.read(cache_tLiveInfo, 0, false);
        // Passing the current lScore as the default means a message without tag 1 leaves the field
        // at its prior value, which is 0 on a fresh object.
        this.lScore = _is.read(this.lScore, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tLiveInfo, "tLiveInfo");
        _ds.display(this.lScore, "lScore");
    }
}
