package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with a series id and an MD5 string. Wire numbers are tId 0, iSeriesID 1 and sMD5 2,
 * independent of declaration order.
 */
public final class SetNoLongerUpdatedReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public int iSeriesID = 0;
    /**
     * Defaults to the empty string. A null set through the setter or the constructor makes writeTo
     * omit tag 2.
     */
    public String sMD5 = "";
    public UserId tId = null;

    public String className() {
        return "YaoGuo.SetNoLongerUpdatedReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetNoLongerUpdatedReq";
    }

    public SetNoLongerUpdatedReq() {
    }

    public SetNoLongerUpdatedReq(UserId tId, int iSeriesID, String sMD5) {
        this.tId = tId;
        this.iSeriesID = iSeriesID;
        this.sMD5 = sMD5;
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

    public String getSMD5() {
        return this.sMD5;
    }

    public void setSMD5(String sMD5) {
        this.sMD5 = sMD5;
    }

    public boolean equals(Object o) {
        return o != null && e.a((Object) this.tId, (Object) ((SetNoLongerUpdatedReq) o).tId) && e.a(this.iSeriesID, ((SetNoLongerUpdatedReq) o).iSeriesID) && e.a((Object) this.sMD5, (Object) ((SetNoLongerUpdatedReq) o).sMD5);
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
     * This is a shallow copy, so tId is shared with the original. sMD5 is shared too, but strings
     * are immutable, so neither copy can change it for the other.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return o;
        }
    }

    public void writeTo(d _os) {
        // Null references are skipped rather than written. iSeriesID is always written.
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.iSeriesID, 1);
        if (this.sMD5 != null) {
            _os.c(this.sMD5, 2);
        }
    }

    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.iSeriesID = _is.a(this.iSeriesID, 1, false);
        this.sMD5 = _is.a(2, false);
    }

    public void display(StringBuilder sb, int level) {
        b _ds = new b(sb, level);
        _ds.a(this.tId, "tId");
        _ds.a(this.iSeriesID, "iSeriesID");
        _ds.a(this.sMD5, "sMD5");
    }
}
