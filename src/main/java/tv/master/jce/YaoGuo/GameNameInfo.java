package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Each field is paired with one number, 0 to 12 in declaration order, and writeTo, readFrom and
 * display keep that order. writeTo and readFrom use the same pairing, so changing a number on one
 * side only breaks the match between them.
 */
public final class GameNameInfo extends JceStruct implements Cloneable {
    public int iGameId = 0;
    public int iPlatform = 0;
    public String sFullName = "";
    public String sShortName = "";
    public String sSeriesName = "";
    public String sVersionName = "";
    public String sDescription = "";
    public String sCover = "";
    public String sPublisher = "";
    public int iPublishTime = 0;
    public int iTag = 0;
    /**
     * bHot and bNew default to true, while every other field defaults to zero or an empty string.
     */
    public boolean bHot = true;
    public boolean bNew = true;

    public String className() {
        return "YaoGuo.GameNameInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GameNameInfo";
    }

    public GameNameInfo() {
    }

    /**
     * Strings are stored as given, so null can be passed here; writeTo then leaves out those
     * fields.
     */
    public GameNameInfo(int iGameId, int iPlatform, String sFullName, String sShortName, String sSeriesName, String sVersionName, String sDescription, String sCover, String sPublisher, int iPublishTime, int iTag, boolean bHot, boolean bNew) {
        this.iGameId = iGameId;
        this.iPlatform = iPlatform;
        this.sFullName = sFullName;
        this.sShortName = sShortName;
        this.sSeriesName = sSeriesName;
        this.sVersionName = sVersionName;
        this.sDescription = sDescription;
        this.sCover = sCover;
        this.sPublisher = sPublisher;
        this.iPublishTime = iPublishTime;
        this.iTag = iTag;
        this.bHot = bHot;
        this.bNew = bNew;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public int getIPlatform() {
        return this.iPlatform;
    }

    public void setIPlatform(int iPlatform) {
        this.iPlatform = iPlatform;
    }

    public String getSFullName() {
        return this.sFullName;
    }

    public void setSFullName(String sFullName) {
        this.sFullName = sFullName;
    }

    public String getSShortName() {
        return this.sShortName;
    }

    public void setSShortName(String sShortName) {
        this.sShortName = sShortName;
    }

    public String getSSeriesName() {
        return this.sSeriesName;
    }

    public void setSSeriesName(String sSeriesName) {
        this.sSeriesName = sSeriesName;
    }

    public String getSVersionName() {
        return this.sVersionName;
    }

    public void setSVersionName(String sVersionName) {
        this.sVersionName = sVersionName;
    }

    public String getSDescription() {
        return this.sDescription;
    }

    public void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public String getSCover() {
        return this.sCover;
    }

    public void setSCover(String sCover) {
        this.sCover = sCover;
    }

    public String getSPublisher() {
        return this.sPublisher;
    }

    public void setSPublisher(String sPublisher) {
        this.sPublisher = sPublisher;
    }

    public int getIPublishTime() {
        return this.iPublishTime;
    }

    public void setIPublishTime(int iPublishTime) {
        this.iPublishTime = iPublishTime;
    }

    public int getITag() {
        return this.iTag;
    }

    public void setITag(int iTag) {
        this.iTag = iTag;
    }

    public boolean getBHot() {
        return this.bHot;
    }

    public void setBHot(boolean bHot) {
        this.bHot = bHot;
    }

    public boolean getBNew() {
        return this.bNew;
    }

    public void setBNew(boolean bNew) {
        this.bNew = bNew;
    }

    /**
     * Callers must pass null or a GameNameInfo, since any other type makes the cast throw
     * ClassCastException. All thirteen fields take part in the comparison.
     */
    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        GameNameInfo t = (GameNameInfo) o;
        if (e.a(this.iGameId, t.iGameId) && e.a(this.iPlatform, t.iPlatform) && e.a((Object) this.sFullName, (Object) t.sFullName) && e.a((Object) this.sShortName, (Object) t.sShortName) && e.a((Object) this.sSeriesName, (Object) t.sSeriesName) && e.a((Object) this.sVersionName, (Object) t.sVersionName) && e.a((Object) this.sDescription, (Object) t.sDescription) && e.a((Object) this.sCover, (Object) t.sCover) && e.a((Object) this.sPublisher, (Object) t.sPublisher) && e.a(this.iPublishTime, t.iPublishTime) && e.a(this.iTag, t.iTag) && e.a(this.bHot, t.bHot) && e.a(this.bNew, t.bNew)) {
            result = true;
        }
        return result;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances hash alike whatever their
     * content.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * If super.clone() refuses, this returns null when assertions are off and throws
     * AssertionError when they are on.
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
     * Numbers and flags are always written. Each string is written only when non-null, so a null
     * string leaves no entry at its number.
     */
    public void writeTo(d _os) {
        _os.a(this.iGameId, 0);
        _os.a(this.iPlatform, 1);
        if (this.sFullName != null) {
            _os.c(this.sFullName, 2);
        }
        if (this.sShortName != null) {
            _os.c(this.sShortName, 3);
        }
        if (this.sSeriesName != null) {
            _os.c(this.sSeriesName, 4);
        }
        if (this.sVersionName != null) {
            _os.c(this.sVersionName, 5);
        }
        if (this.sDescription != null) {
            _os.c(this.sDescription, 6);
        }
        if (this.sCover != null) {
            _os.c(this.sCover, 7);
        }
        if (this.sPublisher != null) {
            _os.c(this.sPublisher, 8);
        }
        _os.a(this.iPublishTime, 9);
        _os.a(this.iTag, 10);
        _os.a(this.bHot, 11);
        _os.a(this.bNew, 12);
    }

    /**
     * Numeric and boolean fields pass their current value along with their number, while string
     * fields pass only the number.
     */
    public void readFrom(c _is) {
        this.iGameId = _is.a(this.iGameId, 0, false);
        this.iPlatform = _is.a(this.iPlatform, 1, false);
        this.sFullName = _is.a(2, false);
        this.sShortName = _is.a(3, false);
        this.sSeriesName = _is.a(4, false);
        this.sVersionName = _is.a(5, false);
        this.sDescription = _is.a(6, false);
        this.sCover = _is.a(7, false);
        this.sPublisher = _is.a(8, false);
        this.iPublishTime = _is.a(this.iPublishTime, 9, false);
        this.iTag = _is.a(this.iTag, 10, false);
        this.bHot = _is.a(this.bHot, 11, false);
        this.bNew = _is.a(this.bNew, 12, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iGameId, "iGameId");
        _ds.a(this.iPlatform, "iPlatform");
        _ds.a(this.sFullName, "sFullName");
        _ds.a(this.sShortName, "sShortName");
        _ds.a(this.sSeriesName, "sSeriesName");
        _ds.a(this.sVersionName, "sVersionName");
        _ds.a(this.sDescription, "sDescription");
        _ds.a(this.sCover, "sCover");
        _ds.a(this.sPublisher, "sPublisher");
        _ds.a(this.iPublishTime, "iPublishTime");
        _ds.a(this.iTag, "iTag");
        _ds.a(this.bHot, "bHot");
        _ds.a(this.bNew, "bNew");
    }
}
