/*
 * Request struct whose only content is a UserId, carried as JCE tag 0. writeTo emits the tag only
 * when tId is set. readFrom decodes it back through a static UserId prototype shared by all
 * instances. equals compares tId via JceUtil, and clone is a shallow copy, so the clone refers to
 * the same UserId.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLanguageListReq extends com.duowan.taf.jce.JceStruct implements Cloneable {
    public UserId tId = null;

    public GetLanguageListReq() {
        this.tId = null;
    }

    public java.lang.String className() {
        return "YaoGuo.GetLanguageListReq";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLanguageListReq";
    }


    public GetLanguageListReq(UserId tId) {
        this.tId = tId;
    }


    public UserId getTId() {
        return tId;
    }


    public void setTId(UserId tId) {
        this.tId = tId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;
        GetLanguageListReq t = (GetLanguageListReq) o;
        return (
                JceUtil.equals(this.tId, t.tId));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Lazily built on the first readFrom and reused afterwards; it only marks the struct type for
     * tag 0.
     */
    static UserId cache_tId;


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // With tId null the output is empty, and readFrom on such input does not fail because tag
        // 0 is read as optional.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }


    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints tId under its field name at indentation _level.
        _ds.display(this.tId, "tId");
    }

}
