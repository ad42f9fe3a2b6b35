/*
 * Defines a logout request holding just a TubeId, which it encodes under JCE tag 0 and decodes
 * from the same tag. The body carries nothing else.
 */
package tv.master.websocket.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TLogoutReq extends JceStruct implements Cloneable {
    public TubeId tId = null;

    public String className() {
        return "Master.TLogoutReq";
    }

    public String fullClassName() {
        return "tv.master.websocket.jce.TLogoutReq";
    }

    /**
     * Starts with a null id until the setter or readFrom supplies one.
     */
    public TLogoutReq() {
        setTId(this.tId);
    }

    public TLogoutReq(TubeId tId) {
        setTId(tId);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TLogoutReq other = (TLogoutReq) o;
            // The id is the only field, so it alone decides equality.
            return JceUtil.equals(this.tId, other.tId);
        } else {
            return false;
        }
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
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // When tId is null nothing is written, and the encoded body is empty.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }

    }

    /**
     * Kept once per class and shared by all instances. It tells the stream which struct type tag 0
     * holds.
     */
    static TubeId cache_tId = null;

    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }

        // Reading tag 0 as optional lets an empty body decode without failing.
        this.setTId((TubeId) in.read(cache_tId, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
    }
}
