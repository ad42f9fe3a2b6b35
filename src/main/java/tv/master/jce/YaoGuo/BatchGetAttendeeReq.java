/*
 * Encodes a request holding a UserId at tag 0 and a list of Long room ids at tag 1 as a JCE
 * struct. writeTo emits each field only when non-null, in ascending tag order. readFrom reads the
 * same tags using static prototypes: a blank UserId, and a list seeded with one 0L in the static
 * block. equals needs both fields to match, and display prints both in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchGetAttendeeReq extends JceStruct implements Cloneable {
    /**
     * Prototype only, created once and shared by all instances. readFrom passes it so the stream
     * decodes tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    /**
     * Holds a single 0L after class loading. The element exists only to mark the list's element
     * type as Long for decoding.
     */
    static ArrayList<Long> cache_vRoomId = new ArrayList<>();
    public UserId tId = null;
    public ArrayList<Long> vRoomId = null;

    public String className() {
        return "YaoGuo.BatchGetAttendeeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BatchGetAttendeeReq";
    }

    public BatchGetAttendeeReq() {
    }

    public BatchGetAttendeeReq(UserId tId, ArrayList<Long> vRoomId) {
        this.tId = tId;
        this.vRoomId = vRoomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Long> getVRoomId() {
        return this.vRoomId;
    }

    public void setVRoomId(ArrayList<Long> vRoomId) {
        this.vRoomId = vRoomId;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        BatchGetAttendeeReq other = (BatchGetAttendeeReq) obj;
        // Both fields must match under JceUtil.equals, which also treats two nulls as equal. A
        // differing tId alone makes the result false.
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals((Object) this.vRoomId, (Object) other.vRoomId)) {
            return true;
        }
        return false;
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
        // Fields are written in tag order 0 then 1. A null field is left out rather than encoded,
        // so the receiver sees that tag as absent.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.vRoomId != null) {
            _os.write(this.vRoomId, 1);
        }
    }

    static {
        // A boxed 0L is added so the prototype list has one Long element to copy the type from.
        Long l = 0L;
        cache_vRoomId.add(l);
    }

    public void readFrom(JceInputStream _is) {
        // Tag numbers 0 and 1 mirror writeTo. Both reads pass false, so neither field is required
        // in the incoming data.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.vRoomId = (ArrayList) _is.read((Object) cache_vRoomId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vRoomId, "vRoomId");
    }
}
