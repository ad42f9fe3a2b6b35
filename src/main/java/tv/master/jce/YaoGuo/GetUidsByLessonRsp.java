/*
 * Holds a reply listing user ids, as Long values, for a lesson, and converts it to and from the
 * JCE tagged binary form. iLessonId travels at tag 0 and vUids at tag 1. readFrom relies on the
 * static cache_vUids template to read the list as longs. display and equals cover both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetUidsByLessonRsp extends JceStruct implements Cloneable {
    // Prototype list telling the decoder which element type to read.
    static ArrayList<Long> cache_vUids = new ArrayList<>();
    public int iLessonId = 0;
    /**
     * A null list leaves tag 1 out of the output, while a non-null but empty list is still passed
     * to the stream and written.
     */
    public ArrayList<Long> vUids = null;

    static {
        // The value 0L serves only to mark the element type as Long for decoding, not as data.
        Long l = 0L;
        cache_vUids.add(l);
    }

    public String className() {
        return "YaoGuo.GetUidsByLessonRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUidsByLessonRsp";
    }

    public GetUidsByLessonRsp() {
    }

    public GetUidsByLessonRsp(int iLessonId, ArrayList<Long> vUids) {
        this.iLessonId = iLessonId;
        this.vUids = vUids;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public ArrayList<Long> getVUids() {
        return this.vUids;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    /**
     * Returns false for null. Otherwise both iLessonId and vUids must match under JceUtil.equals,
     * and the check stops at the first field that differs.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUidsByLessonRsp getUidsByLessonRsp = (GetUidsByLessonRsp) obj;
        if (!JceUtil.equals(this.iLessonId, getUidsByLessonRsp.iLessonId) || !JceUtil.equals(this.vUids, getUidsByLessonRsp.vUids)) {
            return false;
        }
        return true;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.iLessonId, 0);
        ArrayList<Long> list = this.vUids;
        if (list != null) {
            out.write((Collection) list, 1);
        }
    }

    public void readFrom(JceInputStream in) {
        this.iLessonId = in.read(this.iLessonId, 0, false);
        // Tags 0 and 1 mirror writeTo, so changing either number breaks decoding of data written
        // with the old numbering.
        this.vUids = (ArrayList) in.read((Object) cache_vUids, 1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.iLessonId, "iLessonId");
        formatter.display((Collection) this.vUids, "vUids");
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
