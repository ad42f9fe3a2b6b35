package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

public final class RefundForSeriesByAdminReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    static ArrayList<Long> cache_vUids = new ArrayList<>();
    public UserId tId = null;
    public String sMD5 = "";
    public int iSeriesID = 0;
    public ArrayList<Long> vUids = null;
    public long lCurTime = 0;
    public int iRefundSubLessonCount = 0;

    static {
        cache_vUids.add(0L);
    }

    public String className() {
        return "YaoGuo.RefundForSeriesByAdminReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RefundForSeriesByAdminReq";
    }

    public RefundForSeriesByAdminReq() {
    }

    public RefundForSeriesByAdminReq(UserId tId, String sMD5, int iSeriesID, ArrayList<Long> vUids, long lCurTime, int iRefundSubLessonCount) {
        this.tId = tId;
        this.sMD5 = sMD5;
        this.iSeriesID = iSeriesID;
        this.vUids = vUids;
        this.lCurTime = lCurTime;
        this.iRefundSubLessonCount = iRefundSubLessonCount;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSMD5() {
        return this.sMD5;
    }

    public void setSMD5(String sMD5) {
        this.sMD5 = sMD5;
    }

    public int getISeriesID() {
        return this.iSeriesID;
    }

    public void setISeriesID(int iSeriesID) {
        this.iSeriesID = iSeriesID;
    }

    public ArrayList<Long> getVUids() {
        return this.vUids;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public long getLCurTime() {
        return this.lCurTime;
    }

    public void setLCurTime(long lCurTime) {
        this.lCurTime = lCurTime;
    }

    public int getIRefundSubLessonCount() {
        return this.iRefundSubLessonCount;
    }

    public void setIRefundSubLessonCount(int iRefundSubLessonCount) {
        this.iRefundSubLessonCount = iRefundSubLessonCount;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RefundForSeriesByAdminReq other = (RefundForSeriesByAdminReq) o;
        return e.a(this.tId, other.tId) && e.a((Object) this.sMD5, (Object) other.sMD5) && e.a(this.iSeriesID, other.iSeriesID) && e.a((Object) this.vUids, (Object) other.vUids) && e.a(this.lCurTime, other.lCurTime) && e.a(this.iRefundSubLessonCount, other.iRefundSubLessonCount);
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        if (this.sMD5 != null) {
            _os.c(this.sMD5, 1);
        }
        _os.a(this.iSeriesID, 2);
        if (this.vUids != null) {
            _os.a(this.vUids, 3);
        }
        _os.a(this.lCurTime, 4);
        _os.a(this.iRefundSubLessonCount, 5);
    }

    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.sMD5 = _is.a(1, false);
        this.iSeriesID = _is.a(this.iSeriesID, 2, false);
        this.vUids = (ArrayList) _is.a((Object) cache_vUids, 3, false);
        this.lCurTime = _is.a(this.lCurTime, 4, false);
        this.iRefundSubLessonCount = _is.a(this.iRefundSubLessonCount, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.sMD5, "sMD5");
        _ds.a(this.iSeriesID, "iSeriesID");
        _ds.a(this.vUids, "vUids");
        _ds.a(this.lCurTime, "lCurTime");
        _ds.a(this.iRefundSubLessonCount, "iRefundSubLessonCount");
    }
}
