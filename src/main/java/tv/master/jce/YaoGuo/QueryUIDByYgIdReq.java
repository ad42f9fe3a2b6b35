/*
 * Carries a uid lookup keyed by a long id, with a UserId under tag 0 and lYgId under tag 1. Unlike
 * the phone request, the second field is a primitive, so only tId can be left off the wire.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class QueryUIDByYgIdReq extends JceStruct implements Cloneable {
    /**
     * Type template passed to the stream in readFrom; shared by all instances.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long lYgId = 0L;

    public String className() {
        return "YaoGuo.QueryUIDByYgIdReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryUIDByYgIdReq";
    }

    public QueryUIDByYgIdReq() {
    }

    public QueryUIDByYgIdReq(UserId tId, long lYgId) {
        this.tId = tId;
        this.lYgId = lYgId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLYgId() {
        return this.lYgId;
    }

    public void setLYgId(long lYgId) {
        this.lYgId = lYgId;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QueryUIDByYgIdReq queryuidbyygidreq = (QueryUIDByYgIdReq)obj;
        // Both fields must match through JceUtil.equals for two requests to be equal.
        return com.duowan.taf.jce.JceUtil.equals(tId, queryuidbyygidreq.tId) && com.duowan.taf.jce.JceUtil.equals(lYgId, queryuidbyygidreq.lYgId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // A null tId is skipped, so tag 0 is absent; lYgId below is written in every case.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lYgId, 1);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // tId is replaced by the cast result of _is.b, not merged with the old value.
        tId = (UserId)_is.read(cache_tId, 0, false);
        // The old lYgId is the fallback when tag 1 is missing, so a field set to 7 before reading
        // stays 7.
        lYgId = _is.read(lYgId, 1, false);
    }

    /**
     * Writes tId and then lYgId, each labelled by name, at nesting level i.
     */
    public void display(StringBuilder stringbuilder, int i) {
        com.duowan.taf.jce.JceDisplayer b = new com.duowan.taf.jce.JceDisplayer(stringbuilder, i);
        b.display(tId, "tId");
        b.display(lYgId, "lYgId");
    }
}
