/*
 * Carries a request to change a lesson's details as a JCE struct: a UserId, a lesson id and name,
 * a game id, an introduction, a begin time, two prices, a cover URL, three type codes and a list
 * of tag ids. writeTo emits the thirteen fields under tags 0 to 12, and readFrom decodes them by
 * the same tags, so the two methods must stay in step. The static cache_ objects are shared by all
 * instances and act only as samples that tell readFrom the nested UserId type and the list element
 * type. display prints every field by name, and equals compares all thirteen.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ChangeLessonInfoReq extends JceStruct implements Cloneable {
    /**
     * Static template UserId handed to the stream at tag 0; every instance and every read share
     * this one object.
     */
    static UserId cache_tId = new UserId();
    /**
     * Sample list for tag 12, shared by all instances; the static block puts one Integer in it so
     * the element type can be seen.
     */
    static ArrayList<Integer> cache_vTagIds = new ArrayList();
    /**
     * Starts null, so a freshly built request writes no tag 0 until a UserId is set.
     */
    public UserId tId = null;
    public int iLessonId = 0;
    public String sLessonName = "";
    public int iGameId = 0;
    public String sIntroduction = "";
    public long lBeginTime = 0;
    public int iOriginalPrice = 0;
    public int iDiscountPrice = 0;
    public String sCoverUrl = "";
    public int iItemType = 0;
    public int iScreenType = 0;
    public int iLessonType = 0;
    /**
     * Starts null, unlike the strings, so writeTo skips tag 12 until a list is set.
     */
    public ArrayList<Integer> vTagIds = null;

    static {
        // The single 0 gives the sample list an element, so the element type can be inspected.
        cache_vTagIds.add(Integer.valueOf(0));
    }

    public String className() {
        return "YaoGuo.ChangeLessonInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ChangeLessonInfoReq";
    }

    public ChangeLessonInfoReq() {
    }

    /**
     * Stores each argument by reference as given. A caller who later changes the passed list
     * changes this request too, and any null argument here is left out by writeTo.
     */
    public ChangeLessonInfoReq(UserId tId, int iLessonId, String sLessonName, int iGameId, String sIntroduction, long lBeginTime, int iOriginalPrice, int iDiscountPrice, String sCoverUrl, int iItemType, int iScreenType, int iLessonType, ArrayList<Integer> vTagIds) {
        this.tId = tId;
        this.iLessonId = iLessonId;
        this.sLessonName = sLessonName;
        this.iGameId = iGameId;
        this.sIntroduction = sIntroduction;
        this.lBeginTime = lBeginTime;
        this.iOriginalPrice = iOriginalPrice;
        this.iDiscountPrice = iDiscountPrice;
        this.sCoverUrl = sCoverUrl;
        this.iItemType = iItemType;
        this.iScreenType = iScreenType;
        this.iLessonType = iLessonType;
        this.vTagIds = vTagIds;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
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

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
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

    /**
     * Returns the stored list itself, so edits made through it change what writeTo sends.
     */
    public ArrayList<Integer> getVTagIds() {
        return this.vTagIds;
    }

    public void setVTagIds(ArrayList<Integer> vTagIds) {
        this.vTagIds = vTagIds;
    }

    /**
     * Returns false for a null argument. Otherwise all thirteen fields must match, with the tag
     * list compared through JceUtil as an object.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChangeLessonInfoReq tmp = (ChangeLessonInfoReq) o;
        if (JceUtil.equals(this.tId, tmp.tId) && JceUtil.equals(this.iLessonId, tmp.iLessonId) && JceUtil.equals((Object) this.sLessonName, (Object) tmp.sLessonName) && JceUtil.equals(this.iGameId, tmp.iGameId) && JceUtil.equals((Object) this.sIntroduction, (Object) tmp.sIntroduction) && JceUtil.equals(this.lBeginTime, tmp.lBeginTime) && JceUtil.equals(this.iOriginalPrice, tmp.iOriginalPrice) && JceUtil.equals(this.iDiscountPrice, tmp.iDiscountPrice) && JceUtil.equals((Object) this.sCoverUrl, (Object) tmp.sCoverUrl) && JceUtil.equals(this.iItemType, tmp.iItemType) && JceUtil.equals(this.iScreenType, tmp.iScreenType) && JceUtil.equals(this.iLessonType, tmp.iLessonType) && JceUtil.equals((Object) this.vTagIds, (Object) tmp.vTagIds)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call.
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
     * The copy is shallow: it shares the same UserId object and the same tag list with the
     * original, so mutating either one shows in both.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * The seven numeric fields are written on every call; the UserId, the strings and the list
     * only when non-null. For example, a request from the no-arg constructor writes tags 1 to 11
     * (the strings default to "" and are written) and omits tags 0 and 12, because tId and vTagIds
     * start null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iLessonId, 1);
        if (this.sLessonName != null) {
            _os.write(this.sLessonName, 2);
        }
        _os.write(this.iGameId, 3);
        if (this.sIntroduction != null) {
            _os.write(this.sIntroduction, 4);
        }
        _os.write(this.lBeginTime, 5);
        _os.write(this.iOriginalPrice, 6);
        _os.write(this.iDiscountPrice, 7);
        if (this.sCoverUrl != null) {
            _os.write(this.sCoverUrl, 8);
        }
        _os.write(this.iItemType, 9);
        _os.write(this.iScreenType, 10);
        _os.write(this.iLessonType, 11);
        if (this.vTagIds != null) {
            _os.write(this.vTagIds, 12);
        }
    }

    /**
     * All reads pass required=false. The numeric fields pass their current values as the defaults
     * returned when a tag is absent, and tId is replaced by whatever the stream returns for the
     * cache_tId template.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iLessonId = _is.read(this.iLessonId, 1, false);
        this.sLessonName = _is.readString(2, false);
        this.iGameId = _is.read(this.iGameId, 3, false);
        this.sIntroduction = _is.readString(4, false);
        this.lBeginTime = _is.read(this.lBeginTime, 5, false);
        this.iOriginalPrice = _is.read(this.iOriginalPrice, 6, false);
        this.iDiscountPrice = _is.read(this.iDiscountPrice, 7, false);
        this.sCoverUrl = _is.readString(8, false);
        this.iItemType = _is.read(this.iItemType, 9, false);
        this.iScreenType = _is.read(this.iScreenType, 10, false);
        this.iLessonType = _is.read(this.iLessonType, 11, false);
        // Read against the shared sample list so the stream knows to decode Integer elements; the
        // raw result is cast back to ArrayList.
        this.vTagIds = (ArrayList) _is.read((Object) cache_vTagIds, 12, false);
    }

    /**
     * Fields are printed in tag order, 0 to 12.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.sLessonName, "sLessonName");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sIntroduction, "sIntroduction");
        _ds.display(this.lBeginTime, "lBeginTime");
        _ds.display(this.iOriginalPrice, "iOriginalPrice");
        _ds.display(this.iDiscountPrice, "iDiscountPrice");
        _ds.display(this.sCoverUrl, "sCoverUrl");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.iLessonType, "iLessonType");
        _ds.display(this.vTagIds, "vTagIds");
    }
}
