/*
 * Holds one user's identity and client details as a Jce struct: a numeric id, six strings and an
 * int. writeTo and readFrom move the fields through Jce streams under fixed tags 0 to 7 in
 * declaration order, and readFrom must mirror writeTo's tags for a round trip to restore the
 * object. equals compares all eight fields, display renders them as text, and the getters and
 * setters are plain field accessors with no checks.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("serial")
public final class UserId extends JceStruct implements Cloneable {

    public long lUid = 0L;

    public String sGuid = "";

    public String sToken = "";

    public String sUA = "";

    public String sCookie = "";

    public String sLang = "";

    public String sUDBVer = "";

    public int iRegOrigin = 0;

    /**
     * Returns the dotted struct name, whose prefix differs from the Java package name that
     * fullClassName reports.
     */
    public String className() {
        return "YaoGuo.UserId";
    }

    public String fullClassName() {
        return "tv.master.jce.UserId";
    }

    /**
     * Passes each field's own initializer back through its setter, so a new instance keeps 0 for
     * the two numbers and empty strings for the six text fields.
     */
    public UserId() {
        setLUid(this.lUid);

        setSGuid(this.sGuid);

        setSToken(this.sToken);

        setSUA(this.sUA);

        setSCookie(this.sCookie);

        setSLang(this.sLang);

        setSUDBVer(this.sUDBVer);

        setIRegOrigin(this.iRegOrigin);
    }

    /**
     * Stores every argument through its setter unchecked; a null string is kept as null and is
     * later left out by writeTo rather than written.
     */
    public UserId(long lUid, String sGuid, String sToken, String sUA, String sCookie, String sLang, String sUDBVer, int iRegOrigin) {
        setLUid(lUid);

        setSGuid(sGuid);

        setSToken(sToken);

        setSUA(sUA);

        setSCookie(sCookie);

        setSLang(sLang);

        setSUDBVer(sUDBVer);

        setIRegOrigin(iRegOrigin);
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
     * Two instances are equal only when they have the same runtime class and all eight fields
     * match under JceUtil.equals, checked in tag order and stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UserId t = (UserId) o;
        return (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.sGuid, t.sGuid)) && (JceUtil.equals(this.sToken, t.sToken)) && (JceUtil.equals(this.sUA, t.sUA)) && (JceUtil.equals(this.sCookie, t.sCookie)) && (JceUtil.equals(this.sLang, t.sLang)) && (JceUtil.equals(this.sUDBVer, t.sUDBVer)) && (JceUtil.equals(this.iRegOrigin, t.iRegOrigin));
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself, so all instances share one hash, which stays consistent with equals.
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
     * Returns the superclass clone with no further field handling; because the class implements
     * Cloneable the catch branch is not expected, and with assertions off it would leave the
     * result null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Writes the two numbers unconditionally and each string only when non-null; for example a
     * UserId whose sToken is null produces tags 0, 1, 3, 4, 5, 6 and 7, with tag 2 absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != this.sGuid) {
            _os.write(this.sGuid, 1);
        }
        if (null != this.sToken) {
            _os.write(this.sToken, 2);
        }
        if (null != this.sUA) {
            _os.write(this.sUA, 3);
        }
        if (null != this.sCookie) {
            _os.write(this.sCookie, 4);
        }
        if (null != this.sLang) {
            _os.write(this.sLang, 5);
        }
        if (null != this.sUDBVer) {
            _os.write(this.sUDBVer, 6);
        }
        _os.write(this.iRegOrigin, 7);
    }

    public void readFrom(JceInputStream _is) {
        // Reads every tag as not required, using the same tags writeTo uses; the numeric reads
        // pass the field's current value as the fallback for an absent tag.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        this.sToken = _is.readString(2, false);
        this.sUA = _is.readString(3, false);
        this.sCookie = _is.readString(4, false);
        this.sLang = _is.readString(5, false);
        this.sUDBVer = _is.readString(6, false);
        this.iRegOrigin = _is.read(this.iRegOrigin, 7, false);
    }

    /**
     * Appends each field with its name, in declaration order, at the given indentation level.
     */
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
