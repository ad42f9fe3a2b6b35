/*
 * Carries a UserId and a long pid as a JCE struct, with writeTo emitting them under tags 0 and 1
 * and readFrom decoding the same tags. Any change to one side must be mirrored on the other.
 * equals checks both fields via JceUtil, and display writes each field with its label at the given
 * indent level.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterCoverListReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetPresenterCoverListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterCoverListReq";
    }

    public UserId tId = null;

    public long pid = 0L;

    public GetPresenterCoverListReq() {
    }

    public GetPresenterCoverListReq(UserId tId, long pid) {
        this.tId = tId;
        this.pid = pid;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetPresenterCoverListReq t = (GetPresenterCoverListReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(pid, t.pid));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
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
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is written only when set, but pid is always written, so a default request serializes
        // as pid 0 under tag 1.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(pid, 1);
    }

    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        tId = (UserId) _is.read(cache_tId, 0, false);
        // Tags are read as optional, and the current pid is passed in as the value to keep when
        // tag 1 is absent.
        pid = _is.read(pid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(pid, "pid");
    }

}
