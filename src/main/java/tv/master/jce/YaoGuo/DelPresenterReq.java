/*
 * Pairs a UserId with a long lPid as a JCE struct. writeTo puts tId under tag 0 and lPid under tag
 * 1, and readFrom reads the same tags, using the static cache_tId as the template for the nested
 * UserId. equals needs both fields to match.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DelPresenterReq extends JceStruct implements Cloneable {
    /**
     * One shared UserId template that readFrom passes to the stream for tag 0.
     */
    static UserId cache_tId = new UserId();
    public long lPid = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.DelPresenterReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DelPresenterReq";
    }

    public DelPresenterReq() {
    }

    /**
     * Arguments follow tag order: tId for tag 0, then lPid for tag 1.
     */
    public DelPresenterReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DelPresenterReq t = (DelPresenterReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid);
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
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // lPid is a primitive and is always written, so tag 1 appears even when tId is null and
        // tag 0 is skipped.
        _os.write(this.lPid, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Falls back to the current lPid when tag 1 is missing.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }
}
