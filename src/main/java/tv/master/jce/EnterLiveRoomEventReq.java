/*
 * Carries two long values, lUid and lRoomId, as a JCE struct written under tags 0 and 1 and read
 * back from the same tags. Construction, the getters and setters, equals, clone and display all
 * act on just these two fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EnterLiveRoomEventReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.EnterLiveRoomEventReq";
    }

    public String fullClassName() {
        return "tv.master.jce.EnterLiveRoomEventReq";
    }

    public EnterLiveRoomEventReq() {
        // Field initializers have already set both longs to 0 by the time this runs, so the
        // setters only rewrite those values.
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
    }

    public EnterLiveRoomEventReq(long lUid, long lRoomId) {
        setLUid(lUid);
        setLRoomId(lRoomId);
    }

    public long lUid = 0;

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long lRoomId = 0;

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EnterLiveRoomEventReq t = (EnterLiveRoomEventReq) o;
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.lRoomId, t.lRoomId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Printing a stack trace and returning 0 on each call keeps the hashes of equal objects
        // equal, but gives every instance the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies both longs into a new instance; the class implements Cloneable,
            // so the catch branch is not reached in practice.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, so an absent optional tag
        // keeps it.
        setLUid(_is.read(this.lUid, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lRoomId, "lRoomId");
    }
}
