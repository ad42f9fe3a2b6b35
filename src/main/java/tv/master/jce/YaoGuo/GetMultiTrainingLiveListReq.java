/*
 * Carries a paged list request made of a user id, a page index and a page size, encoded as JCE
 * tags 0, 1 and 2 in that order. writeTo emits the fields by tag, and readFrom reads them back in
 * the same sequence. The tag numbers are the contract with the decoding side and must match in
 * both methods.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetMultiTrainingLiveListReq extends JceStruct implements Cloneable {
    /**
     * Static template passed to read so that tag 0 is decoded as a UserId. It is shared by all
     * instances.
     */
    static UserId cache_tId = new UserId();
    public int iPageIdx = 0;
    public int iPageSize = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetMultiTrainingLiveListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMultiTrainingLiveListReq";
    }

    public GetMultiTrainingLiveListReq() {
    }

    /**
     * Arguments follow tag order (tId, iPageIdx, iPageSize) rather than the order the fields are
     * declared in.
     */
    public GetMultiTrainingLiveListReq(UserId tId, int iPageIdx, int iPageSize) {
        this.tId = tId;
        this.iPageIdx = iPageIdx;
        this.iPageSize = iPageSize;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIPageIdx() {
        return this.iPageIdx;
    }

    public void setIPageIdx(int iPageIdx) {
        this.iPageIdx = iPageIdx;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetMultiTrainingLiveListReq p = (GetMultiTrainingLiveListReq) o;
        // Equal only when tId, iPageIdx and iPageSize all match.
        if (!JceUtil.equals((Object) this.tId, (Object) p.tId) || !JceUtil.equals(this.iPageIdx, p.iPageIdx) || !JceUtil.equals(this.iPageSize, p.iPageSize)) {
            return false;
        }
        return true;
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
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the output. iPageIdx and iPageSize are always written, with 0
        // when unset.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.iPageIdx, 1);
        _os.write(this.iPageSize, 2);
    }

    /**
     * Each read passes the tag written by writeTo and false as the last argument, which matches
     * tag 0 being optional when writing.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iPageIdx = _is.read(this.iPageIdx, 1, false);
        this.iPageSize = _is.read(this.iPageSize, 2, false);
    }

    /**
     * Displays the fields in tag order through one JceDisplayer at the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.iPageIdx, "iPageIdx");
        _ds.display(this.iPageSize, "iPageSize");
    }
}
