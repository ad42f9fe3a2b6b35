package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Response listing user ids for one lesson, with iLessonId under number 0 and vUids under number
 * 1. The numbers are matched between writeTo and readFrom.
 */
public final class GetUidsByLessonRsp extends JceStruct implements Cloneable {
    // Prototype list telling the decoder which element type to read.
    static ArrayList<Long> cache_vUids = new ArrayList<>();
    public int iLessonId = 0;
    public ArrayList<Long> vUids = null;

    static {
        // The static block runs once at class initialisation, so every readFrom uses this same
        // one-element list.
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

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUidsByLessonRsp getUidsByLessonRsp = (GetUidsByLessonRsp) obj;
        if (!e.a(this.iLessonId, getUidsByLessonRsp.iLessonId) || !e.a(this.vUids, getUidsByLessonRsp.vUids)) {
            return false;
        }
        return true;
    }

    /**
     * Cloneable is implemented, so the catch is not expected to run. With assertions off the
     * result would be null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public void writeTo(d out) {
        out.a(this.iLessonId, 0);
        ArrayList<Long> list = this.vUids;
        // A null vUids is left out, and only iLessonId is written.
        if (list != null) {
            out.a((Collection) list, 1);
        }
    }

    public void readFrom(c in) {
        this.iLessonId = in.a(this.iLessonId, 0, false);
        this.vUids = (ArrayList) in.a((Object) cache_vUids, 1, false);
    }

    public void display(StringBuilder builder, int level) {
        b formatter = new b(builder, level);
        formatter.a(this.iLessonId, "iLessonId");
        formatter.a((Collection) this.vUids, "vUids");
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
