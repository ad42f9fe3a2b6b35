/*
 * Request pairing a UserId with a UserInfo struct, encoded in JCE tagged form with tId at tag 0
 * and tUserInfo at tag 1. Both fields start null, writeTo skips a null field, and readFrom decodes
 * each tag against its own lazily created static template so the stream knows which struct type to
 * decode. equals compares both fields and display prints them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateMUserInfoReq extends JceStruct implements Cloneable {
    public UserId tId;
    public UserInfo tUserInfo;

    public String className() {
        return "YaoGuo.UpdateMUserInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UpdateMUserInfoReq";
    }

    public UpdateMUserInfoReq() {
        this.tId = null;
        this.tUserInfo = null;
        setTId(this.tId);
        setTUserInfo(this.tUserInfo);
    }

    public UpdateMUserInfoReq(UserId tId, UserInfo tUserInfo) {
        this.tId = null;
        this.tUserInfo = null;
        setTId(tId);
        setTUserInfo(tUserInfo);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            UpdateMUserInfoReq t = (UpdateMUserInfoReq) o;
            if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.tUserInfo, t.tUserInfo)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // If cloning is refused, the assertion fails when assertions are enabled; otherwise
            // null is returned.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // With the defaults both references are null and nothing is written; setting only
        // tUserInfo emits tag 1 alone.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 1);
        }
    }

    /**
     * Static templates shared by all instances; each is created on the first readFrom that needs
     * it and then reused.
     */
    static UserId cache_tId = null;
    static UserInfo cache_tUserInfo = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read before tag 1, the same order writeTo uses, and each tag must match the one
        // writeTo gives that field.
        setTId((UserId) _is.read(cache_tId, 0, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        setTUserInfo((UserInfo) _is.read(cache_tUserInfo, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tUserInfo, "tUserInfo");
    }
}
