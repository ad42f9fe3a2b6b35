/*
 * Holds the request fields for fetching a room's initial data and converts them to and from the
 * JCE tagged binary format. Callers fill the public fields directly or through the setters.
 * writeTo emits each field under a fixed tag from 0 to 4, readFrom restores the fields by the same
 * tags, and display renders them for logging. All instances share one static UserId template,
 * which readFrom creates on first use.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomInitDataReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance. Only readFrom assigns it, once, and passes it to the stream as the
     * type template for tag 0 rather than as request data.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lRoomId = 0;
    public long lPid = 0;
    /**
     * Defaults to "zh-cn", which writeTo sends unless a caller replaces it; setting it to null
     * leaves tag 3 out of the output.
     */
    public String sLangShortName = "zh-cn";
    public String sPrivateHost = "";

    public String className() {
        return "YaoGuo.GetRoomInitDataReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetRoomInitDataReq";
    }

    /**
     * Runs each setter with the field's own initializer value, so the result keeps the field
     * defaults: tId null, both ids 0 and the two strings as initialized.
     */
    public GetRoomInitDataReq() {
        setTId(this.tId);
        setLRoomId(this.lRoomId);
        setLPid(this.lPid);
        setSLangShortName(this.sLangShortName);
        setSPrivateHost(this.sPrivateHost);
    }

    public GetRoomInitDataReq(UserId tId, long lRoomId, long lPid, String sLangShortName, String sPrivateHost) {
        setTId(tId);
        setLRoomId(lRoomId);
        setLPid(lPid);
        setSLangShortName(sLangShortName);
        setSPrivateHost(sPrivateHost);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSLangShortName() {
        return this.sLangShortName;
    }

    public void setSLangShortName(String sLangShortName) {
        this.sLangShortName = sLangShortName;
    }

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison lets only exact GetRoomInitDataReq instances be equal; after
        // that, every field is compared through JceUtil.equals.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomInitDataReq t = (GetRoomInitDataReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sLangShortName, t.sLangShortName) && JceUtil.equals(this.sPrivateHost, t.sPrivateHost)) {
            return true;
        }
        return false;
    }

    /**
     * Builds and immediately catches an exception only to print its stack trace, then returns 0,
     * so every instance gets the same hash whatever its fields hold.
     */
    public int hashCode() {
        try {
            Exception e = new Exception("Need define key first!");
            throw e;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Fires only when assertions are enabled; otherwise the method falls through and
            // returns null.
            assert false;
        }
        return o;
    }

    /**
     * Tags here must match readFrom. A null tId or a null string is skipped, while the two longs
     * are always written, even when 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.lPid, 2);
        if (this.sLangShortName != null) {
            _os.write(this.sLangShortName, 3);
        }
        if (this.sPrivateHost != null) {
            _os.write(this.sPrivateHost, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read passes the current value or the template together with required=false, so an
        // absent tag does not stop the read.
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLPid(_is.read(this.lPid, 2, false));
        setSLangShortName(_is.readString(3, false));
        setSPrivateHost(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sLangShortName, "sLangShortName");
        _ds.display(this.sPrivateHost, "sPrivateHost");
    }
}
