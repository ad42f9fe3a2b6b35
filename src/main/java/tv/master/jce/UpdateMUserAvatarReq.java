/*
 * Request pairing a UserId with an avatar string, encoded in JCE tagged form with tId at tag 0 and
 * sAvatar at tag 1. writeTo leaves out whichever field is null; readFrom decodes tag 0 against a
 * static UserId template and tag 1 with readString, storing both through the setters. New
 * instances start with a null id and an empty avatar string, and equals compares both fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateMUserAvatarReq extends JceStruct implements Cloneable {
    public String sAvatar;
    public UserId tId;

    public String className() {
        return "YaoGuo.UpdateMUserAvatarReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UpdateMUserAvatarReq";
    }

    public UpdateMUserAvatarReq() {
        this.tId = null;
        this.sAvatar = "";
        setTId(this.tId);
        setSAvatar(this.sAvatar);
    }

    public UpdateMUserAvatarReq(UserId tId, String sAvatar) {
        this.tId = null;
        this.sAvatar = "";
        setTId(tId);
        setSAvatar(sAvatar);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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
            UpdateMUserAvatarReq t = (UpdateMUserAvatarReq) o;
            if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sAvatar, t.sAvatar)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Returns 0 for every instance after printing the caught exception's stack trace.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // For example, tId null and sAvatar "x" writes only tag 1; the default empty string is
        // non-null and so is written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 1);
        }
    }

    /**
     * Created on the first readFrom and reused by every later call on any instance; it only tells
     * the stream which struct type tag 0 holds.
     */
    static UserId cache_tId = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Tags 0 and 1 here must match writeTo, or values written by one side land in the wrong
        // field on the other.
        setSAvatar(_is.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sAvatar, "sAvatar");
    }
}
