/*
 * Carries a request to change a series as a JCE struct: a UserId, a series id and name, a game id,
 * an introduction, a cover URL and a list of tag ids. writeTo writes the seven fields under tags 0
 * to 6, and readFrom reads the same tags. The static cache_ objects give readFrom samples of the
 * UserId type and the list element type. equals compares all seven fields, and display prints them
 * by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ChangeSeriesReq extends JceStruct implements Cloneable {
    /**
     * Static template UserId for tag 0, shared by every instance and every read.
     */
    static UserId cache_tId = new UserId();
    /**
     * Sample list for tag 6; the static block adds one Integer so the element type can be seen.
     */
    static ArrayList<Integer> cache_vTagIds = new ArrayList();
    public UserId tId = null;
    public int iSeriesID = 0;
    public String sSeriesName = "";
    public int iGameID = 0;
    public String sIntroduction = "";
    public String sCoverUrl = "";
    /**
     * Starts null, so tag 6 is skipped by writeTo until a list is set.
     */
    public ArrayList<Integer> vTagIds = null;

    static {
        // The single 0 exists so the sample list has an element to show its type.
        cache_vTagIds.add(Integer.valueOf(0));
    }

    public String className() {
        return "YaoGuo.ChangeSeriesReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ChangeSeriesReq";
    }

    public ChangeSeriesReq() {
    }

    /**
     * Stores the arguments by reference, so later changes to the caller's list also change this
     * request.
     */
    public ChangeSeriesReq(UserId tId, int iSeriesID, String sSeriesName, int iGameID, String sIntroduction, String sCoverUrl, ArrayList<Integer> vTagIds) {
        this.tId = tId;
        this.iSeriesID = iSeriesID;
        this.sSeriesName = sSeriesName;
        this.iGameID = iGameID;
        this.sIntroduction = sIntroduction;
        this.sCoverUrl = sCoverUrl;
        this.vTagIds = vTagIds;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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

    public int getIGameID() {
        return this.iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public String getSIntroduction() {
        return this.sIntroduction;
    }

    public void setSIntroduction(String sIntroduction) {
        this.sIntroduction = sIntroduction;
    }

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public ArrayList<Integer> getVTagIds() {
        return this.vTagIds;
    }

    public void setVTagIds(ArrayList<Integer> vTagIds) {
        this.vTagIds = vTagIds;
    }

    /**
     * Returns false for a null argument, and true only when all seven fields match.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChangeSeriesReq tmp = (ChangeSeriesReq) o;
        if (JceUtil.equals(this.tId, tmp.tId) && JceUtil.equals(this.iSeriesID, tmp.iSeriesID) && JceUtil.equals((Object) this.sSeriesName, (Object) tmp.sSeriesName) && JceUtil.equals(this.iGameID, tmp.iGameID) && JceUtil.equals((Object) this.sIntroduction, (Object) tmp.sIntroduction) && JceUtil.equals((Object) this.sCoverUrl, (Object) tmp.sCoverUrl) && JceUtil.equals((Object) this.vTagIds, (Object) tmp.vTagIds)) {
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

    /**
     * The copy is shallow, so it shares the same UserId object and tag list with the original.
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
     * Only iSeriesID and iGameID are written on every call; the rest are written only when
     * non-null. For example, a default instance writes tags 1 to 5 (the three strings default to
     * "") and omits tag 0 (null tId) and tag 6 (null vTagIds).
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iSeriesID, 1);
        if (this.sSeriesName != null) {
            _os.write(this.sSeriesName, 2);
        }
        _os.write(this.iGameID, 3);
        if (this.sIntroduction != null) {
            _os.write(this.sIntroduction, 4);
        }
        if (this.sCoverUrl != null) {
            _os.write(this.sCoverUrl, 5);
        }
        if (this.vTagIds != null) {
            _os.write(this.vTagIds, 6);
        }
    }

    /**
     * Every read passes required=false. The two ints use their current values as the defaults
     * returned when a tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iSeriesID = _is.read(this.iSeriesID, 1, false);
        this.sSeriesName = _is.readString(2, false);
        this.iGameID = _is.read(this.iGameID, 3, false);
        this.sIntroduction = _is.readString(4, false);
        this.sCoverUrl = _is.readString(5, false);
        // Reading against the shared sample list tells the stream to decode Integer elements; the
        // raw result is cast to ArrayList.
        this.vTagIds = (ArrayList) _is.read((Object) cache_vTagIds, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iSeriesID, "iSeriesID");
        _ds.display(this.sSeriesName, "sSeriesName");
        _ds.display(this.iGameID, "iGameID");
        _ds.display(this.sIntroduction, "sIntroduction");
        _ds.display(this.sCoverUrl, "sCoverUrl");
        _ds.display(this.vTagIds, "vTagIds");
    }
}
