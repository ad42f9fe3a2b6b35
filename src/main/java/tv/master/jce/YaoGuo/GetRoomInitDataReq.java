/*
 * Holds the fields of a room initial-data request and converts them to and from the tagged JCE
 * binary format. writeTo emits each field under a fixed numeric tag from 0 to 4, and readFrom
 * reads the same tags back into the fields, so both methods must keep the same tag-to-field
 * mapping. display renders the fields as text for debugging. The static cache_tId is shared by
 * every instance as a read template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomInitDataReq extends JceStruct implements Cloneable {
    /**
     * Passed to readFrom as the template for tag 0. It is static, so all instances share this one
     * object.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long lRoomId = 0;
    public long lPid = 0;
    /**
     * Defaults to "zh-cn" only when built with the no-argument constructor. readFrom replaces it
     * with whatever readString returns, so a stream without tag 3 does not restore this default.
     */
    public String sLangShortName = "zh-cn";
    public String sPrivateHost = "";

    public String className() {
        return "YaoGuo.GetRoomInitDataReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRoomInitDataReq";
    }

    public GetRoomInitDataReq() {
    }

    /**
     * Stores every argument as given, with no null checks. A null object field is later skipped by
     * writeTo.
     */
    public GetRoomInitDataReq(UserId tId, long lRoomId, long lPid, String sLangShortName, String sPrivateHost) {
        this.tId = tId;
        this.lRoomId = lRoomId;
        this.lPid = lPid;
        this.sLangShortName = sLangShortName;
        this.sPrivateHost = sPrivateHost;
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

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object o) {
        // Null gives false. Any other argument is cast to this class and every field is compared
        // through JceUtil.equals.
        if (o == null) {
            return false;
        }
        GetRoomInitDataReq t = (GetRoomInitDataReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals((Object) this.sLangShortName, (Object) t.sLangShortName) || !JceUtil.equals((Object) this.sPrivateHost, (Object) t.sPrivateHost)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            // Each call prints a stack trace to standard error and returns 0, so every instance
            // reports the same hash.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            // Delegates to the superclass. The catch runs only if cloning is refused and then
            // returns null, and the assert fires only when assertions are enabled.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Null object fields are omitted, so tag 0, 3 or 4 may be absent from the output, while
        // the two long fields are always written.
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

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // The current field value is passed as the fallback, so a missing tag leaves lRoomId
        // unchanged. The false flag marks the tag as optional.
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.lPid = _is.read(this.lPid, 2, false);
        this.sLangShortName = _is.readString(3, false);
        this.sPrivateHost = _is.readString(4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sLangShortName, "sLangShortName");
        _ds.display(this.sPrivateHost, "sPrivateHost");
    }
}
