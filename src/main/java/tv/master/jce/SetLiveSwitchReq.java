/*
 * Holds a request made of an operator's UserId, a room number and an integer switch value, and
 * converts it to and from the Jce tagged binary format. writeTo puts the three fields under tags
 * 0, 1 and 2, and readFrom reads those same tags back, so the two methods must keep matching
 * numbers. display prints the same fields as text, and equals compares all three.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 开关直播
 */
public final class SetLiveSwitchReq extends JceStruct implements Cloneable {
    /** 操作者身份结构 */
    public UserId tId = null;

    /** 房间ID */
    public long lRoomId = 0L;

    /** 开关 */
    public int iLiveSwitch = 0;

    /**
     * @return className
     */
    public String className() {
        // Returns a dotted name that differs from fullClassName, which gives the Java package
        // path.
        return "YaoGuo.SetLiveSwitchReq";
    }

    /**
     * @return fullClassName
     */
    public String fullClassName() {
        return "tv.master.jce.SetLiveSwitchReq";
    }

    public SetLiveSwitchReq() {
    }

    /**
     * @param id
     * @param roomId
     * @param liveSwitch
     */
    public SetLiveSwitchReq(UserId id, long roomId, int liveSwitch) {
        this.tId = id;
        this.lRoomId = roomId;
        this.iLiveSwitch = liveSwitch;
    }

    /**
     * @return id
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * @param id
     */
    public void setTId(UserId id) {
        this.tId = id;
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
     * @return liveSwitch
     */
    public int getILiveSwitch() {
        return iLiveSwitch;
    }

    /**
     * @param liveSwitch
     */
    public void setILiveSwitch(int liveSwitch) {
        this.iLiveSwitch = liveSwitch;
    }

    /**
     * Two requests are equal only when they have exactly the same class and all three fields match
     * through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetLiveSwitchReq t = (SetLiveSwitchReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(iLiveSwitch, t.iLiveSwitch));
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
            // Object.clone makes a shallow copy, so the clone and this request share one UserId
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null operator id is left out rather than written, so a reader finds no tag 0.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        // Primitive fields are always written, so a room id or switch of zero still goes into the
        // stream.
        _os.write(lRoomId, 1);
        _os.write(iLiveSwitch, 2);
    }

    /**
     * A prototype UserId is handed to the stream when tag 0 is read. It is static, so every
     * instance of this class shares it.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        // The prototype is created only on the first readFrom call, and later calls reuse it.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // All three tags are read as optional (false). Each primitive read passes the field's
        // current value as its fallback.
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setLRoomId(_is.read(lRoomId, 1, false));
        this.setILiveSwitch(_is.read(iLiveSwitch, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Fields are printed in tag order, each with its name, at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iLiveSwitch, "iLiveSwitch");
    }
}
