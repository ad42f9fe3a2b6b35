/*
 * Holds a user's UserId, a room number and an integer private-host status, and converts them to
 * and from the Jce tagged binary format. writeTo writes tags 0, 1 and 2, and readFrom reads the
 * same tags back in the same order, so both methods must change together. equals compares every
 * field, clone copies shallowly, and display prints each field by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 开启或关闭私信功能
 */
public final class SetPrivateHostStatusReq extends JceStruct implements Cloneable {
    /** 用户ID */
    public UserId tId = null;

    /** 房间ID */
    public long lRoomId = 0L;

    /** 私信状态 */
    public int iPrivateHostStatus = 0;

    /**
     * @return className
     */
    public String className() {
        // Returns a dotted name that is different from the Java package path in fullClassName.
        return "YaoGuo.SetPrivateHostStatusReq";
    }

    /**
     * @return fullClassName
     */
    public String fullClassName() {
        return "tv.master.jce.SetPrivateHostStatusReq";
    }

    public SetPrivateHostStatusReq() {
    }

    /**
     * @param tid
     * @param roomId
     * @param privateHostStatus
     */
    public SetPrivateHostStatusReq(UserId tid, long roomId, int privateHostStatus) {
        // The values are assigned directly. A null tid is accepted, and writeTo then leaves tag 0
        // out.
        this.tId = tid;
        this.lRoomId = roomId;
        this.iPrivateHostStatus = privateHostStatus;
    }

    /**
     * @return tid
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * @param tid
     */
    public void setTId(UserId tid) {
        this.tId = tid;
    }

    /**
     * @return roomId
     */
    public long getLRoomId() {
        return lRoomId;
    }

    /**
     * @param roomId
     */
    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    /**
     * @return privateHostStatus
     */
    public int getIPrivateHostStatus() {
        return iPrivateHostStatus;
    }

    /**
     * @param privateHostStatus
     */
    public void setIPrivateHostStatus(int privateHostStatus) {
        this.iPrivateHostStatus = privateHostStatus;
    }

    /**
     * Requires the exact same class and equal tId, lRoomId and iPrivateHostStatus under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetPrivateHostStatusReq t = (SetPrivateHostStatusReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(iPrivateHostStatus, t.iPrivateHostStatus));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy is made by Object.clone and is shallow, so both requests point at one
            // UserId.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId means the encoded request has no tag 0. The room id and status are
        // always written.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(lRoomId, 1);
        _os.write(iPrivateHostStatus, 2);
    }

    /**
     * A static template used to decode tag 0. It is a single object shared by all instances.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        // It is created on the first readFrom call only.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Every tag is read as optional (false). The room id and status reads pass their current
        // values as the fallback.
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setLRoomId(_is.read(lRoomId, 1, false));
        this.setIPrivateHostStatus(_is.read(iPrivateHostStatus, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Prints the fields at the given level, in the same order as their tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iPrivateHostStatus, "iPrivateHostStatus");
    }
}
