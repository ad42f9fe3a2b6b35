/*
 * Carries one user's identity and client details as a JCE struct that can be written to and read
 * back from a tagged binary stream. writeTo puts each field under a fixed tag from 0 to 7, and
 * readFrom reads the same tags back, so the two methods must agree on the tag for every field.
 * Fields start as 0 or an empty string. The all-argument constructor and the setters store values
 * as given, including null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * Extending JceStruct lets the JCE stream classes call writeTo, readFrom and display on this type.
 * Implementing Cloneable lets clone rely on Object.clone.
 */
public final class UserId extends JceStruct implements Cloneable {
    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sUA = "";
    public String sCookie = "";
    public String sLang = "";
    public String sUDBVer = "";
    public int iRegOrigin = 0;

    /**
     * Returns the struct's name in its schema namespace, without the Java package prefix that
     * fullClassName includes.
     */
    public String className() {
        return "YaoGuo.UserId";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserId";
    }

    public UserId() {
    }

    /**
     * Stores every argument as given, with no checks. A null string passed here makes writeTo
     * leave out that field's tag.
     */
    public UserId(long lUid, String sGuid, String sToken, String sUA, String sCookie, String sLang, String sUDBVer, int iRegOrigin) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.sUA = sUA;
        this.sCookie = sCookie;
        this.sLang = sLang;
        this.sUDBVer = sUDBVer;
        this.iRegOrigin = iRegOrigin;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSUA() {
        return this.sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String getSCookie() {
        return this.sCookie;
    }

    public void setSCookie(String sCookie) {
        this.sCookie = sCookie;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSUDBVer() {
        return this.sUDBVer;
    }

    public void setSUDBVer(String sUDBVer) {
        this.sUDBVer = sUDBVer;
    }

    public int getIRegOrigin() {
        return this.iRegOrigin;
    }

    public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }

    /**
     * A null argument gives false. Otherwise all eight fields are compared pair by pair through
     * JceUtil.equals, and every pair must match.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserId userId = (UserId) o;
        if (JceUtil.equals(this.lUid, userId.lUid) && JceUtil.equals(this.sGuid, userId.sGuid) && JceUtil.equals(this.sToken, userId.sToken) && JceUtil.equals(this.sUA, userId.sUA) && JceUtil.equals(this.sCookie, userId.sCookie) && JceUtil.equals(this.sLang, userId.sLang) && JceUtil.equals(this.sUDBVer, userId.sUDBVer) && JceUtil.equals(this.iRegOrigin, userId.iRegOrigin)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same String instances. Strings are
     * immutable, so the copy and the original cannot change each other.
     */
    @Override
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
     * Tags are written in ascending order from 0 to 7. lUid and iRegOrigin are always written, but
     * each string is written only when it is non-null. For example, with sToken set to null the
     * output holds tags 0, 1, 3, 4, 5, 6 and 7, with no tag 2.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lUid, 0);
        if (this.sGuid != null) {
            os.write(this.sGuid, 1);
        }
        if (this.sToken != null) {
            os.write(this.sToken, 2);
        }
        if (this.sUA != null) {
            os.write(this.sUA, 3);
        }
        if (this.sCookie != null) {
            os.write(this.sCookie, 4);
        }
        if (this.sLang != null) {
            os.write(this.sLang, 5);
        }
        if (this.sUDBVer != null) {
            os.write(this.sUDBVer, 6);
        }
        os.write(this.iRegOrigin, 7);
    }

    /**
     * Each tag is read as optional, which is what the false argument sets. For lUid and iRegOrigin
     * the current value is passed in, and that picks the long or int read overload. These tag
     * numbers must stay equal to the ones used in writeTo.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.lUid = is.read(this.lUid, 0, false);
        this.sGuid = is.readString(1, false);
        this.sToken = is.readString(2, false);
        this.sUA = is.readString(3, false);
        this.sCookie = is.readString(4, false);
        this.sLang = is.readString(5, false);
        this.sUDBVer = is.readString(6, false);
        this.iRegOrigin = is.read(this.iRegOrigin, 7, false);
    }

    /**
     * Appends every field, under its own name, to the builder at the given nesting level. The
     * order is the same as the tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sToken, "sToken");
        _ds.display(this.sUA, "sUA");
        _ds.display(this.sCookie, "sCookie");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.sUDBVer, "sUDBVer");
        _ds.display(this.iRegOrigin, "iRegOrigin");
    }
}
