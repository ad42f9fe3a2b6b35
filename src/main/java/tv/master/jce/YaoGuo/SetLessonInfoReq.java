/*
 * Holds one JCE message of fifteen fields: a UserId, three strings, integer and long values, a
 * list of Integer tag ids and a boolean. writeTo emits each field under a fixed tag from 0 to 14,
 * readFrom pulls them back by the same tags, and display prints them by name in that order. The
 * two static cache fields are shared by every instance and only serve as type prototypes while
 * reading. Getters and setters assign and return the public fields directly, so a caller can use
 * either the fields or the accessors.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SetLessonInfoReq extends JceStruct implements Cloneable {
    /**
     * Prototype handed to the input stream in readFrom so it knows to decode tag 0 as a UserId; it
     * is static, so every instance shares this one object.
     */
    static UserId cache_tId = new UserId();
    /**
     * Prototype for reading tag 13; it holds one element so the stream can tell that the list
     * elements are Integer values.
     */
    static ArrayList<Integer> cache_vTagIds = new ArrayList<>();
    public UserId tId = null;
    public String sLessonName = "";
    public int iGameId = 0;
    public String sIntroduction = "";
    public long lBeginTime = 0;
    public int iOriginalPrice = 0;
    public int iDiscountPrice = 0;
    public String sCoverUrl = "";
    /**
     * The only field here whose default is not zero, empty or null: a new instance writes 1 under
     * tag 8 unless it is changed.
     */
    public int iScreenType = 1;
    public int iLessonType = 0;
    public int iItemType = 0;
    public int iSeriesID = 0;
    public int iSubLessonIndex = 0;
    public ArrayList<Integer> vTagIds = null;
    public boolean bMultiTraining = false;

    static {
        cache_vTagIds.add(0);
    }

    public SetLessonInfoReq() {
    }

    /**
     * Each argument is stored as given, so the caller's UserId and list are shared with this
     * object and later changes to them show up here.
     */
    public SetLessonInfoReq(UserId tId, String sLessonName, int iGameId, String sIntroduction, long lBeginTime, int iOriginalPrice, int iDiscountPrice, String sCoverUrl, int iScreenType, int iLessonType, int iItemType, int iSeriesID, int iSubLessonIndex, ArrayList<Integer> vTagIds, boolean bMultiTraining) {
        this.tId = tId;
        this.sLessonName = sLessonName;
        this.iGameId = iGameId;
        this.sIntroduction = sIntroduction;
        this.lBeginTime = lBeginTime;
        this.iOriginalPrice = iOriginalPrice;
        this.iDiscountPrice = iDiscountPrice;
        this.sCoverUrl = sCoverUrl;
        this.iScreenType = iScreenType;
        this.iLessonType = iLessonType;
        this.iItemType = iItemType;
        this.iSeriesID = iSeriesID;
        this.iSubLessonIndex = iSubLessonIndex;
        this.vTagIds = vTagIds;
        this.bMultiTraining = bMultiTraining;
    }

    public String className() {
        return "YaoGuo.SetLessonInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetLessonInfoReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSLessonName() {
        return this.sLessonName;
    }

    public void setSLessonName(String sLessonName) {
        this.sLessonName = sLessonName;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String getSIntroduction() {
        return this.sIntroduction;
    }

    public void setSIntroduction(String sIntroduction) {
        this.sIntroduction = sIntroduction;
    }

    public long getLBeginTime() {
        return this.lBeginTime;
    }

    public void setLBeginTime(long lBeginTime) {
        this.lBeginTime = lBeginTime;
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

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public int getIScreenType() {
        return this.iScreenType;
    }

    public void setIScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }

    public int getILessonType() {
        return this.iLessonType;
    }

    public void setILessonType(int iLessonType) {
        this.iLessonType = iLessonType;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getISeriesID() {
        return this.iSeriesID;
    }

    public void setISeriesID(int iSeriesID) {
        this.iSeriesID = iSeriesID;
    }

    public int getISubLessonIndex() {
        return this.iSubLessonIndex;
    }

    public void setISubLessonIndex(int iSubLessonIndex) {
        this.iSubLessonIndex = iSubLessonIndex;
    }

    public ArrayList<Integer> getVTagIds() {
        return this.vTagIds;
    }

    public void setVTagIds(ArrayList<Integer> vTagIds) {
        this.vTagIds = vTagIds;
    }

    public boolean getBMultiTraining() {
        return this.bMultiTraining;
    }

    public void setBMultiTraining(boolean bMultiTraining) {
        this.bMultiTraining = bMultiTraining;
    }

    /**
     * The argument is cast without a type check, so it must be a SetLessonInfoReq or null;
     * otherwise the cast throws ClassCastException. All fifteen fields must match for the result
     * to be true.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SetLessonInfoReq t = (SetLessonInfoReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals((Object) this.sLessonName, (Object) t.sLessonName) || !JceUtil.equals(this.iGameId, t.iGameId) || !JceUtil.equals((Object) this.sIntroduction, (Object) t.sIntroduction) || !JceUtil.equals(this.lBeginTime, t.lBeginTime) || !JceUtil.equals(this.iOriginalPrice, t.iOriginalPrice) || !JceUtil.equals(this.iDiscountPrice, t.iDiscountPrice) || !JceUtil.equals((Object) this.sCoverUrl, (Object) t.sCoverUrl) || !JceUtil.equals(this.iScreenType, t.iScreenType) || !JceUtil.equals(this.iLessonType, t.iLessonType) || !JceUtil.equals(this.iItemType, t.iItemType) || !JceUtil.equals(this.iSeriesID, t.iSeriesID) || !JceUtil.equals(this.iSubLessonIndex, t.iSubLessonIndex) || !JceUtil.equals((Object) this.vTagIds, (Object) t.vTagIds) || !JceUtil.equals(this.bMultiTraining, t.bMultiTraining)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value.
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
     * If super.clone throws CloneNotSupportedException and assertions are off, this returns null.
     * Otherwise it returns the copy from super.clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert !true;
        }
        return o;
    }

    /**
     * Tags here must stay equal to the ones in readFrom. The four reference fields are skipped
     * when null, while primitive fields are always written. For example, with sCoverUrl null, tag
     * 7 is absent and tag 8 follows tag 6 in the output.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sLessonName != null) {
            _os.write(this.sLessonName, 1);
        }
        _os.write(this.iGameId, 2);
        if (this.sIntroduction != null) {
            _os.write(this.sIntroduction, 3);
        }
        _os.write(this.lBeginTime, 4);
        _os.write(this.iOriginalPrice, 5);
        _os.write(this.iDiscountPrice, 6);
        if (this.sCoverUrl != null) {
            _os.write(this.sCoverUrl, 7);
        }
        _os.write(this.iScreenType, 8);
        _os.write(this.iLessonType, 9);
        _os.write(this.iItemType, 10);
        _os.write(this.iSeriesID, 11);
        _os.write(this.iSubLessonIndex, 12);
        if (this.vTagIds != null) {
            _os.write(this.vTagIds, 13);
        }
        _os.write(this.bMultiTraining, 14);
    }

    /**
     * Every read is optional (false), and primitive reads pass the current field value as the
     * fallback. On a fresh instance, a stream without tag 8 therefore leaves iScreenType at 1.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.sLessonName = _is.readString(1, false);
        this.iGameId = _is.read(this.iGameId, 2, false);
        this.sIntroduction = _is.readString(3, false);
        this.lBeginTime = _is.read(this.lBeginTime, 4, false);
        this.iOriginalPrice = _is.read(this.iOriginalPrice, 5, false);
        this.iDiscountPrice = _is.read(this.iDiscountPrice, 6, false);
        this.sCoverUrl = _is.readString(7, false);
        this.iScreenType = _is.read(this.iScreenType, 8, false);
        this.iLessonType = _is.read(this.iLessonType, 9, false);
        this.iItemType = _is.read(this.iItemType, 10, false);
        this.iSeriesID = _is.read(this.iSeriesID, 11, false);
        this.iSubLessonIndex = _is.read(this.iSubLessonIndex, 12, false);
        // Passing the seeded cache list tells the stream to decode tag 13 as a list of Integer.
        this.vTagIds = (ArrayList) _is.read((Object) cache_vTagIds, 13, false);
        this.bMultiTraining = _is.read(this.bMultiTraining, 14, false);
    }

    /**
     * Prints each field with its name, in the same order as the tags, at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sLessonName, "sLessonName");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sIntroduction, "sIntroduction");
        _ds.display(this.lBeginTime, "lBeginTime");
        _ds.display(this.iOriginalPrice, "iOriginalPrice");
        _ds.display(this.iDiscountPrice, "iDiscountPrice");
        _ds.display(this.sCoverUrl, "sCoverUrl");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.iLessonType, "iLessonType");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iSeriesID, "iSeriesID");
        _ds.display(this.iSubLessonIndex, "iSubLessonIndex");
        _ds.display(this.vTagIds, "vTagIds");
        _ds.display(this.bMultiTraining, "bMultiTraining");
    }
}
