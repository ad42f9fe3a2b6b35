/*
 * Notification payload of four fields, lUid, sNick, eGender and sAvatar, encoded in JCE tagged
 * form under tags 0 to 3 in that order. The numeric fields are always written, while the two
 * strings are written only when non-null. readFrom reads the numbers with their current values as
 * defaults and the strings through readString, storing each through its setter; equals compares
 * all four fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateUserInfoEventNotifyReq extends JceStruct implements Cloneable {
    static int cache_eGender;
    public String sAvatar;
    public String sNick;
    public int eGender;
    public long lUid;

    public String className() {
        return "YaoGuo.UpdateUserInfoEventNotifyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UpdateUserInfoEventNotifyReq";
    }

    public UpdateUserInfoEventNotifyReq() {
        this.lUid = 0;
        this.sNick = "";
        // Defaults are zero for the numbers and empty strings for sNick and sAvatar, so a default
        // instance writes all four tags.
        this.eGender = 0;
        this.sAvatar = "";
        setLUid(this.lUid);
        setSNick(this.sNick);
        setEGender(this.eGender);
        setSAvatar(this.sAvatar);
    }

    public UpdateUserInfoEventNotifyReq(long lUid, String sNick, int eGender, String sAvatar) {
        this.lUid = 0;
        this.sNick = "";
        this.eGender = 0;
        this.sAvatar = "";
        setLUid(lUid);
        setSNick(sNick);
        setEGender(eGender);
        setSAvatar(sAvatar);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getEGender() {
        return this.eGender;
    }

    public void setEGender(int eGender) {
        this.eGender = eGender;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            UpdateUserInfoEventNotifyReq t = (UpdateUserInfoEventNotifyReq) o;
            // All four fields must match; comparison stops at the first difference.
            if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.sNick, t.sNick) || !JceUtil.equals(this.eGender, t.eGender) || !JceUtil.equals(this.sAvatar, t.sAvatar)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Every instance hashes to 0; the exception exists only to print a stack trace.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Returns null from the catch only when cloning is refused and assertions are
            // disabled.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Example: lUid 42, sNick null, eGender 1, sAvatar "a" writes tags 0, 2 and 3; tag 1 is
        // absent from the stream.
        _os.write(this.lUid, 0);
        if (this.sNick != null) {
            _os.write(this.sNick, 1);
        }
        _os.write(this.eGender, 2);
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tags read here, 0 through 3, must match those in writeTo field for field.
        setLUid(_is.read(this.lUid, 0, false));
        setSNick(_is.readString(1, false));
        setEGender(_is.read(this.eGender, 2, false));
        setSAvatar(_is.readString(3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Fields print in tag order.
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.eGender, "eGender");
        _ds.display(this.sAvatar, "sAvatar");
    }
}
