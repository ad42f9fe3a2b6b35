/*
 * Pairs a LiveBaseInfo with a long score and serializes them in the tagged JCE format, with the
 * nested struct at tag 0 and the score at tag 1. writeTo omits tag 0 when tLiveInfo is null.
 * readFrom reads both tags as optional, in ascending order, using a lazily built static
 * LiveBaseInfo template shared across instances.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RankBaseInfo extends JceStruct implements Cloneable {
    public LiveBaseInfo tLiveInfo = null;
    public long lScore = 0L;

    public String className() {
        return "YaoGuo.RankBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.RankBaseInfo";
    }

    public RankBaseInfo() {
        this.setTLiveInfo(this.tLiveInfo);
        this.setLScore(this.lScore);
    }

    public RankBaseInfo(LiveBaseInfo tLiveInfo, long lScore) {
        this.setTLiveInfo(tLiveInfo);
        this.setLScore(lScore);
    }

    public LiveBaseInfo getTLiveInfo() {
        return this.tLiveInfo;
    }

    public void setTLiveInfo(LiveBaseInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    public long getLScore() {
        return this.lScore;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RankBaseInfo t = (RankBaseInfo) o;
            // Both the live info and the score must match, and the score is compared only after
            // the live info does.
            result = JceUtil.equals(this.tLiveInfo, t.tLiveInfo) && JceUtil.equals(this.lScore, t.lScore);
        } else {
            result = false;
        }

        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;

            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Only tag 0 is conditional; the score is always written, so a default RankBaseInfo still
        // emits tag 1 with value 0.
        if (this.tLiveInfo != null) {
            _os.write(this.tLiveInfo, 0);
        }

        _os.write(this.lScore, 1);
    }

    static LiveBaseInfo cache_tLiveInfo;

    public void readFrom(JceInputStream _is) {
        // The template is created on the first read and reused by every later read on any
        // instance.
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveBaseInfo();
        }

        this.setTLiveInfo((LiveBaseInfo)_is.read(cache_tLiveInfo, 0, false));
        this.setLScore(_is.read(this.lScore, 1, false));
    }

    /**
     * Writes tLiveInfo and then lScore, each labelled by its field name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tLiveInfo, "tLiveInfo");
        _ds.display(this.lScore, "lScore");
    }
}
