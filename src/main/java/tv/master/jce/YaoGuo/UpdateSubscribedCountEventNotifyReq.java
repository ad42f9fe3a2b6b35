package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * All three fields are primitives, so writeTo always writes each one with numbers 0, 1 and 2. A
 * fresh instance writes three zeros.
 */
public final class UpdateSubscribedCountEventNotifyReq extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lPid = 0;
    public int iSubscribedCount = 0;

    public String className() {
        return "YaoGuo.UpdateSubscribedCountEventNotifyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UpdateSubscribedCountEventNotifyReq";
    }

    public UpdateSubscribedCountEventNotifyReq() {
    }

    public UpdateSubscribedCountEventNotifyReq(long lRoomId, long lPid, int iSubscribedCount) {
        this.lRoomId = lRoomId;
        this.lPid = lPid;
        this.iSubscribedCount = iSubscribedCount;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getISubscribedCount() {
        return iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            UpdateSubscribedCountEventNotifyReq other = (UpdateSubscribedCountEventNotifyReq) o;
            // Two instances are equal only when room id, pid and count all match.
            if (!e.a(this.lRoomId, other.lRoomId) || !e.a(this.lPid, other.lPid) || !e.a(this.iSubscribedCount, other.iSubscribedCount)) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances of this class share one
        // hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Every field is a primitive, so this shallow copy is fully independent of the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lPid, 1);
        _os.a(this.iSubscribedCount, 2);
    }

    @Override
    public void readFrom(c _is) {
        // Each read passes the field's current value and the same number used in writeTo; the
        // numbers must stay in step.
        this.lRoomId = _is.a(this.lRoomId, 0, false);
        this.lPid = _is.a(this.lPid, 1, false);
        this.iSubscribedCount = _is.a(this.iSubscribedCount, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lPid, "lPid");
        _ds.a(this.iSubscribedCount, "iSubscribedCount");
    }
}
