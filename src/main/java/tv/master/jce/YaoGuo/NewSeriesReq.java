/*
 * Holds a new-series request as a JCE struct. writeTo encodes each field under a fixed tag from 0
 * to 10, and readFrom decodes the same tags back, so the two methods must keep the same
 * tag-to-field mapping. Reference fields that are null are left out of the output, while the int
 * and boolean fields are always written. The static cache objects tell readFrom which nested types
 * to decode into, and display renders every field by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 请求新增课程
 */
public final class NewSeriesReq extends JceStruct implements Cloneable {
    /**
     * Tag 0; writeTo skips it when null, and readFrom decodes it using cache_tId as the type
     * template.
     */
    public UserId tId = null;
    public String sSeriesName = "";
    public int iGameID = 0;
    public int iSubLessonCount = 0;
    public String sIntroduction = "";
    /**
     * Starts at 7 rather than 0, so an unchanged fresh instance sends 7 under tag 5, and readFrom
     * keeps 7 when tag 5 is absent.
     */
    public int iItemType = 7;
    public int iOriginalItemCount = 0;
    public int iDiscountItemCount = 0;
    public String sCoverUrl = "";
    /**
     * Tag 9; null by default, so unless it is set, writeTo omits the list entirely instead of
     * sending an empty one.
     */
    public ArrayList<Integer> vTagIds = null;
    public boolean bMultiTraining = false;

