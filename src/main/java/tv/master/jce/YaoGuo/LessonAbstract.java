/*
 * Carries fifteen lesson fields (ids, name, pid, nickname, status, item type, two prices, start
 * time, time difference, sale count, game name, cover URL, series id) as a Jce struct that can be
 * encoded to and decoded from tagged Jce streams. writeTo emits each field under a fixed tag from
 * 0 to 14, and readFrom reads the same tags back. Because of this, the two methods and any peer
 * that decodes this struct must agree on every tag number. The getters and setters, equals, clone
 * and display all work on the same public fields, which callers may also change directly.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * Numeric fields start at 0 and strings at an empty string, so a freshly constructed instance
 * writes all fifteen tags.
 */
public final class LessonAbstract extends JceStruct implements Cloneable {
    public int iType = 0;
    public int iLessonID = 0;
    public String sName = "";
    public long lPid = 0;
    public String sNick = "";
    public int iStatus = 0;
    public int iItemType = 0;
    public int iOriginalPrice = 0;
    public int iDiscountPrice = 0;
    public long lStartTime = 0;
    public int iTimeDiff = 0;
    public int iSaleNumber = 0;
    public String sGameName = "";
    public String sCoverUrl = "";
    public int iSeriesID = 0;

    public LessonAbstract() {
    }

    /**
     * Stores each argument as given; a null string passed here is kept and later left out of
     * writeTo's output.
     */
    public LessonAbstract(int iType, int iLessonID, String sName, long lPid, String sNick, int iStatus, int iItemType, int iOriginalPrice, int iDiscountPrice, long lStartTime, int iTimeDiff, int iSaleNumber, String sGameName, String sCoverUrl, int iSeriesID) {
        this.iType = iType;
        this.iLessonID = iLessonID;
        this.sName = sName;
        this.lPid = lPid;
        this.sNick = sNick;
        this.iStatus = iStatus;
        this.iItemType = iItemType;
        this.iOriginalPrice = iOriginalPrice;
        this.iDiscountPrice = iDiscountPrice;
        this.lStartTime = lStartTime;
        this.iTimeDiff = iTimeDiff;
        this.iSaleNumber = iSaleNumber;
        this.sGameName = sGameName;
        this.sCoverUrl = sCoverUrl;
        this.iSeriesID = iSeriesID;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getILessonID() {
        return this.iLessonID;
    }

    public void setILessonID(int iLessonID) {
        this.iLessonID = iLessonID;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIOriginalPrice() {
        return this.iOriginalPrice;
    }

    public void setIOriginalPrice(int iOriginalPrice) {
        this.iOriginalPrice = iOriginalPrice;
    }

    public int getIDiscountPrice() {
        return this.iDiscountPrice;
    }

    public void setIDiscountPrice(int iDiscountPrice) {
        this.iDiscountPrice = iDiscountPrice;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public int getITimeDiff() {
        return this.iTimeDiff;
    }

    public void setITimeDiff(int iTimeDiff) {
        this.iTimeDiff = iTimeDiff;
    }

    public int getISaleNumber() {
        return this.iSaleNumber;
    }

    public void setISaleNumber(int iSaleNumber) {
        this.iSaleNumber = iSaleNumber;
    }

    public String getSGameName() {
        return this.sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public int getISeriesID() {
        return this.iSeriesID;
    }

    public void setISeriesID(int iSeriesID) {
        this.iSeriesID = iSeriesID;
    }

    /**
     * Returns false for null; otherwise it compares all fifteen fields pairwise through
     * JceUtil.equals and returns true only when every pair matches.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o != null) {
            LessonAbstract t = (LessonAbstract) o;
            if (JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.iLessonID, t.iLessonID) && JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.iItemType, t.iItemType) && JceUtil.equals(this.iOriginalPrice, t.iOriginalPrice) && JceUtil.equals(this.iDiscountPrice, t.iDiscountPrice) && JceUtil.equals(this.lStartTime, t.lStartTime) && JceUtil.equals(this.iTimeDiff, t.iTimeDiff) && JceUtil.equals(this.iSaleNumber, t.iSaleNumber) && JceUtil.equals(this.sGameName, t.sGameName) && JceUtil.equals(this.sCoverUrl, t.sCoverUrl) && JceUtil.equals(this.iSeriesID, t.iSeriesID)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Throws and catches its own exception only to print the stack trace, then returns 0. Every
     * instance therefore has the same hash code, which agrees with equals but puts all instances
     * in one hash bucket.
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
     * Object.clone copies every field; strings are immutable, so the copy is independent of the
     * original. Since the class implements Cloneable the catch branch is not expected to run, and
     * if it did the method would return null.
     */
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
     * Writes fields in tag order 0 to 14. Numeric fields are always written, while the four
     * strings are written only when non-null. For example, with sNick null the stream carries tags
     * 0 to 3 and 5 to 14.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.iLessonID, 1);
        if (this.sName != null) {
            _os.write(this.sName, 2);
        }
        _os.write(this.lPid, 3);
        if (this.sNick != null) {
            _os.write(this.sNick, 4);
        }
        _os.write(this.iStatus, 5);
        _os.write(this.iItemType, 6);
        _os.write(this.iOriginalPrice, 7);
        _os.write(this.iDiscountPrice, 8);
        _os.write(this.lStartTime, 9);
        _os.write(this.iTimeDiff, 10);
        _os.write(this.iSaleNumber, 11);
        if (this.sGameName != null) {
            _os.write(this.sGameName, 12);
        }
        if (this.sCoverUrl != null) {
            _os.write(this.sCoverUrl, 13);
        }
        _os.write(this.iSeriesID, 14);
    }

    /**
     * Every tag is read as optional. Each numeric read passes the field's current value in as the
     * default, so a stream lacking tag 9 leaves lStartTime unchanged. String tags use readString,
     * and the field takes whatever it returns.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.iLessonID = _is.read(this.iLessonID, 1, false);
        this.sName = _is.readString(2, false);
        this.lPid = _is.read(this.lPid, 3, false);
        this.sNick = _is.readString(4, false);
        this.iStatus = _is.read(this.iStatus, 5, false);
        this.iItemType = _is.read(this.iItemType, 6, false);
        this.iOriginalPrice = _is.read(this.iOriginalPrice, 7, false);
        this.iDiscountPrice = _is.read(this.iDiscountPrice, 8, false);
        this.lStartTime = _is.read(this.lStartTime, 9, false);
        this.iTimeDiff = _is.read(this.iTimeDiff, 10, false);
        this.iSaleNumber = _is.read(this.iSaleNumber, 11, false);
        this.sGameName = _is.readString(12, false);
        this.sCoverUrl = _is.readString(13, false);
        this.iSeriesID = _is.read(this.iSeriesID, 14, false);
    }

    /**
     * Appends each field, labelled by its own name, to the builder through JceDisplayer at the
     * given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.iLessonID, "iLessonID");
        _ds.display(this.sName, "sName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iOriginalPrice, "iOriginalPrice");
        _ds.display(this.iDiscountPrice, "iDiscountPrice");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.iTimeDiff, "iTimeDiff");
        _ds.display(this.iSaleNumber, "iSaleNumber");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sCoverUrl, "sCoverUrl");
        _ds.display(this.iSeriesID, "iSeriesID");
    }

    /**
     * Returns the module-qualified struct name; fullClassName below returns the Java package path
     * instead.
     */
    public String className() {
        return "YaoGuo.LessonAbstract";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LessonAbstract";
    }
}
