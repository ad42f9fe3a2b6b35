/*
 * Holds the three nested structs of a third-party registration request and moves them to and from
 * a JCE stream. writeTo emits each non-null member under tags 0, 1 and 2. readFrom reads the same
 * tags back in the same order, using static prototype instances to tell the stream which struct
 * type to decode. equals, display and clone work over the same three public fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户注册
 */
public final class RegisterThirdReq extends JceStruct implements Cloneable {

    /**
     * 注册资料
     */
    public UserProfile tUserProfile = null;

    /**
     * 第三方信息
     */
    public AuthThirdInfo tAuthThirdInfo = null;

    /**
     * 会话信息
     */
    public SessionInfo tSessionInfo = null;

    /**
     * Returns the JCE-side type name, whose prefix differs from the Java package that
     * fullClassName returns.
     */
    public String className() {
        return "Master.RegisterThirdReq";
    }

    public String fullClassName() {
        return "tv.master.jce.RegisterThirdReq";
    }

    /**
     * Field initializers run before this body, so each setter stores the null its field already
     * holds.
     */
    public RegisterThirdReq() {
        setTUserProfile(this.tUserProfile);
        setTAuthThirdInfo(this.tAuthThirdInfo);
        setTSessionInfo(this.tSessionInfo);
    }

    public RegisterThirdReq(UserProfile tUserProfile, AuthThirdInfo tAuthThirdInfo, SessionInfo tSessionInfo) {
        setTUserProfile(tUserProfile);
        setTAuthThirdInfo(tAuthThirdInfo);
        setTSessionInfo(tSessionInfo);
    }

    public UserProfile getTUserProfile() {
        return this.tUserProfile;
    }

    public void setTUserProfile(UserProfile tUserProfile) {
        this.tUserProfile = tUserProfile;
    }

    public AuthThirdInfo getTAuthThirdInfo() {
        return this.tAuthThirdInfo;
    }

    public void setTAuthThirdInfo(AuthThirdInfo tAuthThirdInfo) {
        this.tAuthThirdInfo = tAuthThirdInfo;
    }

    public SessionInfo getTSessionInfo() {
        return this.tSessionInfo;
    }

    public void setTSessionInfo(SessionInfo tSessionInfo) {
        this.tSessionInfo = tSessionInfo;
    }

    /**
     * Matches only objects of exactly this class, then compares the three nested structs pairwise
     * through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        RegisterThirdReq t = (RegisterThirdReq) o;
        return (JceUtil.equals(this.tUserProfile, t.tUserProfile)
                && JceUtil.equals(this.tAuthThirdInfo, t.tAuthThirdInfo)
                && JceUtil.equals(this.tSessionInfo, t.tSessionInfo));
    }

    /**
     * Every instance hashes to 0 after the stack trace of a locally thrown and caught exception is
     * printed, so objects that equals matches also share a hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null only if super.clone throws, since the catch leaves o unset; the assert there
     * fires only when assertions are enabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能
        }
        return o;
    }

    /**
     * A null member is skipped, leaving its tag absent from the output, so a reader has to treat
     * tags 0 to 2 as optional.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserProfile) {
            _os.write(this.tUserProfile, 0);
        }
        if (null != this.tAuthThirdInfo) {
            _os.write(this.tAuthThirdInfo, 1);
        }
        if (null != this.tSessionInfo) {
            _os.write(this.tSessionInfo, 2);
        }
    }

    /**
     * Tags are read with the numbers and in the order writeTo uses; each field is set to whatever
     * the read call returns for its prototype.
     */
    public void readFrom(JceInputStream _is) {
        // Created on the first readFrom by any instance, then shared by all instances through the
        // static field.
        if (null == cache_tUserProfile) {
            cache_tUserProfile = new UserProfile();
        }
        setTUserProfile((UserProfile) _is.read(cache_tUserProfile, 0, false));
        if (null == cache_tAuthThirdInfo) {
            cache_tAuthThirdInfo = new AuthThirdInfo();
        }
        setTAuthThirdInfo((AuthThirdInfo) _is.read(cache_tAuthThirdInfo, 1, false));
        if (null == cache_tSessionInfo) {
            cache_tSessionInfo = new SessionInfo();
        }
        setTSessionInfo((SessionInfo) _is.read(cache_tSessionInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserProfile, "tUserProfile");
        _ds.display(this.tAuthThirdInfo, "tAuthThirdInfo");
        _ds.display(this.tSessionInfo, "tSessionInfo");
    }

    /**
     * Static prototypes used only as type arguments in readFrom; the decoded values are never
     * stored here.
     */
    static UserProfile cache_tUserProfile;

    static AuthThirdInfo cache_tAuthThirdInfo;

    static SessionInfo cache_tSessionInfo;
}
