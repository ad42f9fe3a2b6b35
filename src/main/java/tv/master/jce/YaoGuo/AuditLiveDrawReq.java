/*
 * Carries an audit decision on a draw as a JCE struct: a UserId, a draw id and a pass flag.
 * writeTo uses tags 0 to 2 and omits a null tId. readFrom reads the same tags, decoding tag 0
 * through a static UserId prototype, and display prints all three fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AuditLiveDrawReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long drawId = 0;
    /**
     * Defaults to true, so a new request passes unless pass is set to false. readFrom hands the
     * current value to read as its default.
     */
    public boolean pass = true;

    public String className() {
        return "YaoGuo.AuditLiveDrawReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AuditLiveDrawReq";
    }

    public AuditLiveDrawReq() {
    }

    public AuditLiveDrawReq(UserId tId, long drawId, boolean pass) {
        this.tId = tId;
        this.drawId = drawId;
        this.pass = pass;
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

    public boolean getPass() {
        return this.pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AuditLiveDrawReq p = (AuditLiveDrawReq) o;
        // All three fields must match for two requests to be equal.
        if (!JceUtil.equals(this.tId, p.tId) || !JceUtil.equals(this.drawId, p.drawId) || !JceUtil.equals(this.pass, p.pass)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            // Each call prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so it shares the same tId object with this one.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is written only when it is set; a null tId leaves tag 0 out of the stream.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.drawId, 1);
        // The boolean is always written, even when it is false.
        _os.write(this.pass, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.drawId = _is.read(this.drawId, 1, false);
        this.pass = _is.read(this.pass, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.drawId, "drawId");
        _ds.display(this.pass, "pass");
    }
}
