/*
 * Holds a request pairing a user identity with a lesson number, and converts it to and from the
 * JCE tagged binary form. The UserId goes at tag 0 and iLessonId at tag 1. readFrom reads them
 * back in the same order, decoding the UserId by way of the shared cache_tId template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUidsByLessonReq extends JceStruct implements Cloneable {
    // Prototype instance used by the decoder.
    static UserId cache_tId = new UserId();
    public int iLessonId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetUidsByLessonReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUidsByLessonReq";
    }

    public GetUidsByLessonReq() {
    }

    /**
     * The arguments come in tag order, tId first and then iLessonId, which is not the order in
     * which the fields are declared.
     */
    public GetUidsByLessonReq(UserId tId, int iLessonId) {
        this.tId = tId;
        this.iLessonId = iLessonId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUidsByLessonReq getUidsByLessonReq = (GetUidsByLessonReq) obj;
        if (!JceUtil.equals(this.tId, getUidsByLessonReq.tId) || !JceUtil.equals(this.iLessonId, getUidsByLessonReq.iLessonId)) {
            return false;
        }
        return true;
    }

    /**
     * This is a shallow copy, so the clone points at the same UserId object as the original.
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
        // A null tId writes nothing for tag 0, so the receiver sees that field as absent, while
        // iLessonId is always written.
        if (userId != null) {
            out.write((JceStruct) userId, 0);
        }
        out.write(this.iLessonId, 1);
    }

    public void readFrom(JceInputStream in) {
        // cache_tId tells the stream which struct type to build for tag 0. Because it is static,
        // every instance shares it, so it must not hold per-request data.
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.iLessonId = in.read(this.iLessonId, 1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display((JceStruct) this.tId, "tId");
        formatter.display(this.iLessonId, "iLessonId");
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
