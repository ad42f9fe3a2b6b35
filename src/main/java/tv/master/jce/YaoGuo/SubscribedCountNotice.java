package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Count notice for lRoomId and lPid. Every field is a primitive, so writeTo never skips one, and a
 * default instance still writes three zeros.
 */
public final class SubscribedCountNotice extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lPid = 0;
    public int iSubscribedCount = 0;

    public String className() {
        return "YaoGuo.SubscribedCountNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SubscribedCountNotice";
    }

    public SubscribedCountNotice() {
    }

    public SubscribedCountNotice(long lRoomId, long lPid, int iSubscribedCount) {
        this.lRoomId = lRoomId;
        this.lPid = lPid;
        this.iSubscribedCount = iSubscribedCount;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SubscribedCountNotice t = (SubscribedCountNotice) o;
        if (e.a(this.lRoomId, t.lRoomId) && e.a(this.lPid, t.lPid) && e.a(this.iSubscribedCount, t.iSubscribedCount)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * The numbering differs from SubscribeTopicInfo. Here lPid is 1 and iSubscribedCount is 2, so
     * the two layouts are not interchangeable.
     */
    public void writeTo(d _os) {
        _os.a(this.lRoomId, 0);
        _os.a(this.lPid, 1);
        _os.a(this.iSubscribedCount, 2);
    }

    public void readFrom(c _is) {
        // Each read uses the number writeTo gave the same field and passes the current value with
        // it.
        this.lRoomId = _is.a(this.lRoomId, 0, false);
        this.lPid = _is.a(this.lPid, 1, false);
        this.iSubscribedCount = _is.a(this.iSubscribedCount, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.lPid, "lPid");
        _ds.a(this.iSubscribedCount, "iSubscribedCount");
    }
}
