/*
 * Holds a request that sets a private host string for the room lRoomId on behalf of the user in
 * tId. writeTo puts tId, lRoomId and sPrivateHost under tags 0, 1 and 2, dropping tId or the host
 * when null. readFrom reads the same tags in the same order. display prints the fields by name for
 * logs, and any new field needs the same fresh tag in both methods.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 设置房间的私有主机
 */
public final class SetPrivateHostReq extends JceStruct implements Cloneable {

    public String className() { return "YaoGuo.SetPrivateHostReq"; }

    public String fullClassName() { return "tv.master.jce.YaoGuo.SetPrivateHostReq"; }

    // 用户ID
    public UserId tId = null;

    // 房间ID
    public long lRoomId = 0L;

    // 私有主机
    public String sPrivateHost = "";

    public SetPrivateHostReq() {}
    /**
     * The host is stored as passed, so a null here means tag 2 will be missing when the request is
     * written.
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
            JceUtil.equals(this.tId, o.tId)
            && JceUtil.equals(this.lRoomId, o.lRoomId)
            && JceUtil.equals((Object)(this.sPrivateHost), (Object)(o.sPrivateHost))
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

    public Object clone() {
        Object o = null;
        try {
            // The clone shares the same UserId object and host string as the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetPrivateHostReq)o;
    }

    // This method is assumed by the system.
    public void writeTo(JceOutputStream _os) {
        if (tId != null) _os.write(tId, 0);
        _os.write(lRoomId, 1);
        // Unlike lRoomId, which is always sent, the host is written only when it is not null.
        if (sPrivateHost != null) _os.write(sPrivateHost, 2);
    }

    // This static variable is assumed by the system.
    static UserId cache_tId = new UserId();

    // This method is assumed by the system.
    public void readFrom(JceInputStream _is) {
        tId = (UserId) _is.read(cache_tId, 0, false);
        lRoomId = _is.read(lRoomId, 1, false);
        // A string needs no template, so readString is used instead of a cache_ field; false lets
        // tag 2 be missing.
        sPrivateHost = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sPrivateHost, "sPrivateHost");
    }

}
