/*
 * Moves a UserId, an lPid and an integer identity value through the JCE tagged format. writeTo
 * places tId at tag 0 when it is non-null, lPid at tag 1 and iIdentity at tag 2, and readFrom
 * reads those tags back, each optional. Field declaration order differs from tag order, and only
 * the tags matter on the wire.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetPresenterIdentityReq extends JceStruct implements Cloneable {
    /**
     * Decoding template for the tag 0 struct, one static instance for the whole class.
     */
    static UserId cache_tId = new UserId();
    public int iIdentity = 0;
    public long lPid = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.SetPresenterIdentityReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetPresenterIdentityReq";
    }

    public SetPresenterIdentityReq() {
    }

    /**
     * Arguments arrive in tag order, tId, lPid, iIdentity, whatever the declaration order.
     */
    public SetPresenterIdentityReq(UserId tId, long lPid, int iIdentity) {
        this.tId = tId;
        this.lPid = lPid;
        this.iIdentity = iIdentity;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIIdentity() {
        return this.iIdentity;
    }

    public void setIIdentity(int iIdentity) {
        this.iIdentity = iIdentity;
    }

    public boolean equals(Object o) {
        // All three fields must match for equality.
        return o != null && JceUtil.equals((Object) this.tId, (Object) ((SetPresenterIdentityReq) o).tId) && JceUtil.equals(this.lPid, ((SetPresenterIdentityReq) o).lPid) && JceUtil.equals(this.iIdentity, ((SetPresenterIdentityReq) o).iIdentity);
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
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the stream; the two numbers are written even when 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iIdentity, 2);
    }

    /**
     * Missing optional tags leave the numeric fields at their current values.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iIdentity = _is.read(this.iIdentity, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iIdentity, "iIdentity");
    }
}
