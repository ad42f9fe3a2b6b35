package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals((Object) this.sMD5, (Object) other.sMD5) && JceUtil.equals(this.iSeriesID, other.iSeriesID) && JceUtil.equals((Object) this.vUids, (Object) other.vUids) && JceUtil.equals(this.lCurTime, other.lCurTime) && JceUtil.equals(this.iRefundSubLessonCount, other.iRefundSubLessonCount);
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

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sMD5 != null) {
            _os.write(this.sMD5, 1);
        }
        _os.write(this.iSeriesID, 2);
        if (this.vUids != null) {
            _os.write(this.vUids, 3);
        }
        _os.write(this.lCurTime, 4);
        _os.write(this.iRefundSubLessonCount, 5);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.sMD5 = _is.readString(1, false);
        this.iSeriesID = _is.read(this.iSeriesID, 2, false);
        this.vUids = (ArrayList) _is.read((Object) cache_vUids, 3, false);
        this.lCurTime = _is.read(this.lCurTime, 4, false);
        this.iRefundSubLessonCount = _is.read(this.iRefundSubLessonCount, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sMD5, "sMD5");
        _ds.display(this.iSeriesID, "iSeriesID");
        _ds.display(this.vUids, "vUids");
        _ds.display(this.lCurTime, "lCurTime");
        _ds.display(this.iRefundSubLessonCount, "iRefundSubLessonCount");
    }
}
