/*
 * Request message whose only field is a user id, encoded as an optional struct under tag 0.
 * writeTo omits the tag when the id is null. readFrom decodes it through a static UserId prototype
 * that is created lazily.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryAllGameLangInfoReq extends JceStruct implements Cloneable {
    /**
     * Type prototype for decoding tag 0, built on the first read and shared by all instances.
     */
    static UserId cache_tId;
    public String className() {
        return "YaoGuo.QueryAllGameLangInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryAllGameLangInfoReq";
    }

    public UserId tId = null;
    /**
     * tId starts as null, so a default-built request writes no fields at all.
     */
    public QueryAllGameLangInfoReq() {
        setTId(this.tId);
    }

    public QueryAllGameLangInfoReq(UserId tId) {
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
        QueryAllGameLangInfoReq t = (QueryAllGameLangInfoReq) o;
        // Equality rests on the user id alone.
        return (JceUtil.equals(this.tId, t.tId));
    }

    @Override
    public int hashCode() {
        try {
            // Constant hash of 0 for every instance, with a stack trace printed on each call.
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
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null id produces an empty encoding.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        
        // The prototype is only a type hint, and the decoded UserId is what gets stored.
        if(cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }
}
