/*
 * Response to an unbind request: a TubeId under tag 0 and an int result code under tag 1 in the
 * JCE tagged encoding. writeTo skips a null tId but writes iResCode on every call, readFrom reads
 * both tags as optional, and equals compares both fields.
 */
package tv.master.websocket.jce;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

/**
 * 解绑guid回包 (namespace: tv.master.websocket.jce)
 */

public final class TUnbindGuidRsp extends JceStruct implements Cloneable {

    public String className() {
        return "Master.TUnbindGuidRsp";
    }

    public TubeId tId = null;
    /**
     * Defaults to 0; readFrom hands the current value to the stream as the int type for tag 1.
     */
    public int iResCode = 0;

    public TUnbindGuidRsp() {
        setTId(tId);
        setIResCode(iResCode);
    }

    public TUnbindGuidRsp(final TubeId tId, final int iResCode) {
        setTId(tId);
        setIResCode(iResCode);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(final TubeId tId) {
        this.tId = tId;
    }


    public int getIResCode() {
        return this.iResCode;
    }

    public void setIResCode(final int iResCode) {
        this.iResCode = iResCode;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        TUnbindGuidRsp t = (TUnbindGuidRsp) o;
        return (
                        com.duowan.taf.jce.JceUtil.equals(tId, t.tId) &&
                        com.duowan.taf.jce.JceUtil.equals(iResCode, t.iResCode));
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash and
        // equals does the real comparison.
        try {
            throw new Exception("Need define key first!");
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        // The catch branch only runs if the superclass refuses to clone; then null is returned
        // with assertions off.
        Object o = null;

        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    public String fullClassName() {
        return "tv.master.websocket.jce.TUnbindGuidRsp";
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // A primitive has no null case, so tag 1 is written on every encode, even when the code is
        // 0.
        _os.write(this.iResCode, 1);
    }

    /**
     * Static prototype separate from the one in TUnbindGuidReq, created lazily on the first
     * decode.
     */
    static TubeId cache_tId;

    @Override
    public void readFrom(final JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId((TubeId) _is.read(cache_tId, 0, false));
        setIResCode(_is.read(this.iResCode, 1, false));
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");
        _ds.display(this.iResCode, "iResCode");
    }
}
