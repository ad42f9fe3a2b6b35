/*
 * Holds a record of thirty values (ints, longs, strings and one list of Integer ids) and converts
 * it to and from the JCE tagged binary format. writeTo emits the fields under tags 0 to 29 in
 * declaration order, skipping any string or list that is null. readFrom reads the same tags back
 * as optional, using the static cache_tagIds list as the sample for the list's element type, and
 * display prints the fields in the same order. The field order, writeTo, readFrom and display must
 * stay aligned tag for tag, and the static list is built once and shared by every readFrom call.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;

/**
 * Has the same shape as LessonIncomeInfo with more fields: public mutable fields, accessors, and
 * the three JCE overrides.
 */
public final class LessonInfo extends JceStruct implements Cloneable {
    /**
     * Tag 0. Each following field takes the next tag number in declaration order, ending with
     * sAvatar at tag 29.
     */
    public int iLessonId = 0;
    /**
     * String fields default to the empty string rather than null, so a fresh instance writes every
     * string tag: 1, 6, 8, 12, 13, 25 and 29.
     */
    public String sLessonName = "";
    public long lLiveTime = 0;
    public int iOriginalPrice = 0;
    public int iDiscountPrice = 0;
    public int iSaleNumber = 0;
    public String sLessonPicUrl = "";
    public int iLessonStatus = 0;
    public String sIntroduction = "";
    public long lPid = 0;
    public long lRoomId = 0;
    public int iGameId = 0;
    public String sGameName = "";
    public String sNick = "";
    public long lTimeDiff = 0;
    public long lCreateTime = 0;
    public int iAttendee = 0;
    public int iScreenType = 0;
    public int iLessonType = 0;
    public int iJoinMicSwitch = 0;
    public int iItemType = 0;
    public int iOriginalItemCount = 0;
    public int iDiscountItemCount = 0;
    public int iSubLessonIndex = 0;
    public int iSeriesID = 0;
    public String sSeriesName = "";
    /**
     * The only field that starts as null, so a fresh instance omits tag 26 from writeTo until a
     * list is set.
     */
    public ArrayList<Integer> tagIds = null;
    public int iHadLiveSec = 0;
    public int iLastBeginLiveTime = 0;
    public String sAvatar = "";
    
