/*
 * Moves a UserId, an lPid and an integer certification flag through the JCE tagged format. writeTo
 * writes tId at tag 0 when set, lPid at tag 1 and iCertifiedFlag at tag 2, and readFrom reads the
 * same three tags as optional. The fields are declared in a different order from their tags; the
 * tags alone fix the wire layout.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetPresenterCertifiedReq extends JceStruct implements Cloneable {
    /**
     * Struct template the reader uses to decode tag 0, shared across all instances.
     */
    static UserId cache_tId = new UserId();
    public int iCertifiedFlag = 0;
    public long lPid = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.SetPresenterCertifiedReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetPresenterCertifiedReq";
    }

    public SetPresenterCertifiedReq() {
    }

    /**
     * Parameters follow tag order, tId, lPid, iCertifiedFlag, not field declaration order.
     */
    public SetPresenterCertifiedReq(UserId tId, long lPid, int iCertifiedFlag) {
        this.tId = tId;
        this.lPid = lPid;
        this.iCertifiedFlag = iCertifiedFlag;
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

    public int getICertifiedFlag() {
        return this.iCertifiedFlag;
    }

    public void setICertifiedFlag(int iCertifiedFlag) {
        this.iCertifiedFlag = iCertifiedFlag;
    }

    public boolean equals(Object o) {
        // Requests match only when tId, lPid and iCertifiedFlag all compare equal through JceUtil.
        return o != null && JceUtil.equals((Object) this.tId, (Object) ((SetPresenterCertifiedReq) o).tId) && JceUtil.equals(this.lPid, ((SetPresenterCertifiedReq) o).lPid) && JceUtil.equals(this.iCertifiedFlag, ((SetPresenterCertifiedReq) o).iCertifiedFlag);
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
        // tId is omitted when null; lPid and iCertifiedFlag are always written, zeros included.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iCertifiedFlag, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read falls back to the field's current value when its tag is missing.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iCertifiedFlag = _is.read(this.iCertifiedFlag, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iCertifiedFlag, "iCertifiedFlag");
    }
}
