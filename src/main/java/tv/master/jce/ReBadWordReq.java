/*
 * Holds a message to be checked against blocked words, as a Jce struct with a room id, a user area
 * string, the message text and a level. writeTo emits tags 0 to 3 in order and readFrom reads the
 * same tags back, all as optional, so a peer that omits a field leaves the primitive fields at
 * their current values. No static templates are needed, since every field is a primitive or a
 * string.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 屏蔽词检测请求
 */
public final class ReBadWordReq extends JceStruct implements Cloneable {
    /**
     * room Id
     */
    public long lRoomId = 0L;
    /**
     * Starts empty; writeTo leaves it out only when it has been set to null.
     */
    public String sUserArea = "";
    /**
     * 待检测的消息
     */
    public String sInMsgUtf8 = "";
    /**
     * 屏蔽词等级
     */
    public int iBreakLv = 100;

    public ReBadWordReq() {
    }

    /**
     * Assigns the four values unchanged; no range check is made on iBreakLv or lRoomId.
     */
    public ReBadWordReq(long lRoomId, String sUserArea, String sInMsgUtf8, int iBreakLv) {
        this.lRoomId = lRoomId;
        this.sUserArea = sUserArea;
        this.sInMsgUtf8 = sInMsgUtf8;
        this.iBreakLv = iBreakLv;
    }

    public String className() {
        return "YaoGuo.ReBadWordReq";
    }

    public String fullClassName() {
        return "tv.master.jce.ReBadWordReq";
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSUserArea() {
        return sUserArea;
    }

    public void setSUserArea(String sUserArea) {
        this.sUserArea = sUserArea;
    }

    public String getSInMsgUtf8() {
        return sInMsgUtf8;
    }

    public void setSInMsgUtf8(String sInMsgUtf8) {
        this.sInMsgUtf8 = sInMsgUtf8;
    }

    public int getIBreakLv() {
        return iBreakLv;
    }

    public void setIBreakLv(int iBreakLv) {
        this.iBreakLv = iBreakLv;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, then compares all four fields through JceUtil.equals.
        if (o == null || getClass() != o.getClass()) return false;
        ReBadWordReq t = (ReBadWordReq) o;
        return (JceUtil.equals(lRoomId, t.lRoomId)) && 
               (JceUtil.equals(sUserArea, t.sUserArea)) && 
               (JceUtil.equals(sInMsgUtf8, t.sInMsgUtf8)) && 
               (JceUtil.equals(iBreakLv, t.iBreakLv));
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance, which stays consistent
     * with equals.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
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
        // lRoomId and iBreakLv are always written, and each string only when non-null, so with
        // sUserArea null the stream holds tags 0, 2 and 3.
        _os.write(this.lRoomId, 0);
        if (this.sUserArea != null) {
            _os.write(this.sUserArea, 1);
        }
        if (this.sInMsgUtf8 != null) {
            _os.write(this.sInMsgUtf8, 2);
        }
        _os.write(this.iBreakLv, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.sUserArea = _is.readString(1, false);
        this.sInMsgUtf8 = _is.readString(2, false);
        // A missing tag 3 keeps the current value, which is 100 on a freshly built object, not 0.
        this.iBreakLv = _is.read(this.iBreakLv, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the four fields with their names at indentation level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sUserArea, "sUserArea");
        _ds.display(this.sInMsgUtf8, "sInMsgUtf8");
        _ds.display(this.iBreakLv, "iBreakLv");
    }

}
