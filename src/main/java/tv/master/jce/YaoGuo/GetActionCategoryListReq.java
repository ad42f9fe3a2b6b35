/*
 * Wraps a single optional UserId at tag 0 as a JCE struct, the request for the action category
 * list. writeTo omits the tag when tId is null. readFrom decodes it against a shared static UserId
 * template, so it does not depend on tId already being set.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetActionCategoryListReq extends JceStruct implements Cloneable {
    /**
     * Static prototype that tells the stream which struct type tag 0 holds. It is shared by every
     * instance.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetActionCategoryListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetActionCategoryListReq";
    }

    public GetActionCategoryListReq() {
    }

    public GetActionCategoryListReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The only field, so equality is decided by the UserId comparison alone.
        return JceUtil.equals((Object) this.tId, (Object) ((GetActionCategoryListReq) o).tId);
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
     * Shallow copy through Object.clone: the copy points at the same UserId as the original.
     */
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
            _os.write((JceStruct) this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.tId, "tId");
    }
}
