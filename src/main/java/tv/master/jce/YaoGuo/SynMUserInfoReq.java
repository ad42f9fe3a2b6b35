/*
 * Wraps a UserId and a UserInfo as nested Jce structs at tags 0 and 1. writeTo serializes each
 * nested struct only when it is non-null. readFrom decodes both tags using static template
 * instances and casts the results back to the field types. equals compares the two fields through
 * JceUtil.equals.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SynMUserInfoReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance; readFrom passes these templates as the first argument
     * to read and casts what comes back.
     */
    static UserId cache_tId = new UserId();
    static UserInfo cache_tUserInfo = new UserInfo();
    /**
     * Both fields start null, unlike the templates above, so a fresh request writes no tags at
     * all.
     */
    public UserId tId = null;
    public UserInfo tUserInfo = null;

    public String className() {
        return "YaoGuo.SynMUserInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SynMUserInfoReq";
    }

    public SynMUserInfoReq() {
    }

    public SynMUserInfoReq(UserId tId, UserInfo tUserInfo) {
        this.tId = tId;
        this.tUserInfo = tUserInfo;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SynMUserInfoReq t = (SynMUserInfoReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.tUserInfo, t.tUserInfo)) {
            return true;
        }
        return false;
    }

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
            assert false;
        }
        return o;
    }

    /**
     * Each nested struct is skipped when null, so tags 0 and 1 are both optional in the output.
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
     * Order and tag numbers match writeTo, with each result cast to its field's type.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.tUserInfo = (UserInfo) _is.read(cache_tUserInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tUserInfo, "tUserInfo");
    }
}
