/*
 * Holds a response code, an optional UserProfile and an optional list of AuthThirdInfo entries,
 * and moves them through the tagged JCE format at tags 0, 1 and 2. writeTo always writes the code
 * and writes the other two fields only when they are non-null. readFrom reads all three as
 * optional tags in the same order. Static templates for the nested struct and the list are built
 * on the first read and shared by every instance. equals checks the three fields in tag order and
 * stops at the first mismatch.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryUserProfileRsp extends JceStruct implements Cloneable {
    public int eRspCode = 0;
    public UserProfile tUserProfile = null;
    public ArrayList<AuthThirdInfo> vAuthThirdInfos = null;

    public String className() {
        return "Master.QueryUserProfileRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryUserProfileRsp";
    }

    public QueryUserProfileRsp() {
        this.setERspCode(this.eRspCode);
        this.setTUserProfile(this.tUserProfile);
        this.setVAuthThirdInfos(this.vAuthThirdInfos);
    }

    public QueryUserProfileRsp(int eRspCode, UserProfile tUserProfile, ArrayList<AuthThirdInfo> vAuthThirdInfos) {
        this.setERspCode(eRspCode);
        this.setTUserProfile(tUserProfile);
        this.setVAuthThirdInfos(vAuthThirdInfos);
    }

    public int getERspCode() {
        return this.eRspCode;
    }

    public void setERspCode(int eRspCode) {
        this.eRspCode = eRspCode;
    }

    public UserProfile getTUserProfile() {
        return this.tUserProfile;
    }

    public void setTUserProfile(UserProfile tUserProfile) {
        this.tUserProfile = tUserProfile;
    }

    public ArrayList<AuthThirdInfo> getVAuthThirdInfos() {
        return this.vAuthThirdInfos;
    }

    public void setVAuthThirdInfos(ArrayList<AuthThirdInfo> vAuthThirdInfos) {
        this.vAuthThirdInfos = vAuthThirdInfos;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else if (o != null && this.getClass() == o.getClass()) {
            QueryUserProfileRsp t = (QueryUserProfileRsp) o;
            // Fields are compared in tag order, so if eRspCode differs, the profile and the list
            // are never compared.
            result = !JceUtil.equals(this.eRspCode, t.eRspCode) ? false : (!JceUtil.equals(this.tUserProfile, t.tUserProfile) ? false : (!JceUtil.equals(this.vAuthThirdInfos, t.vAuthThirdInfos) ? false : true));
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;

            return o;
        }
    }

    /**
     * Example: a response with code 0, a profile and a null list produces only tags 0 and 1, and a
     * reader then sees tag 2 as absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eRspCode, 0);
        if (this.tUserProfile != null) {
            _os.write(this.tUserProfile, 1);
        }

        if (this.vAuthThirdInfos != null) {
            _os.write(this.vAuthThirdInfos, 2);
        }

    }

    /**
     * Static templates used by readFrom, created once and shared across every instance of this
     * class.
     */
    static int cache_eRspCode;
    static UserProfile cache_tUserProfile;
    static ArrayList<AuthThirdInfo> cache_vAuthThirdInfos;

    public void readFrom(JceInputStream _is) {
        this.setERspCode(_is.read(this.eRspCode, 0, false));
        // The UserProfile template is created on the first read and reused on later ones.
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }

        this.setTUserProfile((UserProfile)_is.read(cache_tUserProfile, 1, false));
        if (cache_vAuthThirdInfos == null) {
            // the sample element tells the reader the list's element type
            cache_vAuthThirdInfos = new ArrayList();
            AuthThirdInfo sampleInfo = new AuthThirdInfo();
            cache_vAuthThirdInfos.add(sampleInfo);
        }

        // The unchecked raw cast relies on the template holding AuthThirdInfo elements.
        this.setVAuthThirdInfos((ArrayList)_is.read(cache_vAuthThirdInfos, 2, false));
    }

    /**
     * Appends the three fields in tag order at indent level _level, each labelled by its field
     * name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eRspCode, "eRspCode");
        _ds.display(this.tUserProfile, "tUserProfile");
        _ds.display(this.vAuthThirdInfos, "vAuthThirdInfos");
    }
}
