package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Three fields, numbered the same in writeTo and readFrom: tId 0, lRoomId 1, sPrivateHost 2.
 */
public final class GetRoomScreenShotReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long lRoomId = 0;
    /**
     * This defaults to empty. A null set through the constructor or setter is left out by writeTo.
     */
    public String sPrivateHost = "";

    public String className() {
        return "YaoGuo.GetRoomScreenShotReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRoomScreenShotReq";
    }

    public GetRoomScreenShotReq() {
    }

    public GetRoomScreenShotReq(UserId tId, long lRoomId, String sPrivateHost) {
        this.tId = tId;
        this.lRoomId = lRoomId;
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

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetRoomScreenShotReq t = (GetRoomScreenShotReq) o;
        if (!e.a(this.tId, t.tId) || !e.a(this.lRoomId, t.lRoomId) || !e.a((Object) this.sPrivateHost, (Object) t.sPrivateHost)) {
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

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.lRoomId, 1);
        if (this.sPrivateHost != null) {
            _os.c(this.sPrivateHost, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.lRoomId = _is.a(this.lRoomId, 1, false);
        this.sPrivateHost = _is.a(2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sPrivateHost, "sPrivateHost");
    }
}
