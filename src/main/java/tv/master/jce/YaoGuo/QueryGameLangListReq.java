/*
 * Request struct pairing an optional UserId with a game id. writeTo writes tId at tag 0 when it is
 * non-null and iGameID at tag 1 unconditionally. readFrom reads both tags as optional, so a stream
 * missing either one still parses. The tag numbers in writeTo and readFrom must stay the same for
 * a write followed by a read to restore both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class QueryGameLangListReq extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.QueryGameLangListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryGameLangListReq";
    }

    /**
     * Shared type hint for decoding the tag 0 struct. No instance method here stores into it.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int iGameID = 0;

    public QueryGameLangListReq() {
    }

    public QueryGameLangListReq(UserId tId, int iGameID) {
        this.tId = tId;
        this.iGameID = iGameID;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIGameID() {
        return this.iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QueryGameLangListReq queryGameLangListReq = (QueryGameLangListReq) obj;
        return JceUtil.equals(this.tId, queryGameLangListReq.tId) && JceUtil.equals(this.iGameID, queryGameLangListReq.iGameID);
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
        // A primitive int is always written, so a game id of 0 still appears in the stream.
        _os.write(this.iGameID, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Passing the current iGameID means a stream without tag 1 leaves the field unchanged,
        // which is 0 on a fresh object.
        this.iGameID = _is.read(this.iGameID, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGameID, "iGameID");
    }
}
