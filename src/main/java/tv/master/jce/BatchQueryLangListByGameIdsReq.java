/*
 * Pairs a user id with a list of game ids as a JCE struct, written under tags 0 and 1 and read
 * back from the same tags. Both fields are references, so either one may be absent from the
 * stream. Decoding relies on static templates that give the expected UserId and Integer list
 * types.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchQueryLangListByGameIdsReq extends JceStruct implements Cloneable {
    /**
     * Templates created once on the first decode and then reused by all instances; they only tell
     * the reader what type to build.
     */
    static UserId cache_tId;
    static ArrayList<Integer> cache_vGameID;
    public UserId tId = null;
    public ArrayList<Integer> vGameID = null;

    public String className() {
        return "YaoGuo.BatchQueryLangListByGameIdsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.BatchQueryLangListByGameIdsReq";
    }

    public BatchQueryLangListByGameIdsReq() {
        setTId(this.tId);
        setVGameID(this.vGameID);
    }

    public BatchQueryLangListByGameIdsReq(UserId tId, ArrayList<Integer> vGameID) {
        setTId(tId);
        setVGameID(vGameID);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Integer> getVGameID() {
        return this.vGameID;
    }

    public void setVGameID(ArrayList<Integer> vGameID) {
        this.vGameID = vGameID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BatchQueryLangListByGameIdsReq t = (BatchQueryLangListByGameIdsReq) o;
        // Equal only when both the user id and the game id list compare equal through JceUtil.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.vGameID, t.vGameID);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0 once the stack trace has been printed.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy: the clone and the original point at the same UserId and the same
            // list.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, so an instance with neither set produces no
        // tagged fields at all.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.vGameID != null) {
            _os.write(this.vGameID, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // A single Integer in the template list tells the decoder to build Integer elements; the
        // template itself is never returned to callers as data.
        if (cache_vGameID == null) {
            cache_vGameID = new ArrayList<>();
            Integer integer = 0;
            cache_vGameID.add(integer);
        }
        // The tag is optional, and the template is passed where a default goes, so the decoder is
        // given a typed value to fall back on.
        setVGameID((ArrayList) _is.read(cache_vGameID, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vGameID, "vGameID");
    }
}
