package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 设置房间的私有主机
 */
public final class SetPrivateHostReq extends JceStruct implements Cloneable {

    /**
     * Returns the name with the YaoGuo prefix; fullClassName adds the Java package.
     */
    public String className() { return "YaoGuo.SetPrivateHostReq"; }

    public String fullClassName() { return "tv.master.jce.YaoGuo.SetPrivateHostReq"; }

    // 用户ID
    public UserId tId = null;

    // 房间ID
    public long lRoomId = 0L;

    // 私有主机
    public String sPrivateHost = "";

    /**
     * A new instance starts with an empty host string, not null.
     */
    public SetPrivateHostReq() {}
    /**
     * host is stored as given; passing null leaves sPrivateHost null, and writeTo then skips it.
     */
    public SetPrivateHostReq(UserId id, long rid, String host) {
        tId=id; lRoomId=rid; sPrivateHost = host;
    }

    // Accessors
    public UserId getTId() { return tId; }
    public void setTId(UserId id) { tId = id; }
    public long getLRoomId() { return lRoomId; }
    public void setLRoomId(long rid) { lRoomId = rid; }
    public String getSPrivateHost() { return sPrivateHost; }
    public void setSPrivateHost(String host) { sPrivateHost = host; }

    public boolean equals(Object that) {
		if (that==null) return false;
        SetPrivateHostReq o = (SetPrivateHostReq) that;
        return (
            e.a(this.tId, o.tId)
            && e.a(this.lRoomId, o.lRoomId)
            && e.a((Object)(this.sPrivateHost), (Object)(o.sPrivateHost))
        );
    }

    public int hashCode() {
		try {
            throw new Exception("Need define key first!");
        }
		catch (Exception e) {
            e.printStackTrace();
        }
		return 0;
    }

    /**
     * Shallow copy: the clone shares tId with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetPrivateHostReq)o;
    }

    // This method is assumed by the system.
    public void writeTo(d _os) {
        if (tId != null) _os.a(tId, 0);
        _os.a(lRoomId, 1);
        // Only a null host is skipped; an empty host string is still written.
        if (sPrivateHost != null) _os.c(sPrivateHost, 2);
    }

    // This static variable is assumed by the system.
    static UserId cache_tId = new UserId();

    // This method is assumed by the system.
    public void readFrom(c _is) {
        tId = (UserId) _is.b(cache_tId, 0, false);
        lRoomId = _is.a(lRoomId, 1, false);
        // Number 2 here must match the number writeTo uses for sPrivateHost.
        sPrivateHost = _is.a(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(sPrivateHost, "sPrivateHost");
    }

}
