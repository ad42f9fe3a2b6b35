/*
 * Wraps one UserId, written as JCE tag 0 only when it is non-null and read back through the static
 * cache_tId template. Equality depends on tId alone.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAssociateLibReq extends JceStruct implements Cloneable {
    public UserId tId;

    public GetAssociateLibReq(UserId tId) {
        this.tId = null;
        this.tId = tId;
    }

    public String className() {
        return "YaoGuo.GetAssociateLibReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAssociateLibReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Returns false for null; otherwise the result comes from comparing tId through
        // JceUtil.equals.
        return JceUtil.equals(this.tId, ((GetAssociateLibReq) o).tId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * tId starts null, so a default-built request serializes to no fields.
     */
    public GetAssociateLibReq() {
        this.tId = null;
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
        // A null tId means nothing is written and tag 0 is absent from the output.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The optional read uses cache_tId to know which struct type to decode, then casts the
        // result back to UserId.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    static {
        // The declaration below has no initializer, so this assignment is not overwritten during
        // class initialization.
        cache_tId = new UserId();
    }

    static UserId cache_tId;
}
