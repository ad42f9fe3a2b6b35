/*
 * Request struct holding a UserId and a long pid, written under tags 0 and 1 by writeTo and read
 * back from the same tags, in the same order, by readFrom. cache_tId is the sample UserId the
 * input stream uses to decode tag 0. equals compares both fields, and hashCode returns 0 for every
 * instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterScoreReq extends JceStruct implements Cloneable {
    /**
     * Shared static sample passed to the stream when reading tag 0. readFrom assigns whatever the
     * stream returns to tId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId;
    public long pid;

    public GetPresenterScoreReq() {
        this.tId = null;
        this.pid = 0;
    }

    public GetPresenterScoreReq(UserId tId, long pid) {
        this.tId = null;
        this.pid = 0;
        this.tId = tId;
        this.pid = pid;
    }

    public String className() {
        return "YaoGuo.GetPresenterScoreReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterScoreReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    /**
     * A null argument gives false. Otherwise tId and pid must both match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetPresenterScoreReq other = (GetPresenterScoreReq) o;
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.pid, other.pid)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace on each call and returns 0 for all instances.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * A null tId is skipped, leaving tag 0 out, while pid is always written under tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.pid, 1);
    }

    /**
     * Tag numbers must stay equal to those in writeTo. Both reads are marked not required.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.pid = _is.read(this.pid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.pid, "pid");
    }
}
