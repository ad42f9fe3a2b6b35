/*
 * Pairs a UserId with an integer game ID for Jce encoding, with tId at tag 0 and iGameID at tag 1
 * in both writeTo and readFrom. The read side must use the same tag numbers as the write side, or
 * values land in the wrong member. equals needs the exact same class and compares both fields
 * through JceUtil.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 查询指定游戏的多语言信息请求
public final class QueryGameLangListReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    public int iGameID = 0;

    public String className() {
        return "YaoGuo.QueryGameLangListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryGameLangListReq";
    }

    /**
     * Passes the field initializers back through the setters, so a new instance holds a null tId
     * and a game ID of 0.
     */
    public QueryGameLangListReq() {
        setTId(this.tId);
        setIGameID(this.iGameID);
    }

    public QueryGameLangListReq(UserId tId, int iGameID) {
        setTId(tId);
        setIGameID(iGameID);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryGameLangListReq t = (QueryGameLangListReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iGameID, t.iGameID)) {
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
        // The int is written on every call, even when it is 0, whereas tId is skipped when null.
        _os.write(this.iGameID, 1);
    }

    /**
     * Built once on the first decode and reused by every later readFrom as the type template for
     * tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // The current iGameID is handed in as the fallback, so if tag 1 is absent the field keeps
        // its value, 0 on a fresh instance.
        setIGameID(_is.read(this.iGameID, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGameID, "iGameID");
    }
}
