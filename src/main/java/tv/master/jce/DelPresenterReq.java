/*
 * Pairs a UserId with a long pid as a JCE request struct. tId travels at tag 0 and lPid at tag 1,
 * and the encoder and decoder must keep those numbers in step. writeTo emits tId only when it is
 * non-null but always emits lPid. readFrom reads both fields as optional, using a lazily built
 * static UserId as the decoding template for tId.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DelPresenterReq extends JceStruct implements Cloneable
{
	public String className() {
		return "YaoGuo.DelPresenterReq";
	}

	public String fullClassName() {
		return "tv.master.jce.DelPresenterReq";
	}

    /**
     * Null until set. A null value leaves tag 0 out of the encoded form.
     */
    public UserId tId = null;
    public long lPid = 0L;
    public DelPresenterReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public DelPresenterReq(UserId tId, long lPid) {
        setTId(tId);
        setLPid(lPid);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DelPresenterReq t = (DelPresenterReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.lPid, t.lPid)
        );
    }

    @Override
    public int hashCode() {
        try {
            if (true) {
                throw new Exception("Need define key first!");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping the write for a null tId keeps tag 0 absent, and tag 1 is written either way.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    /**
     * Created once by the first readFrom of any instance, then reused as the template for every
     * later read of tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The read returns a general struct type, hence the cast. The false flag lets a stream
        // without tag 0 pass.
        setTId((UserId) _is.read(cache_tId, 0, false));

        // The current lPid is handed in as the default for tag 1, which is 0 on a fresh instance.
        setLPid(_is.read(this.lPid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Fields are shown in tag order: tId first, then lPid.
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

}
