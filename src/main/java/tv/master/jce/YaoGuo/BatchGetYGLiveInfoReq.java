/*
 * Wraps a list of Long user ids as a JCE struct at tag 0. The list is written only when non-null.
 * It is read back through a static prototype list seeded with a single 0L, which marks its element
 * type. equals compares only the list, hashCode is constant, and display prints the list under the
 * name vUids.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchGetYGLiveInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared type template for decoding tag 0. After the static block runs it holds exactly one
     * 0L.
     */
    static ArrayList<Long> cache_vUids = new ArrayList<>();
    public ArrayList<Long> vUids = null;

    public String className() {
        return "YaoGuo.BatchGetYGLiveInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BatchGetYGLiveInfoReq";
    }

    public BatchGetYGLiveInfoReq() {
    }

    public BatchGetYGLiveInfoReq(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public ArrayList<Long> getVUids() {
        return this.vUids;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public boolean equals(Object obj) {
        return obj != null && JceUtil.equals((Object) this.vUids, (Object) ((BatchGetYGLiveInfoReq) obj).vUids);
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
        if (this.vUids != null) {
            // A null list produces no bytes for tag 0.
            _os.write(this.vUids, 0);
        }
    }

    static {
        // Static initializers run in textual order, so the list exists before this boxed 0L is
        // added to it.
        Long l = 0L;
        cache_vUids.add(l);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 matches writeTo. The read is optional, and the cast assumes the prototype made the
        // stream return a list of Long.
        this.vUids = (ArrayList) _is.read((Object) cache_vUids, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vUids, "vUids");
    }
}
