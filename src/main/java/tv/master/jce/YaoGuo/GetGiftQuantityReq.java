/*
 * Wraps one UserId as a JCE struct that is written and read under tag 0, with display producing
 * the debug text for the same field. The static cache_tId is shared by every instance and is
 * handed to the decoder only to name the struct type expected at tag 0. writeTo and readFrom must
 * agree on the tag number, so changing one needs the same change in the other.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetGiftQuantityReq extends JceStruct implements Cloneable {
    /**
     * Type template for readFrom; the decoded UserId is taken from the return value of read, never
     * from this shared object.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetGiftQuantityReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetGiftQuantityReq";
    }

    public GetGiftQuantityReq() {
    }

    public GetGiftQuantityReq(UserId tId) {
        this.tId = tId;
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
        return JceUtil.equals(this.tId, ((GetGiftQuantityReq) o).tId);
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
        try {
            // Object.clone gives a shallow copy, so the clone and the original point at the same
            // UserId.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId emits nothing, leaving tag 0 absent on the wire; readFrom accepts that
        // because it reads the tag as optional.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
