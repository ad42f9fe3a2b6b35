/*
 * Request holding only a user identity, sent to ask for a user's topic count, and written and read
 * as JCE tag 0.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetTopicCountByUserReq extends JceStruct implements Cloneable {
    /**
     * Type template for decoding tag 0, shared across instances and built on the first readFrom.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetTopicCountByUserReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetTopicCountByUserReq";
    }

    public GetTopicCountByUserReq() {
        setTId(this.tId);
    }

    public GetTopicCountByUserReq(UserId tId) {
        setTId(tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Instances of exactly this class are equal when their tId values match under
        // JceUtil.equals.
        if (JceUtil.equals(this.tId, ((GetTopicCountByUserReq) o).tId)) {
            return true;
        }
        return false;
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * With tId null nothing at all is written, which gives an empty encoding for this struct.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cast relies on the read returning an object of the template's type, UserId.
        setTId((UserId) _is.read(cache_tId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
