/*
 * Holds a request carrying only a user identity, and converts it to and from the JCE tagged binary
 * form with the UserId at tag 0. readFrom uses the static cache_tId template to know which struct
 * type to decode.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUserLatelyTrainingReq extends JceStruct implements Cloneable {
    // Prototype instance used by the decoder.
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetUserLatelyTrainingReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserLatelyTrainingReq";
    }

    public GetUserLatelyTrainingReq() {
    }

    public GetUserLatelyTrainingReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns false for null. Otherwise equality rests solely on tId, compared with
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetUserLatelyTrainingReq) obj).tId);
    }

    /**
     * The shallow clone shares its tId object with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream out) {
        UserId userId = this.tId;
        // When tId is null, writeTo emits nothing at all, so the encoded request is empty.
        if (userId != null) {
            out.write((JceStruct) userId, 0);
        }
    }

    public void readFrom(JceInputStream in) {
        this.tId = (UserId) in.read(cache_tId, 0, false);
    }

    public void display(StringBuilder builder, int level) {
        // Renders tId under the label "tId" at the given indent level.
        new JceDisplayer(builder, level).display((JceStruct) this.tId, "tId");
    }

    // No key fields are defined for this struct, so no hash is available.
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
