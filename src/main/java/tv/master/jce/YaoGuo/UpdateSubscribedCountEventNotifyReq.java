/*
 * Holds three numbers as a flat Jce struct with no nested types: two long identifiers and an int
 * count. writeTo emits lRoomId, lPid and iSubscribedCount at tags 0, 1 and 2 with no null checks,
 * since primitives cannot be null. readFrom decodes the same tags in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpdateSubscribedCountEventNotifyReq extends JceStruct implements Cloneable {
    /**
     * Zero is the value a freshly built instance sends for this field.
     */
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
            // Each primitive field goes through a JceUtil.equals overload, and the instance counts
            // as equal only when all three values match. For example, two notices for room 5 with
            // pid 7 but counts 10 and 11 compare unequal.
            if (!JceUtil.equals(this.lRoomId, other.lRoomId) || !JceUtil.equals(this.lPid, other.lPid) || !JceUtil.equals(this.iSubscribedCount, other.iSubscribedCount)) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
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
        // Tag order 0, 1, 2 here must stay aligned with readFrom, because renumbering one side
        // alone makes peers misread each field.
        _os.write(this.lRoomId, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iSubscribedCount, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback and false as the required
        // flag, so a missing tag leaves the field at its existing value instead of failing.
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.iSubscribedCount = _is.read(this.iSubscribedCount, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
    }
}
