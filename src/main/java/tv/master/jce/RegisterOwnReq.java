/*
 * Bundles a UserProfile at tag 0 and an AuthOwnInfo at tag 1 into one request in the Jce tagged
 * format. Both are nested structs, and each is written only when it is non-null. readFrom decodes
 * each tag against its own static template instance, in ascending tag order. className returns a
 * name with a different prefix from the YaoGuo structs, while fullClassName gives the Java class
 * path.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RegisterOwnReq extends JceStruct implements Cloneable {
    public UserProfile tUserProfile = null;
    public AuthOwnInfo tAuthOwnInfo = null;

    public String className() {
        return "Master.RegisterOwnReq";
    }

    public String fullClassName() {
        return "tv.master.jce.RegisterOwnReq";
    }

    /**
     * Both fields start null, so the setters leave an empty request that writes no tags at all.
     */
    public RegisterOwnReq() {
        setTUserProfile(this.tUserProfile);
        setTAuthOwnInfo(this.tAuthOwnInfo);
    }

    public RegisterOwnReq(UserProfile tUserProfile2, AuthOwnInfo tAuthOwnInfo2) {
        setTUserProfile(tUserProfile2);
        setTAuthOwnInfo(tAuthOwnInfo2);
    }

    public UserProfile getTUserProfile() {
        return this.tUserProfile;
    }

    public void setTUserProfile(UserProfile tUserProfile2) {
        this.tUserProfile = tUserProfile2;
    }

    public AuthOwnInfo getTAuthOwnInfo() {
        return this.tAuthOwnInfo;
    }

    public void setTAuthOwnInfo(AuthOwnInfo tAuthOwnInfo2) {
        this.tAuthOwnInfo = tAuthOwnInfo2;
    }

    /**
     * Two requests match only when both nested structs are equal through JceUtil and the runtime
     * classes are identical.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegisterOwnReq t = (RegisterOwnReq) o;
        if (!JceUtil.equals(this.tUserProfile, t.tUserProfile) || !JceUtil.equals(this.tAuthOwnInfo, t.tAuthOwnInfo)) {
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * If only the profile is set, the output holds tag 0 alone; a reader then finds tag 1 absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUserProfile != null) {
            _os.write(this.tUserProfile, 0);
        }
        if (this.tAuthOwnInfo != null) {
            _os.write(this.tAuthOwnInfo, 1);
        }
    }

    /**
     * Each cache is created on first use and shared by all instances. It only tells the stream
     * which struct type to decode for its tag.
     */
    static UserProfile cache_tUserProfile;
    static AuthOwnInfo cache_tAuthOwnInfo;

    public void readFrom(JceInputStream _is) {
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }
        // The profile template must exist before this call, which is why the null check comes
        // first; the same order repeats for tag 1 below.
        setTUserProfile((UserProfile) _is.read(cache_tUserProfile, 0, false));
        if (cache_tAuthOwnInfo == null) {
            cache_tAuthOwnInfo = new AuthOwnInfo();
        }
        setTAuthOwnInfo((AuthOwnInfo) _is.read(cache_tAuthOwnInfo, 1, false));
    }

    /**
     * Nested structs are rendered under their field labels in the same order as their tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserProfile, "tUserProfile");
        _ds.display(this.tAuthOwnInfo, "tAuthOwnInfo");
    }
}
