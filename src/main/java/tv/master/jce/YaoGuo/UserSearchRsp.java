/*
 * Carries a list of UserInfo results plus an overall count, encoded in the JCE tagged format: the
 * list under tag 0 and iAllCount under tag 1. readFrom decodes the list using the shared
 * cache_vUserInfos template, which the static block fills with one UserInfo when the class loads,
 * before any instance reads.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 搜索用户响应
 */
public final class UserSearchRsp extends JceStruct implements Cloneable {

    /**
     * Template handed to in.read for tag 0 so the reader knows the list holds UserInfo items; it
     * is static, so all readers share it.
     */
    static ArrayList<UserInfo> cache_vUserInfos = new ArrayList<>();
    /**
     * 用户信息
     */
    public ArrayList<UserInfo> vUserInfos = null;
    /**
     * 总数
     */
    public int iAllCount = 0;

    public UserSearchRsp() {
    }

    public UserSearchRsp(ArrayList<UserInfo> vUserInfos, int iAllCount) {
        this.vUserInfos = vUserInfos;
        this.iAllCount = iAllCount;
    }

    public String className() {
        return "YaoGuo.UserSearchRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserSearchRsp";
    }

    public ArrayList<UserInfo> getVUserInfos() {
        return this.vUserInfos;
    }

    public void setVUserInfos(ArrayList<UserInfo> vUserInfos) {
        this.vUserInfos = vUserInfos;
    }

    public int getIAllCount() {
        return this.iAllCount;
    }

    public void setIAllCount(int iAllCount) {
        this.iAllCount = iAllCount;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        UserSearchRsp userSearchRsp = (UserSearchRsp) obj;
        if (!JceUtil.equals((Object) this.vUserInfos, (Object) userSearchRsp.vUserInfos) || !JceUtil.equals(this.iAllCount, userSearchRsp.iAllCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone and the original share the same vUserInfos list, so changing its
     * items shows in both.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
            assert false;
        }
        return obj;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        ArrayList<UserInfo> userInfos = this.vUserInfos;
        // A null list is left out entirely; the count is still written under tag 1.
        if (userInfos != null) {
            out.write(userInfos, 0);
        }
        out.write(this.iAllCount, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // The read result replaces vUserInfos wholesale; the raw ArrayList cast relies on the
        // template's element type.
        this.vUserInfos = (ArrayList) in.read((Object) cache_vUserInfos, 0, false);
        this.iAllCount = in.read(this.iAllCount, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.vUserInfos, "vUserInfos");
        formatter.display(this.iAllCount, "iAllCount");
    }

    static {
        // Runs once at class load, giving the template its single UserInfo element before the
        // first readFrom.
        cache_vUserInfos.add(new UserInfo());
    }
}
