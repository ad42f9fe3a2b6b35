/*
 * Request carrying only a UserId under Jce tag 0. writeTo omits it when null, and readFrom decodes
 * it with cache_tId as the struct template, so both sides must keep using tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EvaluationReportReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public String className() {
        return "YaoGuo.EvaluationReportReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationReportReq";
    }

    public EvaluationReportReq() {
    }

    public EvaluationReportReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        EvaluationReportReq other = (EvaluationReportReq) o;
        return (JceUtil.equals(this.tId, other.tId));
    }

    /**
     * Returns 0 for every request after printing a self-thrown exception's stack trace, which
     * keeps it consistent with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone shares the same UserId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Shared template telling the reader which struct type tag 0 holds.
     */
    static UserId cache_tId = new UserId();

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }
}
