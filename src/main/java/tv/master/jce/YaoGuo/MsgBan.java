/*
 * Carries a user id, a nickname and two int time values for one ban entry, encoded to and from a
 * tagged binary stream. writeTo writes tags 0 to 3 in field order. Only sNickName is skipped when
 * null, because the other fields are primitives and always have a value. readFrom reads each tag
 * as optional, so the tag numbers in both methods must stay paired. MsgBanReq carries a list of
 * these entries.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MsgBan extends JceStruct implements Cloneable {
    public long lUid = 0;
    public String sNickName = "";
    public int iBanTime = 0;
    public int iStartTime = 0;

    public MsgBan() {
    }

    public MsgBan(long lUid, String sNickName, int iBanTime, int iStartTime) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.iBanTime = iBanTime;
        this.iStartTime = iStartTime;
    }

    public String className() {
        return "YaoGuo.MsgBan";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MsgBan";
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int getIBanTime() {
        return this.iBanTime;
    }

    public void setIBanTime(int iBanTime) {
        this.iBanTime = iBanTime;
    }

    public int getIStartTime() {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    /**
     * All four fields must match through JceUtil. A non-null argument that is not a MsgBan throws
     * ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgBan t = (MsgBan) o;
        if (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals((Object) this.sNickName, (Object) t.sNickName) && JceUtil.equals(this.iBanTime, t.iBanTime) && JceUtil.equals(this.iStartTime, t.iStartTime)) {
            return true;
        }
        return false;
    }

    /**
     * Always prints a stack trace and returns 0, which gives every instance the same hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Field-by-field copy from Object.clone. The nickname String is shared with the original, and
     * Strings are immutable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 1);
        }
        _os.write(this.iBanTime, 2);
        _os.write(this.iStartTime, 3);
    }

    /**
     * Reads the tags in the same 0 to 3 order that writeTo uses. The false argument marks every
     * tag as optional.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
        this.iBanTime = _is.read(this.iBanTime, 2, false);
        this.iStartTime = _is.read(this.iStartTime, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iBanTime, "iBanTime");
        _ds.display(this.iStartTime, "iStartTime");
    }
}
