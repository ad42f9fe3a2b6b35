/*
 * Carries a user id, a group number and a list of room numbers to take out of that group as a JCE
 * struct. writeTo encodes them as tags 0, 1 and 2, and readFrom decodes the same tags in the same
 * order. Static templates give the decoder the types for the user id and the room list.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchRemoveRoomFromGroupReq extends JceStruct implements Cloneable {
    /**
     * Static templates made on first use by readFrom and reused across instances; they are type
     * descriptions and not request data.
     */
    static UserId cache_tId;
    static ArrayList<Integer> cache_vRoomId;
    public UserId tId = null;
    public int iGroupId = 0;
    public ArrayList<Integer> vRoomId = null;

    public String className() {
        return "YaoGuo.BatchRemoveRoomFromGroupReq";
    }

    public String fullClassName() {
        return "tv.master.jce.BatchRemoveRoomFromGroupReq";
    }

    public BatchRemoveRoomFromGroupReq() {
        setTId(this.tId);
        setIGroupId(this.iGroupId);
        setVRoomId(this.vRoomId);
    }

    public BatchRemoveRoomFromGroupReq(UserId tId, int iGroupId, ArrayList<Integer> vRoomId) {
        setTId(tId);
        setIGroupId(iGroupId);
        setVRoomId(vRoomId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIGroupId() {
        return this.iGroupId;
    }

    public void setIGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }

    public ArrayList<Integer> getVRoomId() {
        return this.vRoomId;
    }

    public void setVRoomId(ArrayList<Integer> vRoomId) {
        this.vRoomId = vRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BatchRemoveRoomFromGroupReq t = (BatchRemoveRoomFromGroupReq) o;
        // All three fields must compare equal through JceUtil for two requests to match.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iGroupId, t.iGroupId) && JceUtil.equals(this.vRoomId, t.vRoomId);
    }

    @Override
    public int hashCode() {
        // Gives 0 for every instance, printing a stack trace on each call.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: tId and the vRoomId list are shared between the clone and its source,
            // so a change made through one shows in the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // References that are null are omitted, while the group number is always written; with an
        // empty but non-null room list, tag 2 is still written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iGroupId, 1);
        if (this.vRoomId != null) {
            _os.write(this.vRoomId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setIGroupId(_is.read(this.iGroupId, 1, false));
        // The template list gets one Integer so the decoder knows to produce Integer elements; the
        // placeholder never appears in the decoded list.
        if (cache_vRoomId == null) {
            cache_vRoomId = new ArrayList<>();
            Integer integer = 0;
            cache_vRoomId.add(integer);
        }
        // The raw cast is needed because the decoder returns Object.
        setVRoomId((ArrayList) _is.read(cache_vRoomId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGroupId, "iGroupId");
        _ds.display(this.vRoomId, "vRoomId");
    }
}
