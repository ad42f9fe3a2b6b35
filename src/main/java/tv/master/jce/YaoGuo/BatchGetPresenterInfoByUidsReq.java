/*
 * Encodes a request holding a UserId at tag 0 and a list of Long ids at tag 1 as a JCE struct.
 * Both static prototypes are built at class load: a blank UserId, and a list that the static block
 * seeds with one 0L. writeTo and readFrom use the same tag numbers in the same order. equals and
 * display cover both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchGetPresenterInfoByUidsReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and passed to the stream as a template only. It tells readFrom to
     * decode tag 0 as a UserId.
     */
    static UserId cache_tId = new UserId();
    /**
     * Receives one 0L in the static block. That element marks the element type of tag 1 as Long.
     */
    static ArrayList<Long> cache_vPids = new ArrayList<>();
    public UserId tId = null;
    public ArrayList<Long> vPids = null;

    public String className() {
        return "YaoGuo.BatchGetPresenterInfoByUidsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BatchGetPresenterInfoByUidsReq";
    }

    public BatchGetPresenterInfoByUidsReq() {
    }

    public BatchGetPresenterInfoByUidsReq(UserId tId, ArrayList<Long> vPids) {
        this.tId = tId;
        this.vPids = vPids;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Long> getVPids() {
        return this.vPids;
    }

    public void setVPids(ArrayList<Long> vPids) {
        this.vPids = vPids;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        BatchGetPresenterInfoByUidsReq other = (BatchGetPresenterInfoByUidsReq) obj;
        // True only when both tId and vPids match under JceUtil.equals. A null on both sides
        // counts as a match.
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals((Object) this.vPids, (Object) other.vPids)) {
            return true;
        }
        return false;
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
        // Each field is written only when set, in tag order 0 then 1. Null fields leave their tags
        // out of the stream.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.vPids != null) {
            _os.write(this.vPids, 1);
        }
    }

    static {
        // Executes after the field initializers in textual order, so cache_vPids exists before the
        // 0L is added.
        Long l = 0L;
        cache_vPids.add(l);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Tag 1 must agree with writeTo. Both reads are optional, so a stream holding only one tag
        // still decodes.
        this.vPids = (ArrayList) _is.read((Object) cache_vPids, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vPids, "vPids");
    }
}
