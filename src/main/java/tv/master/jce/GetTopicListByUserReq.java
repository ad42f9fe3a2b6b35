/*
 * Request naming one user identity, used to ask for that user's topic list and encoded as the
 * single JCE tag 0.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetTopicListByUserReq extends JceStruct implements Cloneable {
    /**
     * Decode template for tag 0, shared by all instances and created on the first readFrom.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetTopicListByUserReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetTopicListByUserReq";
    }

    /**
     * Starts with tId null, so writeTo emits nothing until a UserId is set.
     */
    public GetTopicListByUserReq() {
        setTId(this.tId);
    }

    public GetTopicListByUserReq(UserId tId) {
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
        if (JceUtil.equals(this.tId, ((GetTopicListByUserReq) o).tId)) {
            return true;
        }
        return false;
    }

    /**
     * Every call logs a stack trace and yields 0.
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
     * Skipping a null tId means the receiving side sees tag 0 as absent.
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
        // Optional read of tag 0, decoded as a UserId by way of the shared template.
        setTId((UserId) _is.read(cache_tId, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
