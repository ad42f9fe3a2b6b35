/*
 * Request naming a user (tag 0) and a room (tag 1). writeTo and readFrom use the same tag numbers
 * in the same order. The user id is written only when it is non-null. The room id is always
 * written, including when it is 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAudienceListReq extends JceStruct implements Cloneable {
    /**
     * Static UserId prototype used by readFrom to decode tag 0; one instance serves all requests.
     */
    static UserId cache_tId = new UserId();
    public long lRoomId;
    public UserId tId;

    public GetAudienceListReq() {
        this.tId = null;
        this.lRoomId = 0;
    }

    /**
     * Stores both values as given; a null tId here means writeTo omits tag 0.
     */
    public GetAudienceListReq(UserId tId, long lRoomId) {
        this.tId = null;
        this.lRoomId = 0;
        this.tId = tId;
        this.lRoomId = lRoomId;
    }

    public String className() {
        return "YaoGuo.GetAudienceListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAudienceListReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAudienceListReq t = (GetAudienceListReq) o;
        // Both the user id and the room id must match for equality.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lRoomId, t.lRoomId)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call.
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
     * A failing super.clone() would leave o null, and null is what is returned when assertions are
     * disabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // The existing lRoomId is passed as the fallback, so an absent tag 1 keeps whatever value
        // the field held.
        this.lRoomId = _is.read(this.lRoomId, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Always written; a room id of 0 is sent as an ordinary value.
        _os.write(this.lRoomId, 1);
    }
}
