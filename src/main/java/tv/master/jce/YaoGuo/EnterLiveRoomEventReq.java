package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Four fields at tags 0 to 3: lUid, lRoomId, iRegOrigin, then sUA. Changing a tag number breaks
 * exchange with peers that still use the old layout.
 */
public final class EnterLiveRoomEventReq extends JceStruct implements Cloneable {
    public long lUid = 0;
    public long lRoomId = 0;
    public int iRegOrigin = 0;
    public String sUA = "";

    public String className() {
        return "YaoGuo.EnterLiveRoomEventReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EnterLiveRoomEventReq";
    }

    public EnterLiveRoomEventReq() {
    }

    /**
     * sUA is stored as given. Null is accepted here and only causes tag 3 to be skipped on write.
     */
    public EnterLiveRoomEventReq(long lUid, long lRoomId, int iRegOrigin, String sUA) {
        this.lUid = lUid;
        this.lRoomId = lRoomId;
        this.iRegOrigin = iRegOrigin;
        this.sUA = sUA;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIRegOrigin() {
        return this.iRegOrigin;
    }

    public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }

    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        EnterLiveRoomEventReq t = (EnterLiveRoomEventReq) myClass;
        if (!e.a(this.lUid, t.lUid) || !e.a(this.lRoomId, t.lRoomId) || !e.a(this.iRegOrigin, t.iRegOrigin) || !e.a(this.sUA, t.sUA)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.lUid, 0);
        _os.a(this.lRoomId, 1);
        _os.a(this.iRegOrigin, 2);
        // sUA is the only field that can be left out. A null value means tag 3 is not written.
        if (this.sUA != null) {
            _os.c(this.sUA, 3);
        }
    }

    public void readFrom(c _is) {
        this.lUid = _is.a(this.lUid, 0, false);
        this.lRoomId = _is.a(this.lRoomId, 1, false);
        this.iRegOrigin = _is.a(this.iRegOrigin, 2, false);
        // Unlike the numeric reads above, the string read takes no current value.
        this.sUA = _is.a(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iRegOrigin, "iRegOrigin");
        _ds.a(this.sUA, "sUA");
    }
}
