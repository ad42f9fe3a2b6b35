package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Holds the identifying fields of one user. Each field has a fixed number from 0 to 7, and writeTo
 * and readFrom must give the same field the same number. Renumbering in only one of them pairs
 * values with the wrong fields.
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

    public String className() {
        return "YaoGuo.UserId";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UserId";
    }

    public UserId() {
    }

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
     * Two instances are equal only if all eight fields match.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserId userId = (UserId) o;
        if (e.a(this.lUid, userId.lUid) && e.a(this.sGuid, userId.sGuid) && e.a(this.sToken, userId.sToken) && e.a(this.sUA, userId.sUA) && e.a(this.sCookie, userId.sCookie) && e.a(this.sLang, userId.sLang) && e.a(this.sUDBVer, userId.sUDBVer) && e.a(this.iRegOrigin, userId.iRegOrigin)) {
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

    @Override
    public Object clone() {
        Object o = null;
        try {
            // This class implements Cloneable, so Object.clone does not throw and the catch is not
            // reached. The copy is shallow and shares its String references with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d os) {
        os.a(this.lUid, 0);
        // A null string is left out of the output completely. lUid and iRegOrigin are written
        // every time.
        if (this.sGuid != null) {
            os.c(this.sGuid, 1);
        }
        if (this.sToken != null) {
            os.c(this.sToken, 2);
        }
        if (this.sUA != null) {
            os.c(this.sUA, 3);
        }
        if (this.sCookie != null) {
            os.c(this.sCookie, 4);
        }
        if (this.sLang != null) {
            os.c(this.sLang, 5);
        }
        if (this.sUDBVer != null) {
            os.c(this.sUDBVer, 6);
        }
        os.a(this.iRegOrigin, 7);
    }

    @Override
    public void readFrom(c is) {
        // The numeric fields pass their current value along with the number. The string fields
        // pass only the number, so they take whatever the call returns.
        this.lUid = is.a(this.lUid, 0, false);
        this.sGuid = is.a(1, false);
        this.sToken = is.a(2, false);
        this.sUA = is.a(3, false);
        this.sCookie = is.a(4, false);
        this.sLang = is.a(5, false);
        this.sUDBVer = is.a(6, false);
        this.iRegOrigin = is.a(this.iRegOrigin, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sGuid, "sGuid");
        _ds.a(this.sToken, "sToken");
        _ds.a(this.sUA, "sUA");
        _ds.a(this.sCookie, "sCookie");
        _ds.a(this.sLang, "sLang");
        _ds.a(this.sUDBVer, "sUDBVer");
        _ds.a(this.iRegOrigin, "iRegOrigin");
    }
}
