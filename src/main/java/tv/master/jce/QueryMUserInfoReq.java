/*
 * Carries a single UserId as a Jce struct: writeTo places it at tag 0 when it is non-null,
 * readFrom reads that tag back as optional, and display prints it. Two instances are equal only
 * when they have the same class and JceUtil finds their tId values equal.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 查询用户信息
public final class QueryMUserInfoReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public String className() {
        return "YaoGuo.QueryMUserInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryMUserInfoReq";
    }

    public QueryMUserInfoReq() {
        setTId(this.tId);
    }

    public QueryMUserInfoReq(UserId tId) {
        setTId(tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((QueryMUserInfoReq) o).tId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    /**
     * Lazily created on the first decode and kept for the life of the class; the stream uses it as
     * the type template for tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reading with false means a missing tag 0 is not an error, and the tag must stay in step
        // with writeTo.
        setTId((UserId) _is.read(cache_tId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
