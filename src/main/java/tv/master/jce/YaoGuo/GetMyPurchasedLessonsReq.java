/*
 * Carries a request that holds only a user id, encoded as one JCE struct at tag 0. writeTo omits
 * it when null, and readFrom decodes tag 0 against the static cache_tId template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetMyPurchasedLessonsReq extends JceStruct implements Cloneable {
    /**
     * Static template passed to read so tag 0 is decoded as a UserId. It is shared by every
     * instance.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetMyPurchasedLessonsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMyPurchasedLessonsReq";
    }

    public GetMyPurchasedLessonsReq() {
    }

    public GetMyPurchasedLessonsReq(UserId tId) {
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
        if (!JceUtil.equals((Object) this.tId, (Object) ((GetMyPurchasedLessonsReq) o).tId)) {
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
        // With a null tId nothing is written, so the encoded struct has no fields at all.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Passes false as the last argument, which matches writeTo being able to omit tag 0.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.tId, "tId");
    }
}