    /**
     * Returns the short dotted name of the struct; fullClassName returns the same name with the
     * Java package prefix.
     */
    public String className() {
        return "YaoGuo.LessonInfo";
    }
    
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LessonInfo";
    }
    
    public LessonInfo() {
    }
    
    /**
     * Stores every argument directly. tagIds keeps the caller's list reference, so later edits to
     * that list appear in this object and in what writeTo emits.
     */
    public LessonInfo(int iLessonId, String sLessonName, long lLiveTime, int iOriginalPrice, int iDiscountPrice, int iSaleNumber, String sLessonPicUrl, int iLessonStatus, String sIntroduction, long lPid, long lRoomId, int iGameId, String sGameName, String sNick, long lTimeDiff, long lCreateTime, int iAttendee, int iScreenType, int iLessonType, int iJoinMicSwitch, int iItemType, int iOriginalItemCount, int iDiscountItemCount, int iSubLessonIndex, int iSeriesID, String sSeriesName, ArrayList<Integer> tagIds, int iHadLiveSec, int iLastBeginLiveTime, String sAvatar) {
        this.iLessonId = iLessonId;
        this.sLessonName = sLessonName;
        this.lLiveTime = lLiveTime;
        this.iOriginalPrice = iOriginalPrice;
        this.iDiscountPrice = iDiscountPrice;
        this.iSaleNumber = iSaleNumber;
        this.sLessonPicUrl = sLessonPicUrl;
        this.iLessonStatus = iLessonStatus;
        this.sIntroduction = sIntroduction;
        this.lPid = lPid;
        this.lRoomId = lRoomId;
        this.iGameId = iGameId;
        this.sGameName = sGameName;
        this.sNick = sNick;
        this.lTimeDiff = lTimeDiff;
        this.lCreateTime = lCreateTime;
        this.iAttendee = iAttendee;
        this.iScreenType = iScreenType;
        this.iLessonType = iLessonType;
        this.iJoinMicSwitch = iJoinMicSwitch;
        this.iItemType = iItemType;
        this.iOriginalItemCount = iOriginalItemCount;
        this.iDiscountItemCount = iDiscountItemCount;
        this.iSubLessonIndex = iSubLessonIndex;
        this.iSeriesID = iSeriesID;
        this.sSeriesName = sSeriesName;
        this.tagIds = tagIds;
        this.iHadLiveSec = iHadLiveSec;
        this.iLastBeginLiveTime = iLastBeginLiveTime;
        this.sAvatar = sAvatar;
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
    
    public long getLLiveTime() {
        return this.lLiveTime;
    }
    
    public void setLLiveTime(long lLiveTime) {
        this.lLiveTime = lLiveTime;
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
    
    public int getISaleNumber() {
        return this.iSaleNumber;
    }
    
    public void setISaleNumber(int iSaleNumber) {
        this.iSaleNumber = iSaleNumber;
    }
    
    public String getSLessonPicUrl() {
        return this.sLessonPicUrl;
    }
    
    public void setSLessonPicUrl(String sLessonPicUrl) {
        this.sLessonPicUrl = sLessonPicUrl;
    }
    
    public int getILessonStatus() {
        return this.iLessonStatus;
    }
    
    public void setILessonStatus(int iLessonStatus) {
        this.iLessonStatus = iLessonStatus;
    }
    
    public String getSIntroduction() {
        return this.sIntroduction;
    }
    
    public void setSIntroduction(String sIntroduction) {
        this.sIntroduction = sIntroduction;
    }
    
    public long getLPid() {
        return this.lPid;
    }
    
    public void setLPid(long lPid) {
        this.lPid = lPid;
    }
    
    public long getLRoomId() {
        return this.lRoomId;
    }
    
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    
    public int getIGameId() {
        return this.iGameId;
    }
    
    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }
    
    public String getSGameName() {
        return this.sGameName;
    }
    
    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }
    
    public String getSNick() {
        return this.sNick;
    }
    
    public void setSNick(String sNick) {
        this.sNick = sNick;
    }
    
    public long getLTimeDiff() {
        return this.lTimeDiff;
    }
    
    public void setLTimeDiff(long lTimeDiff) {
        this.lTimeDiff = lTimeDiff;
    }
    
    public long getLCreateTime() {
        return this.lCreateTime;
    }
    
    public void setLCreateTime(long lCreateTime) {
        this.lCreateTime = lCreateTime;
    }
    
    public int getIAttendee() {
        return this.iAttendee;
    }
    
    public void setIAttendee(int iAttendee) {
        this.iAttendee = iAttendee;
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
    
    public int getIJoinMicSwitch() {
        return this.iJoinMicSwitch;
    }
    
    public void setIJoinMicSwitch(int iJoinMicSwitch) {
        this.iJoinMicSwitch = iJoinMicSwitch;
    }
    
    public int getIItemType() {
        return this.iItemType;
    }
    
    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }
    
    public int getIOriginalItemCount() {
        return this.iOriginalItemCount;
    }
    
    public void setIOriginalItemCount(int iOriginalItemCount) {
        this.iOriginalItemCount = iOriginalItemCount;
    }
    
    public int getIDiscountItemCount() {
        return this.iDiscountItemCount;
    }
    
    public void setIDiscountItemCount(int iDiscountItemCount) {
        this.iDiscountItemCount = iDiscountItemCount;
    }
    
    public int getISubLessonIndex() {
        return this.iSubLessonIndex;
    }
    
    public void setISubLessonIndex(int iSubLessonIndex) {
        this.iSubLessonIndex = iSubLessonIndex;
    }
    
    public int getISeriesID() {
        return this.iSeriesID;
    }
    
    public void setISeriesID(int iSeriesID) {
        this.iSeriesID = iSeriesID;
    }
    
    public String getSSeriesName() {
        return this.sSeriesName;
    }
    
    public void setSSeriesName(String sSeriesName) {
        this.sSeriesName = sSeriesName;
    }
    
    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this record.
     */
    public ArrayList<Integer> getTagIds() {
        return this.tagIds;
    }
    
    /**
     * Keeps the given reference. Passing null makes writeTo omit tag 26.
     */
    public void setTagIds(ArrayList<Integer> tagIds) {
        this.tagIds = tagIds;
    }
    
    public int getIHadLiveSec() {
        return this.iHadLiveSec;
    }
    
    public void setIHadLiveSec(int iHadLiveSec) {
        this.iHadLiveSec = iHadLiveSec;
    }
    
    public int getILastBeginLiveTime() {
        return this.iLastBeginLiveTime;
    }
    
    public void setILastBeginLiveTime(int iLastBeginLiveTime) {
        this.iLastBeginLiveTime = iLastBeginLiveTime;
    }
    
    public String getSAvatar() {
        return this.sAvatar;
    }
    
    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }
    
    /**
     * Compares all thirty fields in declaration order with JceUtil.equals and stops at the first
     * mismatch; the tag list goes through the same helper. A null argument returns false, and an
     * argument of another type throws ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (null == o) return false;
        
        LessonInfo t = (LessonInfo) o;
        return (
            com.duowan.taf.jce.JceUtil.equals(this.iLessonId, t.iLessonId) && 
            com.duowan.taf.jce.JceUtil.equals(this.sLessonName, t.sLessonName) && 
            com.duowan.taf.jce.JceUtil.equals(this.lLiveTime, t.lLiveTime) && 
            com.duowan.taf.jce.JceUtil.equals(this.iOriginalPrice, t.iOriginalPrice) && 
            com.duowan.taf.jce.JceUtil.equals(this.iDiscountPrice, t.iDiscountPrice) && 
            com.duowan.taf.jce.JceUtil.equals(this.iSaleNumber, t.iSaleNumber) && 
            com.duowan.taf.jce.JceUtil.equals(this.sLessonPicUrl, t.sLessonPicUrl) && 
            com.duowan.taf.jce.JceUtil.equals(this.iLessonStatus, t.iLessonStatus) && 
            com.duowan.taf.jce.JceUtil.equals(this.sIntroduction, t.sIntroduction) && 
            com.duowan.taf.jce.JceUtil.equals(this.lPid, t.lPid) && 
            com.duowan.taf.jce.JceUtil.equals(this.lRoomId, t.lRoomId) && 
            com.duowan.taf.jce.JceUtil.equals(this.iGameId, t.iGameId) && 
            com.duowan.taf.jce.JceUtil.equals(this.sGameName, t.sGameName) && 
            com.duowan.taf.jce.JceUtil.equals(this.sNick, t.sNick) && 
            com.duowan.taf.jce.JceUtil.equals(this.lTimeDiff, t.lTimeDiff) && 
            com.duowan.taf.jce.JceUtil.equals(this.lCreateTime, t.lCreateTime) && 
            com.duowan.taf.jce.JceUtil.equals(this.iAttendee, t.iAttendee) && 
            com.duowan.taf.jce.JceUtil.equals(this.iScreenType, t.iScreenType) && 
            com.duowan.taf.jce.JceUtil.equals(this.iLessonType, t.iLessonType) && 
            com.duowan.taf.jce.JceUtil.equals(this.iJoinMicSwitch, t.iJoinMicSwitch) && 
            com.duowan.taf.jce.JceUtil.equals(this.iItemType, t.iItemType) && 
            com.duowan.taf.jce.JceUtil.equals(this.iOriginalItemCount, t.iOriginalItemCount) && 
            com.duowan.taf.jce.JceUtil.equals(this.iDiscountItemCount, t.iDiscountItemCount) && 
            com.duowan.taf.jce.JceUtil.equals(this.iSubLessonIndex, t.iSubLessonIndex) && 
            com.duowan.taf.jce.JceUtil.equals(this.iSeriesID, t.iSeriesID) && 
            com.duowan.taf.jce.JceUtil.equals(this.sSeriesName, t.sSeriesName) && 
            com.duowan.taf.jce.JceUtil.equals(this.tagIds, t.tagIds) && 
            com.duowan.taf.jce.JceUtil.equals(this.iHadLiveSec, t.iHadLiveSec) && 
            com.duowan.taf.jce.JceUtil.equals(this.iLastBeginLiveTime, t.iLastBeginLiveTime) && 
            com.duowan.taf.jce.JceUtil.equals(this.sAvatar, t.sAvatar)
        );
    }
    
    /**
     * Each call prints a stack trace and returns 0, so all instances share one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Shallow copy: the clone and the original share one tagIds list, so adding an id through one
     * shows in the other. Strings are shared too, but they are immutable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }
    
    /**
     * Emits tags 0 to 29 in ascending order. Reference fields are wrapped in a null check;
     * primitive fields are always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLessonId, 0);
        if (null != this.sLessonName) {
            _os.write(this.sLessonName, 1);
        }
        _os.write(this.lLiveTime, 2);
        _os.write(this.iOriginalPrice, 3);
        _os.write(this.iDiscountPrice, 4);
        _os.write(this.iSaleNumber, 5);
        // Tags 6 and 8 follow the same skip-on-null rule as tag 1.
        if (null != this.sLessonPicUrl) {
            _os.write(this.sLessonPicUrl, 6);
        }
        _os.write(this.iLessonStatus, 7);
        if (null != this.sIntroduction) {
            _os.write(this.sIntroduction, 8);
        }
        _os.write(this.lPid, 9);
        _os.write(this.lRoomId, 10);
        _os.write(this.iGameId, 11);
        // Two adjacent optional strings: if sGameName is null and sNick is not, the output jumps
        // from tag 11 to tag 13.
        if (null != this.sGameName) {
            _os.write(this.sGameName, 12);
        }
        if (null != this.sNick) {
            _os.write(this.sNick, 13);
        }
        _os.write(this.lTimeDiff, 14);
        _os.write(this.lCreateTime, 15);
        _os.write(this.iAttendee, 16);
        _os.write(this.iScreenType, 17);
        _os.write(this.iLessonType, 18);
        _os.write(this.iJoinMicSwitch, 19);
        _os.write(this.iItemType, 20);
        _os.write(this.iOriginalItemCount, 21);
        _os.write(this.iDiscountItemCount, 22);
        _os.write(this.iSubLessonIndex, 23);
        _os.write(this.iSeriesID, 24);
        if (null != this.sSeriesName) {
            _os.write(this.sSeriesName, 25);
        }
        // The list is written as one value under tag 26. An empty list is still written, because
        // only null is checked.
        if (null != this.tagIds) {
            _os.write(this.tagIds, 26);
        }
        _os.write(this.iHadLiveSec, 27);
        _os.write(this.iLastBeginLiveTime, 28);
        // The last tag. A null avatar makes the output end at tag 28.
        if (null != this.sAvatar) {
            _os.write(this.sAvatar, 29);
        }
    }
    
    /**
     * Sample list for the tag 26 read. It is static, so one list serves every LessonInfo and every
     * readFrom call.
     */
    static ArrayList<Integer> cache_tagIds;
    
    static {
        // Built once when the class loads. The single Integer element gives the stream a concrete
        // element type for the list, since generic type arguments are erased at run time.
        cache_tagIds = new ArrayList<Integer>();
        cache_tagIds.add(0);
    }
    
    /**
     * Reads tags 0 to 29 as optional, in the same order as writeTo. Numeric fields pass their
     * current value as the fallback; strings and the list are reassigned from what the stream
     * returns.
     */
    public void readFrom(JceInputStream _is) {
        this.iLessonId = _is.read(this.iLessonId, 0, false);
        this.sLessonName = _is.readString(1, false);
        this.lLiveTime = _is.read(this.lLiveTime, 2, false);
        this.iOriginalPrice = _is.read(this.iOriginalPrice, 3, false);
        this.iDiscountPrice = _is.read(this.iDiscountPrice, 4, false);
        this.iSaleNumber = _is.read(this.iSaleNumber, 5, false);
        this.sLessonPicUrl = _is.readString(6, false);
        this.iLessonStatus = _is.read(this.iLessonStatus, 7, false);
        this.sIntroduction = _is.readString(8, false);
        this.lPid = _is.read(this.lPid, 9, false);
        this.lRoomId = _is.read(this.lRoomId, 10, false);
        this.iGameId = _is.read(this.iGameId, 11, false);
        this.sGameName = _is.readString(12, false);
        this.sNick = _is.readString(13, false);
        this.lTimeDiff = _is.read(this.lTimeDiff, 14, false);
        this.lCreateTime = _is.read(this.lCreateTime, 15, false);
        this.iAttendee = _is.read(this.iAttendee, 16, false);
        this.iScreenType = _is.read(this.iScreenType, 17, false);
        this.iLessonType = _is.read(this.iLessonType, 18, false);
        this.iJoinMicSwitch = _is.read(this.iJoinMicSwitch, 19, false);
        this.iItemType = _is.read(this.iItemType, 20, false);
        this.iOriginalItemCount = _is.read(this.iOriginalItemCount, 21, false);
        this.iDiscountItemCount = _is.read(this.iDiscountItemCount, 22, false);
        this.iSubLessonIndex = _is.read(this.iSubLessonIndex, 23, false);
        this.iSeriesID = _is.read(this.iSeriesID, 24, false);
        this.sSeriesName = _is.readString(25, false);
        // Passes the sample list as an Object so the generic read overload is chosen, then casts
        // the result back to ArrayList<Integer> without a check.
        this.tagIds = (ArrayList<Integer>) _is.read((Object) cache_tagIds, 26, false);
        this.iHadLiveSec = _is.read(this.iHadLiveSec, 27, false);
        this.iLastBeginLiveTime = _is.read(this.iLastBeginLiveTime, 28, false);
        this.sAvatar = _is.readString(29, false);
    }
    
    /**
     * Appends all thirty fields with their names, in tag order and including tagIds, to sb at the
     * given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.iLessonId, "iLessonId");
        ds.display(this.sLessonName, "sLessonName");
        ds.display(this.lLiveTime, "lLiveTime");
        ds.display(this.iOriginalPrice, "iOriginalPrice");
        ds.display(this.iDiscountPrice, "iDiscountPrice");
        ds.display(this.iSaleNumber, "iSaleNumber");
        ds.display(this.sLessonPicUrl, "sLessonPicUrl");
        ds.display(this.iLessonStatus, "iLessonStatus");
        ds.display(this.sIntroduction, "sIntroduction");
        ds.display(this.lPid, "lPid");
        ds.display(this.lRoomId, "lRoomId");
        ds.display(this.iGameId, "iGameId");
        ds.display(this.sGameName, "sGameName");
        ds.display(this.sNick, "sNick");
        ds.display(this.lTimeDiff, "lTimeDiff");
        ds.display(this.lCreateTime, "lCreateTime");
        ds.display(this.iAttendee, "iAttendee");
        ds.display(this.iScreenType, "iScreenType");
        ds.display(this.iLessonType, "iLessonType");
        ds.display(this.iJoinMicSwitch, "iJoinMicSwitch");
        ds.display(this.iItemType, "iItemType");
        ds.display(this.iOriginalItemCount, "iOriginalItemCount");
        ds.display(this.iDiscountItemCount, "iDiscountItemCount");
        ds.display(this.iSubLessonIndex, "iSubLessonIndex");
        ds.display(this.iSeriesID, "iSeriesID");
        ds.display(this.sSeriesName, "sSeriesName");
        ds.display(this.tagIds, "tagIds");
        ds.display(this.iHadLiveSec, "iHadLiveSec");
        ds.display(this.iLastBeginLiveTime, "iLastBeginLiveTime");
        ds.display(this.sAvatar, "sAvatar");
    }
    
}
