/*
 * Carries one message check request: a room id, an area string, the message text and an int level,
 * encoded as JCE tags 0 to 3. There are only primitives and strings, so no static decoding
 * templates are needed. readFrom uses readString for the two strings and the current field values
 * as defaults for the two numbers. A new field must take the next free tag in both writeTo and
 * readFrom.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ReBadWordReq extends JceStruct implements Cloneable {

    
    public long lRoomId = 0;

    public String sUserArea = "";

    
    public String sInMsgUtf8 = "";

    /**
     * Defaults to 100, which goes out at tag 3 unless the caller sets another level; on read, a
     * missing tag 3 keeps the existing value.
     */
    public int iBreakLv = 100;

    public ReBadWordReq() {
    }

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
        return "tv.master.jce.YaoGuo.ReBadWordReq";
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
    /**
     * Equality covers all four fields, so two requests with the same room and text but different
     * levels are not equal.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        ReBadWordReq t = (ReBadWordReq) o;
        return (JceUtil.equals(this.lRoomId, t.lRoomId))
                && (JceUtil.equals(this.sUserArea, t.sUserArea))
                && (JceUtil.equals(this.sInMsgUtf8, t.sInMsgUtf8))
                && (JceUtil.equals(this.iBreakLv, t.iBreakLv));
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Example: a default request writes tag 0 (0), tag 1 (empty), tag 2 (empty) and tag 3
        // (100). The strings are skipped only if a caller sets them to null, since both start as
        // empty strings.
        _os.write(this.lRoomId, 0);
        if (null != this.sUserArea) {
            _os.write(this.sUserArea, 1);
        }
        if (null != this.sInMsgUtf8) {
            _os.write(this.sInMsgUtf8, 2);
        }
        _os.write(this.iBreakLv, 3);
    }

    public void readFrom(JceInputStream _is) {

        // Tags are read in the same order writeTo writes them; changing a tag in one method
        // without the other breaks round trips.
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.sUserArea = _is.readString(1, false);
        this.sInMsgUtf8 = _is.readString(2, false);
        this.iBreakLv = _is.read(this.iBreakLv, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sUserArea, "sUserArea");
        _ds.display(this.sInMsgUtf8, "sInMsgUtf8");
        _ds.display(this.iBreakLv, "iBreakLv");
    }

}
