/*
 * Request struct that carries only a tId and moves it through JCE at tag 0. writeTo leaves the tag
 * out when tId is null, and readFrom does not require it, so a message with no fields is accepted
 * in both directions. clone uses Object.clone, giving a shallow copy that shares the same tId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetMUserExtInfoReq extends JceStruct implements Cloneable{
    /**
     * Static template the input stream uses to know that tag 0 decodes as a UserId.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public GetMUserExtInfoReq() {
    }
    public GetMUserExtInfoReq(UserId tId) {
        this.tId = tId;
    }
    public String className() {
        return "YaoGuo.GetMUserExtInfoReq";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMUserExtInfoReq";
    }
    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetMUserExtInfoReq tmp = (GetMUserExtInfoReq) o;
        // Equality rests solely on tId, compared through JceUtil.
        return JceUtil.equals(this.tId, tmp.tId);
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
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct)tId, 0);
        }
    }
    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) (_is.read(cache_tId, 0, false));
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(tId, "tId");
    }

}
