/*
 * Encodes a request carrying a UserId at tag 0 and a list of Long values at tag 1 as a JCE struct.
 * Unlike eager-cache variants, it builds its static decoding prototypes lazily on the first
 * readFrom call, and later reads reuse them. Constructors and readFrom assign through the setters.
 * equals uses a same-class check, so it returns false rather than failing for other types.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchGetPresenterForSubscribeReq extends JceStruct implements Cloneable {
    /**
     * Starts null and is created on the first readFrom. From then on every instance shares it as
     * the tag 0 type template.
     */
    static UserId cache_tId;
    /**
     * Also lazily created in readFrom, where it gets one 0L element so the stream knows tag 1
     * holds Long values.
     */
    static ArrayList<Long> cache_vPid;
    public UserId tId = null;
    public ArrayList<Long> vPid = null;

    public String className() {
        return "YaoGuo.BatchGetPresenterForSubscribeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BatchGetPresenterForSubscribeReq";
    }

    public BatchGetPresenterForSubscribeReq() {
        // Passes the fields' own initial values back to the setters, so both fields stay null
        // after construction.
        setTId(this.tId);
        setVPid(this.vPid);
    }

    public BatchGetPresenterForSubscribeReq(UserId tId, ArrayList<Long> vPid) {
        setTId(tId);
        setVPid(vPid);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Long> getVPid() {
        return this.vPid;
    }

    public void setVPid(ArrayList<Long> vPid) {
        this.vPid = vPid;
    }

    public boolean equals(Object obj) {
        // Identity shortcut: the same instance is equal without comparing fields.
        if (this == obj) {
            return true;
        }
        // getClass equality rejects subclasses and unrelated types before the cast below, so a
        // foreign object returns false.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BatchGetPresenterForSubscribeReq other = (BatchGetPresenterForSubscribeReq) obj;
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals((Object) this.vPid, (Object) other.vPid)) {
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
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.vPid != null) {
            _os.write(this.vPid, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Lazy setup: the first call allocates the prototype, and later calls skip this block and
        // reuse the same object.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // The list and its 0L element are created together, so any non-null cache already holds
        // the element the decoder needs.
        if (cache_vPid == null) {
            cache_vPid = new ArrayList<>();
            cache_vPid.add(0L);
        }
        // Tag 1 matches writeTo, and false makes vPid optional on input.
        setVPid((ArrayList) _is.read((Object) cache_vPid, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vPid, "vPid");
    }
}
