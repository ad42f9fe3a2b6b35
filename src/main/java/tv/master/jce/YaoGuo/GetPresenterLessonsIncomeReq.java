/*
 * Carries a UserId and two ints, iBeginIdx and iRecordCount, as a JCE struct under tags 0, 1 and
 * 2. writeTo and readFrom visit the fields in the same tag order and must be kept in step when
 * fields change. equals compares all three via JceUtil, and display prints them with their names.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterLessonsIncomeReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetPresenterLessonsIncomeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterLessonsIncomeReq";
    }

    public UserId tId = null;

    public int iBeginIdx = 0;

    public int iRecordCount = 0;

    public GetPresenterLessonsIncomeReq() {
    }

    /**
     * No range check is made; for example, a negative iBeginIdx or a zero iRecordCount is stored
     * and serialized unchanged.
     */
    public GetPresenterLessonsIncomeReq(UserId tId, int iBeginIdx, int iRecordCount) {
        this.tId = tId;
        this.iBeginIdx = iBeginIdx;
        this.iRecordCount = iRecordCount;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIBeginIdx() {
        return iBeginIdx;
    }

    public void setIBeginIdx(int iBeginIdx) {
        this.iBeginIdx = iBeginIdx;
    }

    public int getIRecordCount() {
        return iRecordCount;
    }

    public void setIRecordCount(int iRecordCount) {
        this.iRecordCount = iRecordCount;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetPresenterLessonsIncomeReq t = (GetPresenterLessonsIncomeReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(iBeginIdx, t.iBeginIdx) && JceUtil.equals(iRecordCount, t.iRecordCount));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is omitted from the stream, while the two ints are always written, so new
        // GetPresenterLessonsIncomeReq() encodes only tags 1 and 2, both 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iBeginIdx, 1);
        _os.write(iRecordCount, 2);
    }

    /**
     * Static UserId prototype that tells the stream which type to build for tag 0; it is shared by
     * every instance.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        // All tags are optional; an absent int tag leaves the field at the value passed in.
        tId = (UserId) _is.read(cache_tId, 0, false);
        iBeginIdx = _is.read(iBeginIdx, 1, false);
        iRecordCount = _is.read(iRecordCount, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iBeginIdx, "iBeginIdx");
        _ds.display(iRecordCount, "iRecordCount");
    }

}
