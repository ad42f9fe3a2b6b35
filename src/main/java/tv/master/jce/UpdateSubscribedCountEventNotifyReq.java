/*
 * Notification payload of three numbers, lRoomId, lPid and iSubscribedCount, serialised in JCE
 * tagged form under tags 0, 1 and 2. All three are primitives, so writeTo emits every tag
 * unconditionally and readFrom needs no template objects. Each read passes the field's current
 * value as the default, so a tag missing from the stream leaves that field unchanged. equals
 * compares all three values.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateSubscribedCountEventNotifyReq extends JceStruct implements Cloneable {
    public int iSubscribedCount;
    public long lPid;
    public long lRoomId;

    public String className() {
        return "YaoGuo.UpdateSubscribedCountEventNotifyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UpdateSubscribedCountEventNotifyReq";
    }

    public UpdateSubscribedCountEventNotifyReq() {
        this.lRoomId = 0;
        this.lPid = 0;
        this.iSubscribedCount = 0;
        setLRoomId(this.lRoomId);
        setLPid(this.lPid);
        setISubscribedCount(this.iSubscribedCount);
    }

    public UpdateSubscribedCountEventNotifyReq(long lRoomId, long lPid, int iSubscribedCount) {
        this.lRoomId = 0;
        this.lPid = 0;
        this.iSubscribedCount = 0;
        setLRoomId(lRoomId);
        setLPid(lPid);
        setISubscribedCount(iSubscribedCount);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getISubscribedCount() {
        return this.iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            UpdateSubscribedCountEventNotifyReq t = (UpdateSubscribedCountEventNotifyReq) o;
            // Compared in tag order; the first mismatch ends the check with false.
            if (!JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.iSubscribedCount, t.iSubscribedCount)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Prints a stack trace and returns 0 on every call.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // For example, new UpdateSubscribedCountEventNotifyReq(10L, 20L, 3) writes 10 at tag 0, 20
        // at tag 1 and 3 at tag 2; a peer must read each value from the same tag.
        _os.write(this.lRoomId, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iSubscribedCount, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Reading a stream that holds only tag 2 into a fresh instance leaves lRoomId and lPid at
        // 0 and sets iSubscribedCount from the stream.
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setISubscribedCount(_is.read(this.iSubscribedCount, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Prints the three fields by name at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iSubscribedCount, "iSubscribedCount");
    }
}
