/*
 * Response struct holding a single int count under JCE tag 0. writeTo always emits the count, even
 * when it is 0, and readFrom reads the same tag back, so both sides stay aligned on tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetCurrLiveingCountRsp extends JceStruct implements Cloneable {
    public int count = 0;

    public String className() {
        return "YaoGuo.GetCurrLiveingCountRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetCurrLiveingCountRsp";
    }

    public GetCurrLiveingCountRsp() {
    }

    public GetCurrLiveingCountRsp(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Only count takes part in equality.
        return JceUtil.equals(this.count, ((GetCurrLiveingCountRsp) o).count);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A primitive has no null case, so count is written unconditionally.
        _os.write(this.count, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The current count is passed as the fallback, so if tag 0 is absent the field keeps its
        // value, which is 0 on a fresh instance.
        this.count = _is.read(this.count, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.count, "count");
    }
}
