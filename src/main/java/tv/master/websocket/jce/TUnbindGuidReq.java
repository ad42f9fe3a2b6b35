/*
 * Request message carrying a single TubeId in the JCE tagged encoding. writeTo puts tId under tag
 * 0 only when it is non-null, and readFrom decodes tag 0 as optional using a shared static TubeId
 * as the type prototype, so sender and receiver must agree on that tag.
 */
package tv.master.websocket.jce;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

/**
 * 解绑guid请求 (namespace: tv.master.websocket.jce)
 */

public final class TUnbindGuidReq extends JceStruct implements Cloneable {

    public String className() {
        return "Master.TUnbindGuidReq";
    }

    public TubeId tId = null;

    public TUnbindGuidReq() {
        setTId(tId);
    }

    public TUnbindGuidReq(final TubeId tId) {
        setTId(tId);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(final TubeId tId) {
        this.tId = tId;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        TUnbindGuidReq t = (TUnbindGuidReq) o;
        return (
                        com.duowan.taf.jce.JceUtil.equals(tId, t.tId));
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances hash alike and hash
        // containers fall back on equals to tell them apart.
        try {
            throw new Exception("Need define key first!");
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    public String fullClassName() {
        return "tv.master.websocket.jce.TUnbindGuidReq";
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }

    /**
     * Prototype shared by every instance and created on the first readFrom; the stream uses it to
     * know which struct type tag 0 holds.
     */
    static TubeId cache_tId;

    @Override
    public void readFrom(final JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        // The read is optional, so a message without tag 0 does not raise an error.
        setTId((TubeId) _is.read(cache_tId, 0, false));
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");
    }
}
