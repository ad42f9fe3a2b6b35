/*
 * Carries a request made of a user id and a room id, encoded as JCE tagged fields. writeTo emits
 * the user id at tag 0 and the room id at tag 1. readFrom reads the same two tags back in the same
 * order. These tag numbers are the contract with whatever decodes the struct, so they must stay
 * unchanged in both methods.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetMultTrainingVideoListReq extends JceStruct implements Cloneable {
    /**
     * Static template passed to the stream's read so tag 0 is decoded as a UserId. It is shared by
     * every instance of this class.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long roomId = 0;

    public String className() {
        return "YaoGuo.GetMultTrainingVideoListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMultTrainingVideoListReq";
    }

    public GetMultTrainingVideoListReq() {
    }

    public GetMultTrainingVideoListReq(UserId tId, long roomId) {
        this.tId = tId;
        this.roomId = roomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Compares both fields through JceUtil. hashCode below returns 0 for every instance, which
     * keeps equal objects on equal hashes.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetMultTrainingVideoListReq p = (GetMultTrainingVideoListReq) o;
        if (!JceUtil.equals((Object) this.tId, (Object) p.tId) || !JceUtil.equals(this.roomId, p.roomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is not written at all, so a reader finds tag 0 absent. roomId is written even
        // when it is 0.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.roomId, 1);
    }

    /**
     * Both reads pass false as the last argument, which matches writeTo being able to leave tag 0
     * out. roomId's current value is passed in alongside its tag.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.roomId = _is.read(this.roomId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.roomId, "roomId");
    }
}
