/*
 * Request message carrying a user id and a game id, serialized through the Jce stream with tId at
 * tag 0 and gameId at tag 1; readFrom and writeTo must keep those tags in step with the other
 * side.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class getTagsListReq extends JceStruct implements Cloneable {

    /**
     * Template instance passed to the stream on read so it knows which struct type to decode for
     * tag 0; being static, it is shared by every instance.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int gameId = 0;

    public getTagsListReq() {
    }

    public getTagsListReq(UserId tId, int gameId) {
        this.tId = tId;
        this.gameId = gameId;
    }

    public String className() {
        return "YaoGuo.getTagsListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.getTagsListReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public boolean equals(Object o) {
        if (null == o) return false;
        getTagsListReq t = (getTagsListReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(gameId, t.gameId));
    }

    /**
     * Prints a stack trace on every call and returns 0, so every instance has the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields shallowly, so the clone shares the same UserId object as
            // the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream entirely, while gameId is always written.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(gameId, 1);
    }

    public void readFrom(JceInputStream _is) {
        tId = (UserId) _is.read(cache_tId, 0, false);
        // The current gameId is passed as the default value, and the trailing false makes the tag
        // not required.
        gameId = _is.read(gameId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(gameId, "gameId");
    }

}
