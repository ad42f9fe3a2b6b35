/*
 * Request that pairs a user id with a language short name, sent under tags 0 and 1. A new instance
 * uses "zh-cn" as the language. Either field is skipped on write when it is null. readFrom decodes
 * the id through a shared static prototype and the language with readString.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryAppGameListByLangReq extends JceStruct implements Cloneable {
    /**
     * UserId prototype for tag 0, created on the first read and shared by all instances.
     */
    static UserId cache_tId;
    public String className() {
        return "YaoGuo.QueryAppGameListByLangReq";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryAppGameListByLangReq";
    }

    public UserId tId = null;

    /**
     * Default language code kept by the no-argument constructor.
     */
    public String sLangShortName = "zh-cn";
    /**
     * Leaves the id null and the language "zh-cn".
     */
    public QueryAppGameListByLangReq() {
        setTId(this.tId);
        setSLangShortName(this.sLangShortName);
    }

    public QueryAppGameListByLangReq(UserId tId, String sLangShortName) {
        setTId(tId);
        setSLangShortName(sLangShortName);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSLangShortName() {
        return this.sLangShortName;
    }

    public void setSLangShortName(String sLangShortName) {
        this.sLangShortName = sLangShortName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryAppGameListByLangReq t = (QueryAppGameListByLangReq) o;
        // Equal only when both the id and the language match.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.sLangShortName, t.sLangShortName));
    }

    @Override
    public int hashCode() {
        // Constant hash of 0, with a stack trace printed on each call.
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
            // Shallow copy that shares the same UserId object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // A null language is not written, so tag 1 is then absent.
        if (null != this.sLangShortName) {
            _os.write(this.sLangShortName, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        
        if(cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        
        // readString receives no default, so the "zh-cn" initial value is not offered as a
        // fallback when tag 1 is missing.
        this.setSLangShortName(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sLangShortName, "sLangShortName");
    }
}
