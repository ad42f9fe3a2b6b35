/*
 * Returns the uid found by the id lookup as a single long under tag 0; it has the same layout as
 * the phone lookup response.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class QueryUIDByYgIdRsp extends JceStruct implements Cloneable {
    public long lUid = 0L;

    public String className() {
        return "YaoGuo.QueryUIDByYgIdRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryUIDByYgIdRsp";
    }

    public QueryUIDByYgIdRsp() {
    }

    /**
     * Sets the uid directly; any long value, including a negative one, is accepted and encoded
     * unchanged.
     */
    public QueryUIDByYgIdRsp(long lUid) {
        this.lUid = lUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QueryUIDByYgIdRsp queryuidbyygidrsp = (QueryUIDByYgIdRsp)obj;
        return com.duowan.taf.jce.JceUtil.equals(lUid, queryuidbyygidrsp.lUid);
    }

    public int hashCode() {
        // Gives 0 for every object after printing a self-thrown exception, so all instances fall
        // into one hash bucket.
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
        // Always emits tag 0, including the default 0.
        _os.write(lUid, 0);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // A missing tag 0 keeps the current lUid, because that value is passed in as the default.
        lUid = _is.read(lUid, 0, false);
    }

    public void display(StringBuilder stringbuilder, int i) {
        com.duowan.taf.jce.JceDisplayer b = new com.duowan.taf.jce.JceDisplayer(stringbuilder, i);
        b.display(lUid, "lUid");
    }
}
