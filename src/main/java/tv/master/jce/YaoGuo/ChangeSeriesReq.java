package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Seven fields, numbered 0 to 6 in declaration order. The id fields use "ID", so the accessors are
 * getISeriesID and getIGameID, unlike the "Id" spelling in ChangeLessonInfoReq.
 */
public final class ChangeSeriesReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and passed to readFrom for number 0 on each call, so it must stay
     * unmodified.
     */
    static UserId cache_tId = new UserId();
    /**
     * Shared across readFrom calls for number 6. The static block gives it exactly one element,
     * Integer 0.
     */
    static ArrayList<Integer> cache_vTagIds = new ArrayList();
    public UserId tId = null;
    public int iSeriesID = 0;
    public String sSeriesName = "";
    public int iGameID = 0;
    public String sIntroduction = "";
    public String sCoverUrl = "";
    /**
     * tId and vTagIds start null, so writeTo leaves numbers 0 and 6 out until they are set.
     */
    public ArrayList<Integer> vTagIds = null;

    static {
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
     * Stores every argument as given. The tag list is kept by reference, not copied.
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChangeSeriesReq tmp = (ChangeSeriesReq) o;
        // Compares all seven fields; a null argument gives false.
        if (e.a(this.tId, tmp.tId) && e.a(this.iSeriesID, tmp.iSeriesID) && e.a((Object) this.sSeriesName, (Object) tmp.sSeriesName) && e.a(this.iGameID, tmp.iGameID) && e.a((Object) this.sIntroduction, (Object) tmp.sIntroduction) && e.a((Object) this.sCoverUrl, (Object) tmp.sCoverUrl) && e.a((Object) this.vTagIds, (Object) tmp.vTagIds)) {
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
     * Numbers 0, 2, 4, 5 and 6 are skipped when null. Only iSeriesID and iGameID are always
     * written.
     */
    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.iSeriesID, 1);
        if (this.sSeriesName != null) {
            _os.c(this.sSeriesName, 2);
        }
        _os.a(this.iGameID, 3);
        if (this.sIntroduction != null) {
            _os.c(this.sIntroduction, 4);
        }
        if (this.sCoverUrl != null) {
            _os.c(this.sCoverUrl, 5);
        }
        if (this.vTagIds != null) {
            _os.a(this.vTagIds, 6);
        }
    }

    /**
     * Reads in the same order and under the same numbers as writeTo, passing the shared caches for
     * numbers 0 and 6.
     */
    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.iSeriesID = _is.a(this.iSeriesID, 1, false);
        this.sSeriesName = _is.a(2, false);
        this.iGameID = _is.a(this.iGameID, 3, false);
        this.sIntroduction = _is.a(4, false);
        this.sCoverUrl = _is.a(5, false);
        this.vTagIds = (ArrayList) _is.a((Object) cache_vTagIds, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.iSeriesID, "iSeriesID");
        _ds.a(this.sSeriesName, "sSeriesName");
        _ds.a(this.iGameID, "iGameID");
        _ds.a(this.sIntroduction, "sIntroduction");
        _ds.a(this.sCoverUrl, "sCoverUrl");
        _ds.a(this.vTagIds, "vTagIds");
    }
}
