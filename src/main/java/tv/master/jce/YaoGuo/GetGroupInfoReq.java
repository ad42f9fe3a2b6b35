/*
 * Request pairing a UserId at JCE tag 0 with an int iGroupId at tag 1. writeTo writes tId only
 * when it is non-null but writes iGroupId on every call, and readFrom reads both tags as optional
 * in the same order. When tag 1 is missing, the current iGroupId is kept, which is 0 for a freshly
 * built object. equals compares both fields through JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetGroupInfoReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    /**
     * Defaults to 0 and keeps that value after readFrom whenever tag 1 is absent from the input.
     */
    public int iGroupId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetGroupInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetGroupInfoReq";
    }

    public GetGroupInfoReq() {
    }

    /**
     * Arguments follow tag order: tId for tag 0, then iGroupId for tag 1.
     */
    public GetGroupInfoReq(UserId tId, int iGroupId) {
        this.tId = tId;
        this.iGroupId = iGroupId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIGroupId() {
        return this.iGroupId;
    }

    public void setIGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetGroupInfoReq t = (GetGroupInfoReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iGroupId, t.iGroupId);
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
            // Shallow copy: iGroupId is copied by value while tId still refers to the same UserId.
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
        // Written unconditionally, so a group id of 0 still appears under tag 1.
        _os.write(this.iGroupId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // The current field value is passed as the fallback, so a missing tag 1 leaves iGroupId
        // unchanged instead of resetting it.
        this.iGroupId = _is.read(this.iGroupId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGroupId, "iGroupId");
    }
}
