/*
 * Returns a response code and an optional UserProfile through the tagged JCE format, with the code
 * at tag 0 and the profile at tag 1. writeTo skips the profile when it is null. readFrom reads
 * both tags as optional, using a static UserProfile template that the first read creates and later
 * reads reuse across all instances.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryUserRsp extends JceStruct implements Cloneable {

    public int eRspCode = 0;
    public UserProfile tUserProfile = null;

    public String className() {
        return "Master.QueryUserRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryUserRsp";
    }

    public QueryUserRsp() {
        this.setERspCode(this.eRspCode);
        this.setTUserProfile(this.tUserProfile);
    }

    public QueryUserRsp(int eRspCode, UserProfile tUserProfile) {
        this.setERspCode(eRspCode);
        this.setTUserProfile(tUserProfile);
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

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else if (o != null && this.getClass() == o.getClass()) {
            QueryUserRsp t = (QueryUserRsp) o;
            // The && short-circuits, so the profiles are compared only when the response codes
            // match.
            result = JceUtil.equals(this.eRspCode, t.eRspCode) && JceUtil.equals(this.tUserProfile, t.tUserProfile);
        } else {
            result = false;
        }

        return result;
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
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;

            return o;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The code is written unconditionally, so even a default response produces tag 0 on the
        // wire.
        _os.write(this.eRspCode, 0);
        if (this.tUserProfile != null) {
            _os.write(this.tUserProfile, 1);
        }

    }

    /**
     * Static state shared by all instances; readFrom fills cache_tUserProfile lazily.
     */
    static int cache_eRspCode;
    static UserProfile cache_tUserProfile;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order to match the order in which writeTo writes them.
        this.setERspCode(_is.read(this.eRspCode, 0, false));
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }

        // A stream without tag 1 is accepted because the field is read as optional.
        this.setTUserProfile((UserProfile)_is.read(cache_tUserProfile, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eRspCode, "eRspCode");
        _ds.display(this.tUserProfile, "tUserProfile");
    }
}
