/*
 * Packs a nested UserId and two ints into a JCE struct: tId under tag 0, iGameId under tag 1 and
 * iNewGameId under tag 2. readFrom decodes the nested struct through a shared static UserId, then
 * reads the two ints with their current values as fallbacks. writeTo mirrors the same tags and
 * skips tId when it is null.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameForbidReq extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and created on the first readFrom that finds it null; it is used
     * only as the UserId argument to the tag 0 read.
     */
    static UserId cache_tId;

    public String className() {
        return "YaoGuo.GameForbidReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GameForbidReq";
    }

    public GameForbidReq() {
        setTId(this.tId);
        setIGameId(this.iGameId);
        setINewGameId(this.iNewGameId);
    }

    public GameForbidReq(UserId tId, int iGameId, int iNewGameId) {
        setTId(tId);
        setIGameId(iGameId);
        setINewGameId(iNewGameId);
    }

    public UserId tId = null;

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int iGameId = 0;

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    /**
     * Defaults to 31 rather than 0; since readFrom passes this value as the fallback, an absent
     * tag 2 leaves 31 in place.
     */
    public int iNewGameId = 31;

    public int getINewGameId() {
        return this.iNewGameId;
    }

    public void setINewGameId(int iNewGameId) {
        this.iNewGameId = iNewGameId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameForbidReq t = (GameForbidReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.iGameId, t.iGameId) || !JceUtil.equals(this.iNewGameId, t.iNewGameId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the clone and the original share the same UserId object in
            // tId.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out, so no tag 0 is sent.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iGameId, 1);
        _os.write(this.iNewGameId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setIGameId(_is.read(this.iGameId, 1, false));
        setINewGameId(_is.read(this.iNewGameId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iNewGameId, "iNewGameId");
    }
}
