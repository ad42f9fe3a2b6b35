/*
 * Holds the fields of a room screenshot request and converts them to and from the tagged JCE
 * binary format. writeTo puts tId, lRoomId and sPrivateHost under tags 0, 1 and 2, readFrom reads
 * the same tags back, and display prints them for debugging. The static cache_tId is shared by all
 * instances as the template for reading tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomScreenShotReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long lRoomId = 0;
    public String sPrivateHost = "";

    public String className() {
        return "YaoGuo.GetRoomScreenShotReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRoomScreenShotReq";
    }

    public GetRoomScreenShotReq() {
    }

    /**
     * Stores the arguments as given, without null checks. A null tId or sPrivateHost is later
     * omitted by writeTo.
     */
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
        // Null is unequal. Otherwise the argument is cast, and the three fields are compared in
        // turn through JceUtil.equals.
        if (o == null) {
            return false;
        }
        GetRoomScreenShotReq t = (GetRoomScreenShotReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals((Object) this.sPrivateHost, (Object) t.sPrivateHost)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            // Each call prints a stack trace to standard error and returns 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            // Delegates to the superclass. On a refused clone it returns null, and the assert is
            // active only when assertions are enabled.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // lRoomId is always written, so even a room id of 0 produces tag 1.
        _os.write(this.lRoomId, 1);
        if (this.sPrivateHost != null) {
            _os.write(this.sPrivateHost, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // A missing tag 1 leaves lRoomId at its current value, while readString for tag 2 gets no
        // fallback.
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.sPrivateHost = _is.readString(2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sPrivateHost, "sPrivateHost");
    }
}
