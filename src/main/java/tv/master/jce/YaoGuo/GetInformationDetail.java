/*
 * Request pairing a UserId at JCE tag 0 with an int iInfoId at tag 1. writeTo writes tId only when
 * it is non-null and iInfoId on every call, and readFrom reads both back in the same tag order as
 * optional fields. If tag 1 is absent, iInfoId keeps its prior value, which is 0 for a new object.
 * The shared static cache_tId only names the struct type for decoding tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetInformationDetail extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    /**
     * Defaults to 0 and is not range-checked; any int passed in is written under tag 1 unchanged.
     */
    public int iInfoId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetInformationDetail";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetInformationDetail";
    }

    public GetInformationDetail() {
    }

    /**
     * Argument order follows the tags: tId for tag 0, iInfoId for tag 1.
     */
    public GetInformationDetail(UserId tId, int iInfoId) {
        this.tId = tId;
        this.iInfoId = iInfoId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIInfoId() {
        return this.iInfoId;
    }

    public void setIInfoId(int iInfoId) {
        this.iInfoId = iInfoId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetInformationDetail t = (GetInformationDetail) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iInfoId, t.iInfoId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // Object.clone gives a shallow copy; iInfoId is copied, tId is shared.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Unconditional write, so an id of 0 is still sent and reads back as 0.
        _os.write(this.iInfoId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Passing the current iInfoId as the fallback keeps it unchanged when the stream lacks tag
        // 1.
        this.iInfoId = _is.read(this.iInfoId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iInfoId, "iInfoId");
    }
}
