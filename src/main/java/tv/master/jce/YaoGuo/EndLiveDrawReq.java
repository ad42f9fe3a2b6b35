/*
 * Pairs a UserId with a long draw id and converts them to and from the Jce format under tags 0 and
 * 1. writeTo skips tag 0 while tId is null, and readFrom decodes that tag through the static
 * template and reads the draw id with its current value as default.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EndLiveDrawReq extends JceStruct implements Cloneable {
    /**
     * Type template for decoding tag 0 as a UserId; one object serves every instance.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long drawId = 0;

    public String className() {
        return "YaoGuo.EndLiveDrawReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EndLiveDrawReq";
    }

    public EndLiveDrawReq() {
    }

    public EndLiveDrawReq(UserId tId, long drawId) {
        this.tId = tId;
        this.drawId = drawId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getDrawId() {
        return this.drawId;
    }

    public void setDrawId(long drawId) {
        this.drawId = drawId;
    }

    /**
     * Equal only when tId and drawId both match; passing an object of another class makes the cast
     * throw ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EndLiveDrawReq t = (EndLiveDrawReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.drawId, t.drawId)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: tId is shared between the clone and the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * drawId is always written as a long under tag 1, so a zero id still appears in the output.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.drawId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.drawId = _is.read(this.drawId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.drawId, "drawId");
    }
}
