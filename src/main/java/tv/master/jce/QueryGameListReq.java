/*
 * Pairs a UserId with a language short-name string for Jce encoding, tId at tag 0 and
 * sLangShortName at tag 1. writeTo skips either field when it is null, and readFrom reads both as
 * optional, with a static UserId template supplying the struct type for tag 0. equals needs the
 * exact same class and equal values in both fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryGameListReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    /**
     * Defaults to "zh-cn" on a new instance; the two-argument constructor replaces it with
     * whatever is passed, null included.
     */
    public String sLangShortName = "zh-cn";

    public String className() {
        return "YaoGuo.QueryGameListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryGameListReq";
    }

    /**
     * Runs the initializers through the setters again, leaving tId null and sLangShortName at its
     * default.
     */
    public QueryGameListReq() {
        setTId(this.tId);
        setSLangShortName(this.sLangShortName);
    }

    public QueryGameListReq(UserId tId, String sLangShortName) {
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
        QueryGameListReq t = (QueryGameListReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sLangShortName, t.sLangShortName)) {
            return true;
        }
        return false;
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
        if (this.sLangShortName != null) {
            // A null language name is left out of the output entirely rather than written at tag
            // 1.
            _os.write(this.sLangShortName, 1);
        }
    }

    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // No current value is passed here, so the result of readString replaces sLangShortName
        // outright instead of falling back to it.
        setSLangShortName(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sLangShortName, "sLangShortName");
    }
}
