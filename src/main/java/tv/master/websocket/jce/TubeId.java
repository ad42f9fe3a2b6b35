/*
 * Identity of a tube endpoint with four numeric and four string fields, serialized in the JCE
 * tagged format under tags 0 to 7 in field order. writeTo writes the numeric fields on every call
 * and skips any null string, readFrom reads every tag as optional, and display prints the fields
 * in the same order. Other messages embed it as their tId field, so a tag change here alters their
 * encoding too.
 */
package tv.master.websocket.jce;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

/**
 * tube的Id，可以为userid，也可以为guid (namespace: com.duowan.YaoGuo)
 */

public final class TubeId extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.TubeId";
    }

    public int iIdType = 0;
    public long lUserid = 0L;
    /**
     * String fields start as empty strings rather than null, so a default instance writes all
     * eight tags.
     */
    public String sToken = "";
    public String sGuid = "";
    public long lRequestId = 0L;
    public String sUDBVer = "";
    public int iRegOrigin = 0;
    public String sUA = "";

    public TubeId() {
        setIIdType(iIdType);
        setLUserid(lUserid);
        setSToken(sToken);
        setSGuid(sGuid);
        setLRequestId(lRequestId);
        setSUDBVer(sUDBVer);
        setIRegOrigin(iRegOrigin);
        setSUA(sUA);
    }

    /**
     * Values are stored as passed; a null string here makes writeTo leave that tag out.
     */
    public TubeId(final int iIdType, final long lUserid, final String sToken, final String sGuid, final long lRequestId, final String sUDBVer, final int iRegOrigin, final String sUA) {
        setIIdType(iIdType);
        setLUserid(lUserid);
        setSToken(sToken);
        setSGuid(sGuid);
        setLRequestId(lRequestId);
        setSUDBVer(sUDBVer);
        setIRegOrigin(iRegOrigin);
        setSUA(sUA);
    }

    public int getIIdType() {
        return this.iIdType;
    }

    public void setIIdType(final int iIdType) {
        this.iIdType = iIdType;
    }


    public long getLUserid() {
        return this.lUserid;
    }

    public void setLUserid(final long lUserid) {
        this.lUserid = lUserid;
    }


    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(final String sToken) {
        this.sToken = sToken;
    }


    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(final String sGuid) {
        this.sGuid = sGuid;
    }


    public long getLRequestId() {
        return this.lRequestId;
    }

    public void setLRequestId(final long lRequestId) {
        this.lRequestId = lRequestId;
    }


    public String getSUDBVer() {
        return this.sUDBVer;
    }

    public void setSUDBVer(final String sUDBVer) {
        this.sUDBVer = sUDBVer;
    }


    public int getIRegOrigin() {
        return this.iRegOrigin;
    }

    public void setIRegOrigin(final int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }


    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(final String sUA) {
        this.sUA = sUA;
    }


    @Override
    public boolean equals(final Object o) {
        // Compares all eight fields through JceUtil, so two ids that differ only in sUA or
        // lRequestId are not equal.
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        TubeId t = (TubeId) o;
        return (
                        com.duowan.taf.jce.JceUtil.equals(iIdType, t.iIdType) &&
                        com.duowan.taf.jce.JceUtil.equals(lUserid, t.lUserid) &&
                        com.duowan.taf.jce.JceUtil.equals((Object) sToken, (Object) t.sToken) &&
                        com.duowan.taf.jce.JceUtil.equals((Object) sGuid, (Object) t.sGuid) &&
                        com.duowan.taf.jce.JceUtil.equals(lRequestId, t.lRequestId) &&
                        com.duowan.taf.jce.JceUtil.equals((Object) sUDBVer, (Object) t.sUDBVer) &&
                        com.duowan.taf.jce.JceUtil.equals(iRegOrigin, t.iRegOrigin) &&
                        com.duowan.taf.jce.JceUtil.equals((Object) sUA, (Object) t.sUA));
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0 even though equals compares all eight
        // fields; equal objects still hash alike since every instance hashes to 0.
        try {
            throw new Exception("Need define key first!");
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    public String fullClassName() {
        return "com.duowan.YaoGuo.TubeId";
    }

    /**
     * Tags must match readFrom one for one: iIdType 0, lUserid 1, sToken 2, sGuid 3, lRequestId 4,
     * sUDBVer 5, iRegOrigin 6, sUA 7.
     */
    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.iIdType, 0);
        _os.write(this.lUserid, 1);
        // Null strings are skipped rather than written, so a reader sees that tag as absent.
        if (null != this.sToken) {
            _os.write(this.sToken, 2);
        }
        if (null != this.sGuid) {
            _os.write(this.sGuid, 3);
        }
        _os.write(this.lRequestId, 4);
        if (null != this.sUDBVer) {
            _os.write(this.sUDBVer, 5);
        }
        _os.write(this.iRegOrigin, 6);
        if (null != this.sUA) {
            _os.write(this.sUA, 7);
        }
    }

    static int cache_iIdType;

    @Override
    public void readFrom(final JceInputStream _is) {
        // Numeric reads pass the current field value as the stream's type hint; all tags are
        // optional, so missing ones do not raise an error.
        setIIdType(_is.read(this.iIdType, 0, false));
        setLUserid(_is.read(this.lUserid, 1, false));
        // Strings use readString instead of a prototype value, so no static cache is needed for
        // them.
        setSToken(_is.readString(2, false));
        setSGuid(_is.readString(3, false));
        setLRequestId(_is.read(this.lRequestId, 4, false));
        setSUDBVer(_is.readString(5, false));
        setIRegOrigin(_is.read(this.iRegOrigin, 6, false));
        setSUA(_is.readString(7, false));
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        // Prints each field with its name at the given indent level, in tag order.
        final JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.iIdType, "iIdType");
        _ds.display(this.lUserid, "lUserid");
        _ds.display(this.sToken, "sToken");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.lRequestId, "lRequestId");
        _ds.display(this.sUDBVer, "sUDBVer");
        _ds.display(this.iRegOrigin, "iRegOrigin");
        _ds.display(this.sUA, "sUA");
    }
}
