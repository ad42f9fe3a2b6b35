/*
 * Carries a request made of a user id, a live type, a room id and a reset value, and converts it
 * to and from the Jce tagged binary form. writeTo puts the fields under tags 0 to 3 and readFrom
 * reads the same tags back, so the two must stay in step. equals compares all four fields, and
 * display prints them with their names.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveAddrReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and created on the first readFrom; it is handed to the stream as
     * the template telling it which struct type to decode for tag 0.
     */
    static UserId cache_tId;
    public UserId tId;
    public int iLiveType;
    public long lRoomId;
    public int iReset;

    public String className() {
        return "YaoGuo.LiveAddrReq";
    }

    public String fullClassName() {
        return "tv.master.jce.LiveAddrReq";
    }

    /**
     * Leaves tId null and the numbers zero, so writeTo omits tag 0 until a user id is set.
     */
    public LiveAddrReq() {
        this.tId = null;
        this.iLiveType = 0;
        this.lRoomId = 0;
        this.iReset = 0;
        setTId(this.tId);
        setILiveType(this.iLiveType);
        setLRoomId(this.lRoomId);
        setIReset(this.iReset);
    }

    /**
     * Fields are first reset to the defaults, then each argument is stored through its setter; a
     * null tId stays null.
     */
    public LiveAddrReq(UserId tId, int iLiveType, long lRoomId, int iReset) {
        this.tId = null;
        this.iLiveType = 0;
        this.lRoomId = 0;
        this.iReset = 0;
        setTId(tId);
        setILiveType(iLiveType);
        setLRoomId(lRoomId);
        setIReset(iReset);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIReset() {
        return this.iReset;
    }

    public void setIReset(int iReset) {
        this.iReset = iReset;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveAddrReq t = (LiveAddrReq) obj;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iLiveType, t.iLiveType) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.iReset, t.iReset)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after printing a stack trace, so hashed collections put all
     * requests in one bucket.
     */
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
            // With assertions disabled this does nothing and null is returned.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user id writes nothing, so tag 0 is absent from the output; the three numbers are
        // always written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iLiveType, 1);
        _os.write(this.lRoomId, 2);
        _os.write(this.iReset, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every tag is read as optional (false), and the field's current value is passed in as
        // what to use when that tag is missing.
        setTId((UserId) _is.read(cache_tId, 0, false));
        setILiveType(_is.read(this.iLiveType, 1, false));
        setLRoomId(_is.read(this.lRoomId, 2, false));
        setIReset(_is.read(this.iReset, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iReset, "iReset");
    }
}
