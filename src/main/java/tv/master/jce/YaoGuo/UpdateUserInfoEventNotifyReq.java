/*
 * Packs a user's numeric id, a nickname, an int gender code and an avatar string into a Jce struct
 * for transmission. writeTo sends tags 0 to 3 in field order, always writing the two numbers and
 * skipping either string when it is null. readFrom reads the same four tags as optional fields,
 * and equals and display walk the fields in that same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpdateUserInfoEventNotifyReq extends JceStruct implements Cloneable {
    static int cache_eGender = 0;
    public long lUid = 0;
    public String sNick = "";
    /**
     * Gender travels as a plain int at tag 2. This class places no range check on it, so any int
     * value is written and read as is.
     */
    public int eGender = 0;
    public String sAvatar = "";

    public String className() {
        return "YaoGuo.UpdateUserInfoEventNotifyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UpdateUserInfoEventNotifyReq";
    }

    public UpdateUserInfoEventNotifyReq() {
    }

    /**
     * Stores the arguments directly, so passing null for sNick or sAvatar means writeTo will omit
     * tag 1 or tag 3.
     */
    public UpdateUserInfoEventNotifyReq(long lUid, String sNick, int eGender, String sAvatar) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.eGender = eGender;
        this.sAvatar = sAvatar;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getEGender() {
        return eGender;
    }

    public void setEGender(int eGender) {
        this.eGender = eGender;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            UpdateUserInfoEventNotifyReq other = (UpdateUserInfoEventNotifyReq) o;
            if (!JceUtil.equals(this.lUid, other.lUid) || !JceUtil.equals((Object) this.sNick, (Object) other.sNick) || !JceUtil.equals(this.eGender, other.eGender) || !JceUtil.equals((Object) this.sAvatar, (Object) other.sAvatar)) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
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
        _os.write(this.lUid, 0);
        // The null guard lets the string tag be left out rather than written. For example, a null
        // nickname with a non-null avatar produces a stream holding only tags 0, 2 and 3.
        if (this.sNick != null) {
            _os.write(this.sNick, 1);
        }
        _os.write(this.eGender, 2);
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The numeric reads fall back to the field's current value when the tag is absent. The
        // string reads use readString, which takes no fallback argument.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNick = _is.readString(1, false);
        this.eGender = _is.read(this.eGender, 2, false);
        this.sAvatar = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Output order and labels follow the field order, so the printed text lines up with the
        // tag numbering.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.eGender, "eGender");
        _ds.display(this.sAvatar, "sAvatar");
    }
}
