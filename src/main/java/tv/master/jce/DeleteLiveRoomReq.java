/*
 * Pairs a UserId with a long room id as a JCE request struct. tId maps to tag 0 and lRoomId to tag
 * 1, and the two serialization methods must keep matching tag numbers. writeTo omits tId when it
 * is null but always writes lRoomId. readFrom treats both tags as optional and decodes tId using a
 * static UserId template created on the first read.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DeleteLiveRoomReq extends JceStruct implements Cloneable
{
	public String className() {
		return "YaoGuo.DeleteLiveRoomReq";
	}

	public String fullClassName() {
		return "tv.master.jce.DeleteLiveRoomReq";
	}

    /**
     * Defaults to null, and writeTo drops tag 0 while it remains so.
     */
    public UserId tId = null;
    public long lRoomId = 0L;
    public DeleteLiveRoomReq() {
        setTId(this.tId);
        setLRoomId(this.lRoomId);
    }

    public DeleteLiveRoomReq(UserId tId, long lRoomId) {
        setTId(tId);
        setLRoomId(lRoomId);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeleteLiveRoomReq t = (DeleteLiveRoomReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.lRoomId, t.lRoomId)
        );
    }

    @Override
    public int hashCode() {
        try {
            if (true) {
                throw new Exception("Need define key first!");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With tId null the stream gets only tag 1. With tId set, both tags are written in
        // ascending order.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lRoomId, 1);
    }

    /**
     * Shared by all instances. The first readFrom allocates it, and later reads only use it to
     * tell the stream which struct type tag 0 holds.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cast narrows the general struct result of the read, and the optional flag tolerates
        // a stream without tag 0.
        setTId((UserId) _is.read(cache_tId, 0, false));

        // The field's current value, 0 on a new instance, is the default when tag 1 is absent.
        setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints tId and then lRoomId, matching their tag order.
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
    }

}
