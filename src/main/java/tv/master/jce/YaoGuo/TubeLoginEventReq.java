/*
 * Carries one login event as a JCE struct under tags 0 to 5: a user id, a timestamp, an IP string,
 * a request id, a user-agent string and an int origin. writeTo skips the two strings when they are
 * null, and readFrom treats every tag as optional, so a sparse stream still decodes. The fields
 * and tags match the logout request struct exactly, so the same bytes decode into either type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class TubeLoginEventReq extends JceStruct implements Cloneable {
    public long    lUid        = 0L;
    public long    lTimestamp  = 0L;
    /**
     * Defaults to an empty string, so a fresh object still writes tag 2; only an explicit null
     * keeps the tag off the wire.
     */
    public String  sIp         = "";
    public long    lRequestId  = 0L;
    public String  sUA         = "";
    public int     iRegOrigin  = 0;

    public String className() {
        return "YaoGuo.TubeLoginEventReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TubeLoginEventReq";
    }

    public TubeLoginEventReq() {
    }

    /**
     * Arguments are stored in order without checks; passing null for sIp or sUA makes writeTo omit
     * tag 2 or tag 4.
     */
    public TubeLoginEventReq(long lUid, long lTimestamp, String sIp, long lRequestId, String sUA, int iRegOrigin) {
        this.lUid       = lUid;
        this.lTimestamp = lTimestamp;
        this.sIp        = sIp;
        this.lRequestId = lRequestId;
        this.sUA        = sUA;
        this.iRegOrigin = iRegOrigin;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLTimestamp() {
        return this.lTimestamp;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public String getSIp() {
        return this.sIp;
    }

    public void setSIp(String sIp) {
        this.sIp = sIp;
    }

    public long getLRequestId() {
        return this.lRequestId;
    }

    public void setLRequestId(long lRequestId) {
        this.lRequestId = lRequestId;
    }

    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public int getIRegOrigin() {
        return this.iRegOrigin;
    }

    public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (( o == null )) {
            return ret;
        }
        TubeLoginEventReq t = (tv.master.jce.YaoGuo.TubeLoginEventReq) o;
        // The strings are cast to Object to use the object overload of the helper; all six fields
        // must match.
        return ( ( com.duowan.taf.jce.JceUtil.equals(this.lUid, t.lUid) ) && ( com.duowan.taf.jce.JceUtil.equals(this.lTimestamp, t.lTimestamp) )) && ( ( com.duowan.taf.jce.JceUtil.equals((Object) this.sIp, (Object) t.sIp) ) && ( com.duowan.taf.jce.JceUtil.equals(this.lRequestId, t.lRequestId) )) && ( ( com.duowan.taf.jce.JceUtil.equals((Object) this.sUA, (Object) t.sUA) ) && ( com.duowan.taf.jce.JceUtil.equals(this.iRegOrigin, t.iRegOrigin) ))  ;
    }

    public int hashCode() {
        int ret = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert ( false );
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lTimestamp, 1);
        // The two strings are the only fields that may be left out of the output; the numeric
        // fields are always written.
        if (this.sIp != null) {
            _os.write(this.sIp, 2);
        }
        _os.write(this.lRequestId, 3);
        if (this.sUA != null) {
            _os.write(this.sUA, 4);
        }
        _os.write(this.iRegOrigin, 5);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lTimestamp = _is.read(this.lTimestamp, 1, false);
        // Strings are read without a fallback argument, so unlike the numeric reads the result
        // does not keep the field's earlier value.
        this.sIp = _is.readString(2, false);
        this.lRequestId = _is.read(this.lRequestId, 3, false);
        this.sUA = _is.readString(4, false);
        this.iRegOrigin = _is.read(this.iRegOrigin, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are printed in tag order, each labelled with its field name.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lTimestamp, "lTimestamp");
        _ds.display(this.sIp, "sIp");
        _ds.display(this.lRequestId, "lRequestId");
        _ds.display(this.sUA, "sUA");
        _ds.display(this.iRegOrigin, "iRegOrigin");
    }

}
