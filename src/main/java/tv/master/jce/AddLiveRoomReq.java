/*
 * Pairs a UserId with a LiveRoomBaseInfo as a JCE struct and serializes both as nested structs
 * under tags 0 and 1. writeTo leaves out whichever one is null, and readFrom reads both back as
 * optional. The static cache_ fields are created on the first readFrom and shared by every
 * instance. They only tell the stream which struct type to decode.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AddLiveRoomReq extends JceStruct implements Cloneable {
    /**
     * Lazily created, class-wide instance used as the type for reading tag 0. It is shared by all
     * AddLiveRoomReq objects.
     */
    static UserId cache_tId;
    static LiveRoomBaseInfo cache_tRoomInfo;
    public UserId tId = null;
    public LiveRoomBaseInfo tRoomInfo = null;

    public String className() {
        return "YaoGuo.AddLiveRoomReq";
    }

    public String fullClassName() {
        return "tv.master.jce.AddLiveRoomReq";
    }

    /**
     * Both fields start as null, so serializing a default instance produces no fields.
     */
    public AddLiveRoomReq() {
        setTId(this.tId);
        setTRoomInfo(this.tRoomInfo);
    }

    public AddLiveRoomReq(UserId tId, LiveRoomBaseInfo tRoomInfo) {
        setTId(tId);
        setTRoomInfo(tRoomInfo);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public LiveRoomBaseInfo getTRoomInfo() {
        return this.tRoomInfo;
    }

    public void setTRoomInfo(LiveRoomBaseInfo tRoomInfo) {
        this.tRoomInfo = tRoomInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AddLiveRoomReq t = (AddLiveRoomReq) o;
        // Compares the user id and the room info through their own equals via JceUtil.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.tRoomInfo, t.tRoomInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each nested struct is written only when present. A missing one shows up on the receiving
        // side as an absent tag.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tRoomInfo != null) {
            _os.write(this.tRoomInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the template before the read, since the stream needs an instance of the nested
        // type to decode tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Same lazy creation for the tag 1 template, done once for the whole class.
        if (cache_tRoomInfo == null) {
            cache_tRoomInfo = new LiveRoomBaseInfo();
        }
        setTRoomInfo((LiveRoomBaseInfo) _is.read(cache_tRoomInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tRoomInfo, "tRoomInfo");
    }
}
