/*
 * Carries one UserInfo as a Jce struct, encoded by writeTo at tag 0 and decoded by readFrom from
 * the same tag. A null tUserInfo produces no output, and readFrom treats the field as optional.
 * display prints the field under the label tUserInfo at the given indent level.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 查询用户信息回包
public final class QueryMUserInfoRsp extends JceStruct implements Cloneable {

    public UserInfo tUserInfo = null;

    public String className() {
        return "YaoGuo.QueryMUserInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryMUserInfoRsp";
    }

    /**
     * Reapplies the null initializer through the setter, so a fresh response holds no user info
     * until one is set or read.
     */
    public QueryMUserInfoRsp() {
        setTUserInfo(this.tUserInfo);
    }

    public QueryMUserInfoRsp(UserInfo tUserInfo) {
        setTUserInfo(tUserInfo);
    }

    public UserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tUserInfo, ((QueryMUserInfoRsp) o).tUserInfo);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 0);
        }
    }

    /**
     * Shared by every instance and created on the first readFrom; the stream uses it to know which
     * struct type sits at tag 0.
     */
    static UserInfo cache_tUserInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        // The cast is needed because read returns a general struct type; the decoded value
        // replaces any UserInfo set before.
        setTUserInfo((UserInfo) _is.read(cache_tUserInfo, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tUserInfo, "tUserInfo");
    }
}
