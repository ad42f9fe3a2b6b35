/*
 * Request struct carrying an optional UserId and a language short name. writeTo serializes them as
 * tags 0 and 1, and readFrom parses them back from the same tags. sLangShortName starts as "zh-cn"
 * on a new object, so a caller that only sets tId still sends that language. equals compares both
 * fields through JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class QueryAppGameListByLangReq extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.QueryAppGameListByLangReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryAppGameListByLangReq";
    }

    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Default language for objects built with the no-argument constructor. The two-argument
     * constructor replaces it, even with null.
     */
    public String sLangShortName = "zh-cn";

    public QueryAppGameListByLangReq() {
    }

    public QueryAppGameListByLangReq(UserId tId, String sLangShortName) {
        this.tId = tId;
        this.sLangShortName = sLangShortName;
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

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QueryAppGameListByLangReq queryAppGameListByLangReq = (QueryAppGameListByLangReq) obj;
        return JceUtil.equals(this.tId, queryAppGameListByLangReq.tId) && JceUtil.equals((Object) this.sLangShortName, (Object) queryAppGameListByLangReq.sLangShortName);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // A null language is not written, so tag 1 is simply absent from the stream.
        if (this.sLangShortName != null) {
            _os.write(this.sLangShortName, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // readString takes no fallback value, so the "zh-cn" initializer is not passed to it. On a
        // missing tag, the field gets whatever the stream returns.
        this.sLangShortName = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sLangShortName, "sLangShortName");
    }
}
