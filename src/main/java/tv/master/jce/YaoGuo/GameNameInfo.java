/*
 * Carries one game's descriptive record as a JCE struct: two int ids, seven strings (names,
 * description, cover, publisher), a publish time, a tag and two flags. writeTo serializes it and
 * readFrom rebuilds it. Both use one fixed numbering in which each field owns a single tag from 0
 * to 12 in declaration order, so a tag cannot be moved or reused on one side without breaking the
 * other and every peer that decodes it. display prints the same thirteen fields for logging, and
 * equals compares all of them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GameNameInfo extends JceStruct implements Cloneable {
    /**
     * Tag 0. Each field below takes the next tag in declaration order, ending with bNew at 12.
     */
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
     * Both flags start true, so a freshly built object that decodes a stream without tags 11 or 12
     * keeps true rather than false.
     */
    public boolean bHot = true;
    public boolean bNew = true;

    /**
     * Fixed string made of the struct's namespace and name. fullClassName returns the Java package
     * form. Neither follows a rename of the Java class.
     */
    public String className() {
        return "YaoGuo.GameNameInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GameNameInfo";
    }

    public GameNameInfo() {
    }

    /**
     * Stores every argument as given. A null string is accepted here; writeTo then leaves that
     * string's tag out entirely.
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

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        GameNameInfo t = (GameNameInfo) o;
        // All thirteen fields must match. The && chain stops at the first difference, so with a
        // different iGameId none of the string comparisons run.
        if (JceUtil.equals(this.iGameId, t.iGameId) && JceUtil.equals(this.iPlatform, t.iPlatform) && JceUtil.equals((Object) this.sFullName, (Object) t.sFullName) && JceUtil.equals((Object) this.sShortName, (Object) t.sShortName) && JceUtil.equals((Object) this.sSeriesName, (Object) t.sSeriesName) && JceUtil.equals((Object) this.sVersionName, (Object) t.sVersionName) && JceUtil.equals((Object) this.sDescription, (Object) t.sDescription) && JceUtil.equals((Object) this.sCover, (Object) t.sCover) && JceUtil.equals((Object) this.sPublisher, (Object) t.sPublisher) && JceUtil.equals(this.iPublishTime, t.iPublishTime) && JceUtil.equals(this.iTag, t.iTag) && JceUtil.equals(this.bHot, t.bHot) && JceUtil.equals(this.bNew, t.bNew)) {
            result = true;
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

    /**
     * Shallow copy through Object.clone. Every field is a primitive or an immutable String, so the
     * copy shares nothing that can change under it.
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
     * Ints and booleans are always written, even at their defaults. Each string is written only
     * when non-null, so a null sFullName leaves no tag 2 entry at all rather than an empty one.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGameId, 0);
        _os.write(this.iPlatform, 1);
        if (this.sFullName != null) {
            _os.write(this.sFullName, 2);
        }
        if (this.sShortName != null) {
            _os.write(this.sShortName, 3);
        }
        if (this.sSeriesName != null) {
            _os.write(this.sSeriesName, 4);
        }
        if (this.sVersionName != null) {
            _os.write(this.sVersionName, 5);
        }
        if (this.sDescription != null) {
            _os.write(this.sDescription, 6);
        }
        if (this.sCover != null) {
            _os.write(this.sCover, 7);
        }
        if (this.sPublisher != null) {
            _os.write(this.sPublisher, 8);
        }
        // Tags 9 to 12 are written whether or not any string was skipped, because each entry
        // carries its own tag and a reader does not depend on position.
        _os.write(this.iPublishTime, 9);
        _os.write(this.iTag, 10);
        _os.write(this.bHot, 11);
        _os.write(this.bNew, 12);
    }

    /**
     * Reads tags 0 to 12 in the same ascending order writeTo uses. Every read passes false, so an
     * absent tag is optional and does not fail the decode.
     */
    public void readFrom(JceInputStream _is) {
        // The current field value is passed in and assigned back, so it stands as the result when
        // the tag is absent. For example, a stream with no tag 1 leaves iPlatform at whatever it
        // already held, 0 on a new object.
        this.iGameId = _is.read(this.iGameId, 0, false);
        this.iPlatform = _is.read(this.iPlatform, 1, false);
        this.sFullName = _is.readString(2, false);
        this.sShortName = _is.readString(3, false);
        this.sSeriesName = _is.readString(4, false);
        this.sVersionName = _is.readString(5, false);
        this.sDescription = _is.readString(6, false);
        this.sCover = _is.readString(7, false);
        this.sPublisher = _is.readString(8, false);
        this.iPublishTime = _is.read(this.iPublishTime, 9, false);
        this.iTag = _is.read(this.iTag, 10, false);
        this.bHot = _is.read(this.bHot, 11, false);
        this.bNew = _is.read(this.bNew, 12, false);
    }

    /**
     * Appends each field under its own name at indent level _level through one JceDisplayer, in
     * the same order as the fields are declared.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.iPlatform, "iPlatform");
        _ds.display(this.sFullName, "sFullName");
        _ds.display(this.sShortName, "sShortName");
        _ds.display(this.sSeriesName, "sSeriesName");
        _ds.display(this.sVersionName, "sVersionName");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.sCover, "sCover");
        _ds.display(this.sPublisher, "sPublisher");
        _ds.display(this.iPublishTime, "iPublishTime");
        _ds.display(this.iTag, "iTag");
        _ds.display(this.bHot, "bHot");
        _ds.display(this.bNew, "bNew");
    }
}
