/*
 * Packs a request made of a UserId struct and a long lPid into JCE form, with tId under tag 0 and
 * lPid under tag 1. writeTo leaves tag 0 out when tId is null. readFrom reads both tags as
 * optional and uses the static cache_tId only as the type template for the nested struct.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class IsPresenterInBlackListReq extends JceStruct implements Cloneable {
    /**
     * A single UserId instance, created when the class loads and shared by every request object.
     * readFrom hands it to the read call to name the struct type; it is not request data.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long lPid = 0;

    public IsPresenterInBlackListReq() {
    }

    public IsPresenterInBlackListReq(UserId tId, long lPid) {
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

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Two requests are equal only when both the nested tId, compared through JceUtil.equals,
        // and lPid match.
        IsPresenterInBlackListReq p = (IsPresenterInBlackListReq) o;
        if (!JceUtil.equals(this.tId, p.tId) || !JceUtil.equals(this.lPid, p.lPid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone refers to the same UserId object as the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Only tId can be missing from the output; lPid is a primitive and is written every time,
        // even when 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    public String className() {
        return "YaoGuo.IsPresenterInBlackListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.IsPresenterInBlackListReq";
    }
}
