/*
 * Serializes a UserId plus two ints, iStartIdx and iSize, as a JCE struct with tags 0, 1 and 2.
 * writeTo and readFrom walk the fields in the same tag order and must stay in step. equals
 * requires all three to match through JceUtil, and display lists them in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterInfoListReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetPresenterInfoListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterInfoListReq";
    }

    public UserId tId = null;

    public int iStartIdx = 0;

    public int iSize = 0;

    public GetPresenterInfoListReq() {
    }

    /**
     * Values are stored as given; nothing here checks that iStartIdx or iSize is non-negative.
     */
    public GetPresenterInfoListReq(UserId tId, int iStartIdx, int iSize) {
        this.tId = tId;
        this.iStartIdx = iStartIdx;
        this.iSize = iSize;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIStartIdx() {
        return iStartIdx;
    }

    public void setIStartIdx(int iStartIdx) {
        this.iStartIdx = iStartIdx;
    }

    public int getISize() {
        return iSize;
    }

    public void setISize(int iSize) {
        this.iSize = iSize;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetPresenterInfoListReq t = (GetPresenterInfoListReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(iStartIdx, t.iStartIdx) && JceUtil.equals(iSize, t.iSize));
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
        // Only the object field can be missing from the output; both ints are always written, even
        // when zero, so a default request encodes 0 under tags 1 and 2.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iStartIdx, 1);
        _os.write(iSize, 2);
    }

    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are read as optional; for the ints the current field value is handed in
        // as the fallback, so a struct reused for decoding keeps its old numbers where a tag is
        // absent.
        tId = (UserId) _is.read(cache_tId, 0, false);
        iStartIdx = _is.read(iStartIdx, 1, false);
        iSize = _is.read(iSize, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iStartIdx, "iStartIdx");
        _ds.display(iSize, "iSize");
    }

}
