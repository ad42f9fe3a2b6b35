/*
 * Describes a full course series as a Jce struct encoded under tag numbers 0 to 17: pricing
 * counts, owner, room, game, cover, progress and sales figures, an avatar and a list of integer
 * tag ids. The field declarations are sorted by name, while the wire tags follow the long
 * constructor's parameter order, and writeTo, readFrom, equals and display all walk that tag
 * order. Decoding the integer list relies on the static one-element list built in the static
 * block, which readFrom passes to the stream on every call. Optional strings and the list are
 * omitted from the output when null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SeriesInfo extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and filled once by the static block at the end of the class;
     * readFrom hands it to the stream as the template for tag 16.
     */
    static ArrayList<Integer> cache_vTagIds;
    public int iDiscountItemCount = 0;
    public int iFinishedCount = 0;
    public int iGameID = 0;
    public int iItemType = 0;
    public int iOriginalItemCount = 0;
    public int iSaleNumber = 0;
    public int iSeriesID = 0;
    public int iStatus = 0;
    public int iTotSubLesson = 0;
    public long lPid = 0;
    public long lRoomId = 0;
    /**
     * Declared here because the declarations are in name order, but it is the last tag on the
     * wire, 17.
     */
    public String sAvatar = "";
    public String sCoverUrl = "";
    public String sGameName = "";
    public String sIntroduction = "";
    public String sNick = "";
    public String sSeriesName = "";
    /**
     * Starts as null rather than as an empty list, so a default instance writes no tag 16 at all.
     */
    public ArrayList<Integer> vTagIds = null;

    public SeriesInfo() {
    }

    public String className() {
        return "YaoGuo.SeriesInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SeriesInfo";
    }

    /**
     * The eighteen arguments map to tags 0 through 17 in order, ending with vTagIds at 16 and
     * sAvatar at 17. The list argument is stored as the same reference, not copied.
     */
    public SeriesInfo(int iSeriesID, String sSeriesName, String sIntroduction, int iItemType, int iOriginalItemCount, int iDiscountItemCount, long lPid, String sNick, long lRoomId, int iGameID, String sGameName, String sCoverUrl, int iStatus, int iTotSubLesson, int iFinishedCount, int iSaleNumber, ArrayList<Integer> vTagIds, String sAvatar) {
        this.iSeriesID = iSeriesID;
        this.sSeriesName = sSeriesName;
        this.sIntroduction = sIntroduction;
        this.iItemType = iItemType;
        this.iOriginalItemCount = iOriginalItemCount;
        this.iDiscountItemCount = iDiscountItemCount;
        this.lPid = lPid;
        this.sNick = sNick;
        this.lRoomId = lRoomId;
        this.iGameID = iGameID;
        this.sGameName = sGameName;
        this.sCoverUrl = sCoverUrl;
        this.iStatus = iStatus;
        this.iTotSubLesson = iTotSubLesson;
        this.iFinishedCount = iFinishedCount;
        this.iSaleNumber = iSaleNumber;
        this.vTagIds = vTagIds;
        this.sAvatar = sAvatar;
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

    public String getSIntroduction() {
        return this.sIntroduction;
    }

    public void setSIntroduction(String sIntroduction) {
        this.sIntroduction = sIntroduction;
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

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIGameID() {
        return this.iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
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

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getITotSubLesson() {
        return this.iTotSubLesson;
    }

    public void setITotSubLesson(int iTotSubLesson) {
        this.iTotSubLesson = iTotSubLesson;
    }

    public int getIFinishedCount() {
        return this.iFinishedCount;
    }

    public void setIFinishedCount(int iFinishedCount) {
        this.iFinishedCount = iFinishedCount;
    }

    public int getISaleNumber() {
        return this.iSaleNumber;
    }

    public void setISaleNumber(int iSaleNumber) {
        this.iSaleNumber = iSaleNumber;
    }

    public ArrayList<Integer> getVTagIds() {
        return this.vTagIds;
    }

    public void setVTagIds(ArrayList<Integer> vTagIds) {
        this.vTagIds = vTagIds;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    /**
     * Checks all eighteen fields in tag order and stops at the first mismatch. The tag list is
     * passed as an Object, so the whole list is handed to JceUtil.equals rather than compared
     * element by element here.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SeriesInfo seriesInfo = (SeriesInfo) obj;
        return JceUtil.equals(this.iSeriesID, seriesInfo.iSeriesID) && JceUtil.equals((Object) this.sSeriesName, (Object) seriesInfo.sSeriesName) && JceUtil.equals((Object) this.sIntroduction, (Object) seriesInfo.sIntroduction) && JceUtil.equals(this.iItemType, seriesInfo.iItemType) && JceUtil.equals(this.iOriginalItemCount, seriesInfo.iOriginalItemCount) && JceUtil.equals(this.iDiscountItemCount, seriesInfo.iDiscountItemCount) && JceUtil.equals(this.lPid, seriesInfo.lPid) && JceUtil.equals((Object) this.sNick, (Object) seriesInfo.sNick) && JceUtil.equals(this.lRoomId, seriesInfo.lRoomId) && JceUtil.equals(this.iGameID, seriesInfo.iGameID) && JceUtil.equals((Object) this.sGameName, (Object) seriesInfo.sGameName) && JceUtil.equals((Object) this.sCoverUrl, (Object) seriesInfo.sCoverUrl) && JceUtil.equals(this.iStatus, seriesInfo.iStatus) && JceUtil.equals(this.iTotSubLesson, seriesInfo.iTotSubLesson) && JceUtil.equals(this.iFinishedCount, seriesInfo.iFinishedCount) && JceUtil.equals(this.iSaleNumber, seriesInfo.iSaleNumber) && JceUtil.equals((Object) this.vTagIds, (Object) seriesInfo.vTagIds) && JceUtil.equals((Object) this.sAvatar, (Object) seriesInfo.sAvatar);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * The primitive tags 0, 3 to 6, 8, 9 and 12 to 15 (eleven fields) are always written. Tags 1,
     * 2, 7, 10, 11, 16 and 17 are written only when non-null. A fresh instance therefore emits
     * seventeen fields: its strings are empty but non-null, and only the null list at tag 16 is
     * missing.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iSeriesID, 0);
        if (this.sSeriesName != null) {
            out.write(this.sSeriesName, 1);
        }
        if (this.sIntroduction != null) {
            out.write(this.sIntroduction, 2);
        }
        out.write(this.iItemType, 3);
        out.write(this.iOriginalItemCount, 4);
        out.write(this.iDiscountItemCount, 5);
        out.write(this.lPid, 6);
        if (this.sNick != null) {
            out.write(this.sNick, 7);
        }
        out.write(this.lRoomId, 8);
        out.write(this.iGameID, 9);
        if (this.sGameName != null) {
            out.write(this.sGameName, 10);
        }
        if (this.sCoverUrl != null) {
            out.write(this.sCoverUrl, 11);
        }
        out.write(this.iStatus, 12);
        out.write(this.iTotSubLesson, 13);
        out.write(this.iFinishedCount, 14);
        out.write(this.iSaleNumber, 15);
        // A null list is left off the wire entirely, so a reader sees the same stream as one that
        // never had tag 16.
        if (this.vTagIds != null) {
            out.write(this.vTagIds, 16);
        }
        if (this.sAvatar != null) {
            out.write(this.sAvatar, 17);
        }
    }

    /**
     * All tags are optional and are read in writing order. Primitive reads fall back to the
     * current field value when their tag is missing, so calling readFrom on a reused instance
     * keeps the old values for absent numeric tags.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.iSeriesID = in.read(this.iSeriesID, 0, false);
        this.sSeriesName = in.readString(1, false);
        this.sIntroduction = in.readString(2, false);
        this.iItemType = in.read(this.iItemType, 3, false);
        this.iOriginalItemCount = in.read(this.iOriginalItemCount, 4, false);
        this.iDiscountItemCount = in.read(this.iDiscountItemCount, 5, false);
        this.lPid = in.read(this.lPid, 6, false);
        this.sNick = in.readString(7, false);
        this.lRoomId = in.read(this.lRoomId, 8, false);
        this.iGameID = in.read(this.iGameID, 9, false);
        this.sGameName = in.readString(10, false);
        this.sCoverUrl = in.readString(11, false);
        this.iStatus = in.read(this.iStatus, 12, false);
        this.iTotSubLesson = in.read(this.iTotSubLesson, 13, false);
        this.iFinishedCount = in.read(this.iFinishedCount, 14, false);
        this.iSaleNumber = in.read(this.iSaleNumber, 15, false);
        // The shared prototype list tells the stream to decode tag 16 as a list of Integer, and
        // the raw ArrayList cast restores the field's type.
        this.vTagIds = (ArrayList) in.read((Object) cache_vTagIds, 16, false);
        this.sAvatar = in.readString(17, false);
    }

    /**
     * Lists the fields by name in tag order through a JceDisplayer at level i, with vTagIds shown
     * as a single entry.
     */
    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.iSeriesID, "iSeriesID");
        formatter.display(this.sSeriesName, "sSeriesName");
        formatter.display(this.sIntroduction, "sIntroduction");
        formatter.display(this.iItemType, "iItemType");
        formatter.display(this.iOriginalItemCount, "iOriginalItemCount");
        formatter.display(this.iDiscountItemCount, "iDiscountItemCount");
        formatter.display(this.lPid, "lPid");
        formatter.display(this.sNick, "sNick");
        formatter.display(this.lRoomId, "lRoomId");
        formatter.display(this.iGameID, "iGameID");
        formatter.display(this.sGameName, "sGameName");
        formatter.display(this.sCoverUrl, "sCoverUrl");
        formatter.display(this.iStatus, "iStatus");
        formatter.display(this.iTotSubLesson, "iTotSubLesson");
        formatter.display(this.iFinishedCount, "iFinishedCount");
        formatter.display(this.iSaleNumber, "iSaleNumber");
        formatter.display(this.vTagIds, "vTagIds");
        formatter.display(this.sAvatar, "sAvatar");
    }

    static {
        // Prototype list with one element so the reader knows the element type.
        cache_vTagIds = new ArrayList<>();
        // Autoboxing turns 0 into an Integer, so the list's single element has the boxed type that
        // vTagIds holds.
        Integer integer = 0;
        cache_vTagIds.add(integer);
    }
}
