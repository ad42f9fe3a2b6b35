/*
 * Request struct with a single UserId under JCE tag 0, encoded only when it is non-null and
 * decoded as optional. The static cache_tId is shared by all instances and only gives the decoder
 * the struct type to build. display writes the one field under the label tId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetHotTrainingCategoryReq extends JceStruct implements Cloneable {
    /**
     * Static template for decoding tag 0; readFrom assigns the value read from the stream to tId
     * and leaves this object as the template.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetHotTrainingCategoryReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetHotTrainingCategoryReq";
    }

    public GetHotTrainingCategoryReq() {
    }

    public GetHotTrainingCategoryReq(UserId tId) {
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
        return JceUtil.equals(this.tId, ((GetHotTrainingCategoryReq) o).tId);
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
            // Object.clone copies the tId reference, so the clone and the source share one UserId.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // With tId null the stream gets no tag 0 at all, and readFrom on such input sets tId from
        // an absent optional tag.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }
}
