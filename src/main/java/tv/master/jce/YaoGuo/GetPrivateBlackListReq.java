/*
 * Request struct whose only content is a UserId under tag 0. writeTo emits it only when it is
 * non-null, and readFrom decodes it with the static cache_tId sample. equals compares tId through
 * JceUtil, and hashCode returns 0 for every instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPrivateBlackListReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId;

    public GetPrivateBlackListReq() {
        this.tId = null;
    }

    /**
     * Stores the caller's UserId reference as is. A null is allowed, and then writeTo writes
     * nothing.
     */
    public GetPrivateBlackListReq(UserId tId) {
        this.tId = null;
        this.tId = tId;
    }

    public String className() {
        return "YaoGuo.GetPrivateBlackListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPrivateBlackListReq";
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
        return JceUtil.equals(this.tId, ((GetPrivateBlackListReq) o).tId);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
    }

    /**
     * Tag 0 is not required, and the stream's result replaces tId.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    /**
     * Prints tId at the given indent level, labelled with its field name.
     */
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.tId, "tId");
    }
}
