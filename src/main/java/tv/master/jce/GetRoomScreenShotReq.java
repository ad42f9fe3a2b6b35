/*
 * Holds a request made of a UserId, a long room id and a host string, and converts it to and from
 * the JCE tagged binary format. writeTo puts the fields under tags 0, 1 and 2, and readFrom reads
 * the same tags back, so the two methods must keep matching tag numbers. The static cache_tId is
 * shared by every instance and only tells the stream which struct type to build. equals compares
 * all three fields, while hashCode ignores them.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomScreenShotReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lRoomId = 0;
    public String sPrivateHost = "";

    /**
     * Reassigns each field its own initializer value, so a new request starts with tId null,
     * lRoomId 0 and sPrivateHost empty.
     */
    public GetRoomScreenShotReq() {
        setTId(this.tId);
        setLRoomId(this.lRoomId);
        setSPrivateHost(this.sPrivateHost);
    }

    public GetRoomScreenShotReq(UserId tId, long lRoomId, String sPrivateHost) {
        setTId(tId);
        setLRoomId(lRoomId);
        setSPrivateHost(sPrivateHost);
    }

    public String className() {
        return "YaoGuo.GetRoomScreenShotReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetRoomScreenShotReq";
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRoomScreenShotReq getRoomScreenShotReq = (GetRoomScreenShotReq) obj;
        if (!JceUtil.equals(this.tId, getRoomScreenShotReq.tId) || !JceUtil.equals(this.lRoomId, getRoomScreenShotReq.lRoomId) || !JceUtil.equals(this.sPrivateHost, getRoomScreenShotReq.sPrivateHost)) {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance, so no field affects the
     * hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy from Object.clone, so the copy shares the same UserId object; the class
     * implements Cloneable, so the catch branch is not reached in practice.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Null object fields are skipped rather than written, while lRoomId is always written, so a
     * default 0 still goes into the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
        String privateHost = this.sPrivateHost;
        if (privateHost != null) {
            jceOutputStream.write(privateHost, 2);
        }
    }

    static UserId cache_tId;

    /**
     * Every tag is read as optional, and lRoomId passes its current value as the fallback that the
     * stream returns when tag 1 is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setSPrivateHost(jceInputStream.readString(2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.sPrivateHost, "sPrivateHost");
    }
}
