/*
 * Describes one game for one platform with thirteen fields, from id and platform code through
 * names, description, cover, publisher, publish time and tag to two flags, encoded as a Jce struct
 * under tags 0 to 12. writeTo and readFrom walk the fields in the same tag order, display lists
 * them by name, and both constructors and readFrom store values through the setters. Fields start
 * at 0, empty strings, or true for the two flags, and equals compares all thirteen.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameNameInfo extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GameNameInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.GameNameInfo";
    }

    public int iGameId = 0;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || (getClass() != o.getClass()))
            return false;

        GameNameInfo t = (GameNameInfo) o;
        // All thirteen fields must match under JceUtil.equals and the runtime classes must be
        // identical; a field left out of this chain would be ignored by equality.
        return (JceUtil.equals(iGameId, t.iGameId) && JceUtil.equals(iPlatform, t.iPlatform)
                && JceUtil.equals(sFullName, t.sFullName) && JceUtil.equals(sShortName, t.sShortName)
                && JceUtil.equals(sSeriesName, t.sSeriesName) && JceUtil.equals(sVersionName, t.sVersionName)
                && JceUtil.equals(sDescription, t.sDescription) && JceUtil.equals(sCover, t.sCover)
                && JceUtil.equals(sPublisher, t.sPublisher) && JceUtil.equals(iPublishTime, t.iPublishTime)
                && JceUtil.equals(iTag, t.iTag) && JceUtil.equals(bHot, t.bHot) && JceUtil.equals(bNew, t.bNew));
    }


    @Override
    public int hashCode() {
        try {
            // Prints a stack trace on every call and returns 0, so hashing ignores the fields and
            // every instance lands in one bucket of a HashMap or HashSet.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            // Implementing Cloneable keeps super.clone from throwing, and the copy is shallow: it
            // refers to the same String objects as the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public int getIGameId() {
        return iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public int iPlatform = 0;

    public int getIPlatform() {
        return iPlatform;
    }

    public void setIPlatform(int iPlatform) {
        this.iPlatform = iPlatform;
    }

    public String sFullName = "";

    public String getSFullName() {
        return sFullName;
    }

    public void setSFullName(String sFullName) {
        this.sFullName = sFullName;
    }

    public String sShortName = "";

    public String getSShortName() {
        return sShortName;
    }

    public void setSShortName(String sShortName) {
        this.sShortName = sShortName;
    }

    public String sSeriesName = "";

    public String getSSeriesName() {
        return sSeriesName;
    }

    public void setSSeriesName(String sSeriesName) {
        this.sSeriesName = sSeriesName;
    }

    public String sVersionName = "";

    public String getSVersionName() {
        return sVersionName;
    }

    public void setSVersionName(String sVersionName) {
        this.sVersionName = sVersionName;
    }

    public String sDescription = "";

    public String getSDescription() {
        return sDescription;
    }

    public void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public String sCover = "";

    public String getSCover() {
        return sCover;
    }

    public void setSCover(String sCover) {
        this.sCover = sCover;
    }

    public String sPublisher = "";

    public String getSPublisher() {
        return sPublisher;
    }

    public void setSPublisher(String sPublisher) {
        this.sPublisher = sPublisher;
    }

    public int iPublishTime = 0;

    public int getIPublishTime() {
        return iPublishTime;
    }

    public void setIPublishTime(int iPublishTime) {
        this.iPublishTime = iPublishTime;
    }

    public int iTag = 0;

    public int getITag() {
        return iTag;
    }

    public void setITag(int iTag) {
        this.iTag = iTag;
    }

    /**
     * Both flags default to true rather than false, and readFrom passes the current value as the
     * fallback for tags 11 and 12, so an absent tag leaves a freshly built object flagged.
     */
    public boolean bHot = true;

    public boolean getBHot() {
        return bHot;
    }

    public void setBHot(boolean bHot) {
        this.bHot = bHot;
    }

    public boolean bNew = true;

    public boolean getBNew() {
        return bNew;
    }

    public void setBNew(boolean bNew) {
        this.bNew = bNew;
    }

    /**
     * Each field's declared default is handed to its setter, so the result has ids, time and tag
     * at 0, seven empty strings, and both flags true.
     */
    public GameNameInfo() {
        setIGameId(this.iGameId);
        setIPlatform(this.iPlatform);
        setSFullName(this.sFullName);
        setSShortName(this.sShortName);
        setSSeriesName(this.sSeriesName);
        setSVersionName(this.sVersionName);
        setSDescription(this.sDescription);
        setSCover(this.sCover);
        setSPublisher(this.sPublisher);
        setIPublishTime(this.iPublishTime);
        setITag(this.iTag);
        setBHot(this.bHot);
        setBNew(this.bNew);
    }

    /**
     * Arguments are stored as given, including null strings; a null string is later skipped by
     * writeTo.
     */
    public GameNameInfo(int iGameId, int iPlatform, String sFullName, String sShortName, String sSeriesName, String sVersionName, String sDescription, String sCover, String sPublisher, int iPublishTime, int iTag, boolean bHot, boolean bNew) {
        setIGameId(iGameId);
        setIPlatform(iPlatform);
        setSFullName(sFullName);
        setSShortName(sShortName);
        setSSeriesName(sSeriesName);
        setSVersionName(sVersionName);
        setSDescription(sDescription);
        setSCover(sCover);
        setSPublisher(sPublisher);
        setIPublishTime(iPublishTime);
        setITag(iTag);
        setBHot(bHot);
        setBNew(bNew);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0, 1 and 9 to 12 are written on every call because ints and booleans cannot be
        // null, whereas the seven strings at tags 2 to 8 are emitted only when non-null.
        _os.write(iGameId, 0);
        _os.write(iPlatform, 1);
        if (null != sFullName) {
            _os.write(sFullName, 2);
        }
        if (null != sShortName) {
            _os.write(sShortName, 3);
        }
        if (null != sSeriesName) {
            _os.write(sSeriesName, 4);
        }
        if (null != sVersionName) {
            _os.write(sVersionName, 5);
        }
        if (null != sDescription) {
            _os.write(sDescription, 6);
        }
        if (null != sCover) {
            _os.write(sCover, 7);
        }
        if (null != sPublisher) {
            _os.write(sPublisher, 8);
        }
        _os.write(iPublishTime, 9);
        _os.write(iTag, 10);
        _os.write(bHot, 11);
        _os.write(bNew, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads mirror writeTo tag for tag and all are optional; the primitive reads pass the
        // field's present value as the fallback, so decoding into a reused object keeps the old
        // value for any absent primitive tag.
        setIGameId(_is.read(this.iGameId, 0, false));
        setIPlatform(_is.read(this.iPlatform, 1, false));
        setSFullName(_is.readString(2, false));
        setSShortName(_is.readString(3, false));
        setSSeriesName(_is.readString(4, false));
        setSVersionName(_is.readString(5, false));
        setSDescription(_is.readString(6, false));
        setSCover(_is.readString(7, false));
        setSPublisher(_is.readString(8, false));
        setIPublishTime(_is.read(this.iPublishTime, 9, false));
        setITag(_is.read(this.iTag, 10, false));
        setBHot(_is.read(this.bHot, 11, false));
        setBNew(_is.read(this.bNew, 12, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are printed in tag order, each under its field name at the given indent level.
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
