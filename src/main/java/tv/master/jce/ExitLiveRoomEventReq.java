/*
 * Carries a long lUid and a long lRoomId as a JCE struct with the same layout as the enter
 * request: tag 0 for lUid and tag 1 for lRoomId, written by writeTo and restored by readFrom in
 * that order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ExitLiveRoomEventReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.ExitLiveRoomEventReq";
    }

    public String fullClassName() {
        return "tv.master.jce.ExitLiveRoomEventReq";
    }

    public ExitLiveRoomEventReq() {
        // Both fields are 0 from their initializers before this body runs, so these setter calls
        // leave the values as they were.
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
    }

    public ExitLiveRoomEventReq(long lUid, long lRoomId) {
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
        ExitLiveRoomEventReq t = (ExitLiveRoomEventReq) o;
        // Both fields must match; the first mismatch returns false without checking the rest.
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.lRoomId, t.lRoomId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The exception exists only to produce the printed trace; the method returns 0 for every
        // object.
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
        // With required false, a stream lacking tag 0 or 1 returns the passed current value; for
        // example, a fresh object reading an empty stream stays at lUid 0 and lRoomId 0.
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
