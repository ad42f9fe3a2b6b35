/*
 * Wraps a map from Long to Long, keyed by room id, as a JCE struct at tag 0. The map is written
 * only when non-null. It is read back through a static prototype map holding one 0 to 0 entry that
 * gives the key and value types. equals compares only the map, and display prints it under the
 * name mRoomAttendee.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class BatchGetAttendeeRsp extends JceStruct implements Cloneable {
    /**
     * A raw HashMap shared by all instances. It is never returned, only passed to the stream as a
     * template for key and value types.
     */
    static Map<Long, Long> cache_mRoomAttendee = new HashMap();
    public Map<Long, Long> mRoomAttendee = null;

    public String className() {
        return "YaoGuo.BatchGetAttendeeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BatchGetAttendeeRsp";
    }

    public BatchGetAttendeeRsp() {
    }

    public BatchGetAttendeeRsp(Map<Long, Long> mRoomAttendee) {
        this.mRoomAttendee = mRoomAttendee;
    }

    public Map<Long, Long> getMRoomAttendee() {
        return this.mRoomAttendee;
    }

    public void setMRoomAttendee(Map<Long, Long> mRoomAttendee) {
        this.mRoomAttendee = mRoomAttendee;
    }

    public boolean equals(Object obj) {
        // Compares the two maps through JceUtil.equals. Any non-null argument is cast to this
        // class without a type check first.
        return obj != null && JceUtil.equals(this.mRoomAttendee, ((BatchGetAttendeeRsp) obj).mRoomAttendee);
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
        // Omitting a null map keeps tag 0 out of the encoded bytes entirely.
        if (this.mRoomAttendee != null) {
            _os.write(this.mRoomAttendee, 0);
        }
    }

    static {
        // One entry mapping 0L to 0L is enough for the decoder to learn that both keys and values
        // are Long; the actual numbers carry no meaning.
        Long l = 0L;
        Long l2 = 0L;
        cache_mRoomAttendee.put(l, l2);
    }

    public void readFrom(JceInputStream _is) {
        // The unchecked Map cast relies on the prototype entry. Tag 0 must match writeTo, and
        // false leaves the field optional.
        this.mRoomAttendee = (Map) _is.read((Object) cache_mRoomAttendee, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.mRoomAttendee, "mRoomAttendee");
    }
}
