package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request that names a file by three long ids plus the user and terminal type. All numeric fields
 * start at 0 and tId starts as null.
 */
public final class GetDownLoadUrlReq extends JceStruct implements Cloneable {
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
        return e.a(this.lPid, t.lPid) && e.a(this.lRoomId, t.lRoomId) && e.a(this.lCourseId, t.lCourseId) && e.a(this.tId, t.tId) && e.a(this.iTerminalType, t.iTerminalType);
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
    public void writeTo(d _os) {
        _os.a(this.lPid, 0);
        _os.a(this.lRoomId, 1);
        _os.a(this.lCourseId, 2);
        if (this.tId != null) {
            _os.a(this.tId, 3);
        }
        _os.a(this.iTerminalType, 4);
    }

    @Override
    public void readFrom(c _is) {
        this.lPid = _is.a(this.lPid, 0, false);
        this.lRoomId = _is.a(this.lRoomId, 1, false);
        this.lCourseId = _is.a(this.lCourseId, 2, false);
        this.tId = (UserId) _is.b(defaultTId, 3, false);
        this.iTerminalType = _is.a(this.iTerminalType, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lPid, "lPid");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lCourseId, "lCourseId");
        _ds.a(this.tId, "tId");
        _ds.a(this.iTerminalType, "iTerminalType");
    }
}
