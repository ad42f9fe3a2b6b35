/*
 * Carries a user id, room id, an origin code and a UA string as a JCE struct under tags 0 to 3.
 * Tag numbers in writeTo and readFrom must stay paired. Only sUA can be null, and writeTo then
 * leaves tag 3 out.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EnterLiveRoomEventReq extends JceStruct implements Cloneable {
    public long lUid = 0;
    public long lRoomId = 0;
    public int iRegOrigin = 0;
    /**
     * Starts empty, but the constructor, setSUA and readFrom can leave it null.
     */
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
     * Arguments are stored as given; a null sUA is kept here and later skipped by writeTo.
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
        // The argument is cast without a type check, so it must be an EnterLiveRoomEventReq.
        EnterLiveRoomEventReq t = (EnterLiveRoomEventReq) myClass;
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.iRegOrigin, t.iRegOrigin) || !JceUtil.equals(this.sUA, t.sUA)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()  {
        Object o = null;
        try {
            // Shallow copy: the copy shares the sUA String reference, and Strings are immutable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.iRegOrigin, 2);
        // The null check keeps null from reaching the stream, and the reader treats tag 3 as
        // optional.
        if (this.sUA != null) {
            _os.write(this.sUA, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.iRegOrigin = _is.read(this.iRegOrigin, 2, false);
        // Unlike the numeric reads, no current value is passed here, so sUA takes whatever
        // readString returns for tag 3 rather than keeping its prior value.
        this.sUA = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iRegOrigin, "iRegOrigin");
        _ds.display(this.sUA, "sUA");
    }
}
