/*
 * Request for a download URL, keyed by three long ids, an optional UserId and an int terminal
 * type. writeTo emits lPid, lRoomId, lCourseId, tId and iTerminalType at tags 0 to 4 in that
 * order, readFrom reads the same tags back as optional, and display follows the same order. The
 * fields are public and also have getter and setter pairs, so either access path changes the same
 * state.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetDownLoadUrlReq extends JceStruct implements Cloneable {
    /**
     * Shared template that tells readFrom which struct type to decode at tag 3. It is not tId's
     * default, which starts null.
     */
    static UserId defaultTId = new UserId();
    public long lPid = 0;
    public long lRoomId = 0;
    public long lCourseId = 0;
    public UserId tId = null;
    public int iTerminalType = 0;

    public String className() {
        return "YaoGuo.GetDownLoadUrlReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDownLoadUrlReq";
    }

    public GetDownLoadUrlReq() {
    }

    /**
     * tId is stored by reference, so changes the caller later makes to that UserId show up in the
     * request.
     */
    public GetDownLoadUrlReq(long lPid, long lRoomId, long lCourseId, UserId tId, int iTerminalType) {
        this.lPid = lPid;
        this.lRoomId = lRoomId;
        this.lCourseId = lCourseId;
        this.tId = tId;
        this.iTerminalType = iTerminalType;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLCourseId() {
        return this.lCourseId;
    }

    public void setLCourseId(long lCourseId) {
        this.lCourseId = lCourseId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getITerminalType() {
        return this.iTerminalType;
    }

    public void setITerminalType(int iTerminalType) {
        this.iTerminalType = iTerminalType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDownLoadUrlReq t = (GetDownLoadUrlReq) o;
        return JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lCourseId, t.lCourseId) && JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iTerminalType, t.iTerminalType);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lCourseId, 2);
        // tId at tag 3 is the only field that may be absent; tags 0 to 2 and 4 are always written,
        // even when zero.
        if (this.tId != null) {
            _os.write(this.tId, 3);
        }
        _os.write(this.iTerminalType, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, matching writeTo. Absent long tags keep their current
        // values, so reading into a reused object can keep ids from an earlier message.
        this.lPid = _is.read(this.lPid, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.lCourseId = _is.read(this.lCourseId, 2, false);
        // Tag 3 is decoded against the static template and cast back to UserId.
        this.tId = (UserId) _is.read(defaultTId, 3, false);
        this.iTerminalType = _is.read(this.iTerminalType, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lCourseId, "lCourseId");
        _ds.display(this.tId, "tId");
        _ds.display(this.iTerminalType, "iTerminalType");
    }
}
