/*
 * Bundles a UserId and a UserInfo into one Jce request struct under tags 0 and 1. Both references
 * start null, and writeTo omits whichever one is null. readFrom decodes each tag by handing the
 * stream a static instance of the expected struct type, then stores the result through the setter.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SynMUserInfoReq extends JceStruct implements Cloneable {
    /**
     * Used only by readFrom. Each one is created on the first read that finds it null and is then
     * reused by every instance of this class.
     */
    static UserId cache_tId;
    static UserInfo cache_tUserInfo;
    public UserId tId = null;
    public UserInfo tUserInfo = null;

    public String className() {
        return "YaoGuo.SynMUserInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.SynMUserInfoReq";
    }

    /**
     * Both references are still null after construction, so a default instance writes nothing.
     */
    public SynMUserInfoReq() {
        setTId(this.tId);
        setTUserInfo(this.tUserInfo);
    }

    public SynMUserInfoReq(UserId tId, UserInfo tUserInfo) {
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

    /**
     * Equality needs an identical runtime class and both nested structs equal under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        SynMUserInfoReq t = (SynMUserInfoReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.tUserInfo, t.tUserInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null field is left out entirely, so a reader sees that tag as absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 1);
        }
    }

    /**
     * Tag 0 is read before tag 1, the same order writeTo produces.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        setTUserInfo((UserInfo) _is.read(cache_tUserInfo, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tUserInfo, "tUserInfo");
    }
}
