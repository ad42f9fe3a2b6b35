/*
 * Carries a single UserId, tId, as tag 0 of a request for training info. writeTo omits the tag
 * while tId is null, and readFrom decodes it as optional, using the static cacheTId instance as
 * the sample for the nested struct.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetTrainingInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared sample instance that readFrom passes to the stream; it is created once per class
     * load.
     */
    static UserId cacheTId = new UserId();
    public UserId tId = null;

    public GetTrainingInfoReq() {
    }

    public GetTrainingInfoReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "YaoGuo.GetTrainingInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetTrainingInfoReq";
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
        // A null argument gives false; otherwise equality depends only on tId, compared through
        // JceUtil.equals.
        return JceUtil.equals(this.tId, ((GetTrainingInfoReq) o).tId);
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
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cacheTId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
