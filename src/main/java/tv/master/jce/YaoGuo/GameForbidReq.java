/*
 * Encodes a request with a UserId and two game ids in the TAF JCE format, under tags 0 to 2. The
 * UserId is optional on the wire: writeTo writes it only when it is set, and readFrom decodes it
 * against the shared cache_tId sample. Both ints are always written.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GameForbidReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public int iGameId = 0;

    /**
     * Starts at 31 rather than 0; readFrom passes the current value as its fallback, so a fresh
     * instance that reads a message without tag 2 keeps 31.
     */
    public int iNewGameId = 31;

    public GameForbidReq() {
    }

    /**
     * Stores the arguments unchanged, so this constructor replaces the 31 default with whatever
     * iNewGameId is passed, including 0.
     */
    public GameForbidReq(UserId tId, int iGameId, int iNewGameId) {
        this.tId = tId;
        this.iGameId = iGameId;
        this.iNewGameId = iNewGameId;
    }

    public String className() {
        return "YaoGuo.GameForbidReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GameForbidReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public int getINewGameId() {
        return this.iNewGameId;
    }

    public void setINewGameId(int iNewGameId) {
        this.iNewGameId = iNewGameId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GameForbidReq t = (GameForbidReq) o;
        // All three fields must match through JceUtil.equals for two requests to be equal.
        return (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)) && (com.duowan.taf.jce.JceUtil.equals(this.iGameId, t.iGameId)) && (com.duowan.taf.jce.JceUtil.equals(this.iNewGameId, t.iNewGameId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // A null tId leaves tag 0 out; iGameId and iNewGameId follow unconditionally as tags 1 and
        // 2.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iGameId, 1);
        _os.write(this.iNewGameId, 2);
    }

    /**
     * Sample instance for decoding tag 0; it is static, so every GameForbidReq shares this one
     * object.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Required is false for all three tags, so a request with only some of them present still
        // decodes.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iGameId = _is.read(this.iGameId, 1, false);
        this.iNewGameId = _is.read(this.iNewGameId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iNewGameId, "iNewGameId");
    }

}
