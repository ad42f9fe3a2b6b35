package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Tells the server the bit rate, in kbit/s, that the presenter now streams at.
 */
public final class changeBitRateReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public UserId tId = null;
    public int iBitRate = 0;

    public changeBitRateReq() {
    }

    public changeBitRateReq(UserId tId, int iBitRate) {
        this.tId = tId;
        this.iBitRate = iBitRate;
    }

    public String className() {
        return "YaoGuo.changeBitRateReq";
    }

    public String fullClassName() {
        return "tv.master.jce.changeBitRateReq";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        changeBitRateReq t = (changeBitRateReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iBitRate, t.iBitRate);
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[]{tId, iBitRate});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iBitRate, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iBitRate = _is.read(this.iBitRate, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iBitRate, "iBitRate");
    }
}
