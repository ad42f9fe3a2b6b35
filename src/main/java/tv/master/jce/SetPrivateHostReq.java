/*
 * Carries a user's UserId, a room number and a private-host string as a Jce struct. writeTo writes
 * tags 0, 1 and 2 and skips the object and string fields when they are null, and readFrom reads
 * the same three tags. equals compares all fields, and display prints them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetPrivateHostReq extends JceStruct implements Cloneable {
    /** 用户Id */
    public UserId tId = null;

    /** 房间ID */
    public long lRoomId = 0L;

    /**
     * Starts as an empty string rather than null, so a default request still writes tag 2.
     */
    public String sPrivateHost = "";

    /**
     * @return className
     */
    public String className() {
        // Returns a dotted name, not the Java package path that fullClassName gives.
        return "YaoGuo.SetPrivateHostReq";
    }

    /**
     * @return fullClassName
     */
    public String fullClassName() {
        return "tv.master.jce.SetPrivateHostReq";
    }

    public SetPrivateHostReq() {
    }

    /**
     * @param tId
     * @param roomId
     * @param privateHost
     */
    public SetPrivateHostReq(UserId tId, long roomId, String privateHost) {
        // The arguments are stored unchanged, so a null privateHost set here stops tag 2 from
        // being written.
        this.tId = tId;
        this.lRoomId = roomId;
        this.sPrivateHost = privateHost;
    }

    /**
     * @return tId
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * @param tId
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * @return roomId
     */
    public long getLRoomId() {
        return lRoomId;
    }

    /**
     * @param roomId
     */
    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    /**
     * @return privateHost
     */
    public String getSPrivateHost() {
        return sPrivateHost;
    }

    /**
     * @param privateHost
     */
    public void setSPrivateHost(String privateHost) {
        this.sPrivateHost = privateHost;
    }

    /**
     * Instances match only when they have the same class and equal tId, lRoomId and sPrivateHost
     * by JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetPrivateHostReq t = (SetPrivateHostReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(sPrivateHost, t.sPrivateHost));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // A shallow copy, so the UserId is shared. The String is shared too, which does no
            // harm because Java strings cannot be changed.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Only non-null object fields are written, while the long room id is always written.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(lRoomId, 1);
        // An empty string is still written. Only null leaves tag 2 out.
        if (null != this.sPrivateHost) {
            _os.write(sPrivateHost, 2);
        }
    }

    /**
     * A static UserId template for decoding tag 0, shared across all instances.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        // The template is created lazily, on the first decode.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setLRoomId(_is.read(lRoomId, 1, false));
        // The string is read with readString, which takes no fallback argument, unlike the long
        // read above it that passes lRoomId.
        this.setSPrivateHost(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Prints the three fields in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sPrivateHost, "sPrivateHost");
    }
}