    /**
     * Returns the module-qualified struct name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "YaoGuo.NewSeriesReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.NewSeriesReq";
    }

    public NewSeriesReq() {
    }

    /**
     * Stores every argument as given, with no null checks or copying, so the caller's list stays
     * shared with this object.
     */
    public NewSeriesReq(UserId tId, String sSeriesName, int iGameID, int iSubLessonCount, String sIntroduction, int iItemType, int iOriginalItemCount, int iDiscountItemCount, String sCoverUrl, ArrayList<Integer> vTagIds, boolean bMultiTraining) {
        this.tId = tId;
        this.sSeriesName = sSeriesName;
        this.iGameID = iGameID;
        this.iSubLessonCount = iSubLessonCount;
        this.sIntroduction = sIntroduction;
        this.iItemType = iItemType;
        this.iOriginalItemCount = iOriginalItemCount;
        this.iDiscountItemCount = iDiscountItemCount;
        this.sCoverUrl = sCoverUrl;
        this.vTagIds = vTagIds;
        this.bMultiTraining = bMultiTraining;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSSeriesName() {
        return sSeriesName;
    }

    public void setSSeriesName(String sSeriesName) {
        this.sSeriesName = sSeriesName;
    }

    public int getIGameID() {
        return iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public int getISubLessonCount() {
        return iSubLessonCount;
    }

    public void setISubLessonCount(int iSubLessonCount) {
        this.iSubLessonCount = iSubLessonCount;
    }

    public String getSIntroduction() {
        return sIntroduction;
    }

    public void setSIntroduction(String sIntroduction) {
        this.sIntroduction = sIntroduction;
    }

    public int getIItemType() {
        return iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIOriginalItemCount() {
        return iOriginalItemCount;
    }

    public void setIOriginalItemCount(int iOriginalItemCount) {
        this.iOriginalItemCount = iOriginalItemCount;
    }

    public int getIDiscountItemCount() {
        return iDiscountItemCount;
    }

    public void setIDiscountItemCount(int iDiscountItemCount) {
        this.iDiscountItemCount = iDiscountItemCount;
    }

    public String getSCoverUrl() {
        return sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public ArrayList<Integer> getVTagIds() {
        return vTagIds;
    }

    public void setVTagIds(ArrayList<Integer> vTagIds) {
        this.vTagIds = vTagIds;
    }

    public boolean getBMultiTraining() {
        return bMultiTraining;
    }

    public void setBMultiTraining(boolean bMultiTraining) {
        this.bMultiTraining = bMultiTraining;
    }

    /**
     * Compares all eleven fields through JceUtil.equals; null returns false, and a non-null
     * argument of another class makes the cast throw ClassCastException rather than return false.
     */
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            NewSeriesReq _NewSeriesReq = (NewSeriesReq) o;
            if (com.duowan.taf.jce.JceUtil.equals(this.tId, _NewSeriesReq.tId) && com.duowan.taf.jce.JceUtil.equals(this.sSeriesName, _NewSeriesReq.sSeriesName) && com.duowan.taf.jce.JceUtil.equals(this.iGameID, _NewSeriesReq.iGameID) && com.duowan.taf.jce.JceUtil.equals(this.iSubLessonCount, _NewSeriesReq.iSubLessonCount) && com.duowan.taf.jce.JceUtil.equals(this.sIntroduction, _NewSeriesReq.sIntroduction) && com.duowan.taf.jce.JceUtil.equals(this.iItemType, _NewSeriesReq.iItemType) && com.duowan.taf.jce.JceUtil.equals(this.iOriginalItemCount, _NewSeriesReq.iOriginalItemCount) && com.duowan.taf.jce.JceUtil.equals(this.iDiscountItemCount, _NewSeriesReq.iDiscountItemCount) && com.duowan.taf.jce.JceUtil.equals(this.sCoverUrl, _NewSeriesReq.sCoverUrl) && com.duowan.taf.jce.JceUtil.equals(this.vTagIds, _NewSeriesReq.vTagIds) && com.duowan.taf.jce.JceUtil.equals(this.bMultiTraining, _NewSeriesReq.bMultiTraining)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Prints a stack trace on every call and returns 0, so all instances share one hash value;
     * this stays consistent with equals but puts every instance in the same bucket of a hash
     * collection.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Relies on super.clone; because the class implements Cloneable the catch branch is not
     * expected, and with assertions disabled it would return null.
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
     * Tags here must match readFrom exactly; for example, with sCoverUrl null the stream carries
     * tags 0 to 7, 9 and 10, and the reader sees tag 8 as absent.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sSeriesName != null) {
            _os.write(this.sSeriesName, 1);
        }
        _os.write(this.iGameID, 2);
        _os.write(this.iSubLessonCount, 3);
        if (this.sIntroduction != null) {
            _os.write(this.sIntroduction, 4);
        }
        _os.write(this.iItemType, 5);
        _os.write(this.iOriginalItemCount, 6);
        _os.write(this.iDiscountItemCount, 7);
        if (this.sCoverUrl != null) {
            _os.write(this.sCoverUrl, 8);
        }
        if (this.vTagIds != null) {
            _os.write(this.vTagIds, 9);
        }
        _os.write(this.bMultiTraining, 10);
    }

    /**
     * Static templates shared by all instances; readFrom passes them to the stream so it knows to
     * build a UserId for tag 0 and a list for tag 9.
     */
    static UserId cache_tId = new UserId();
    static ArrayList<Integer> cache_vTagIds = new ArrayList<>();

    static {
        // The single Integer element gives the decoder the element type of the list under tag 9.
        Integer i = 0;
        cache_vTagIds.add(i);
    }

    /**
     * Every read is optional; the primitive reads pass the current field value as the default, so
     * a missing tag leaves that field unchanged, e.g. an absent tag 5 keeps iItemType at 7 on a
     * fresh instance.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.sSeriesName = _is.readString(1, false);
        this.iGameID = _is.read(this.iGameID, 2, false);
        this.iSubLessonCount = _is.read(this.iSubLessonCount, 3, false);
        this.sIntroduction = _is.readString(4, false);
        this.iItemType = _is.read(this.iItemType, 5, false);
        this.iOriginalItemCount = _is.read(this.iOriginalItemCount, 6, false);
        this.iDiscountItemCount = _is.read(this.iDiscountItemCount, 7, false);
        this.sCoverUrl = _is.readString(8, false);
        // The raw ArrayList cast is unchecked; the element type comes only from cache_vTagIds.
        this.vTagIds = (ArrayList) _is.read((Object) cache_vTagIds, 9, false);
        this.bMultiTraining = _is.read(this.bMultiTraining, 10, false);
    }

    /**
     * Appends each field with its name to _os at indent level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.sSeriesName, "sSeriesName");
        _ds.display(this.iGameID, "iGameID");
        _ds.display(this.iSubLessonCount, "iSubLessonCount");
        _ds.display(this.sIntroduction, "sIntroduction");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iOriginalItemCount, "iOriginalItemCount");
        _ds.display(this.iDiscountItemCount, "iDiscountItemCount");
        _ds.display(this.sCoverUrl, "sCoverUrl");
        _ds.display(this.vTagIds, "vTagIds");
        _ds.display(this.bMultiTraining, "bMultiTraining");
    }
}
