/*
 * Pairs a room id with a list of user-area strings and converts them to and from the Jce tagged
 * binary format, with lRoomId at tag 0 and vUserAreas at tag 1. A static one-element list of
 * strings serves as the decoding prototype for the list. The static block fills that list when the
 * class is initialised, before any instance can read. Both tags are optional on read.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class UpKeyRuleReq extends JceStruct implements Cloneable {

    /**
     * Shared across all instances; it holds one empty string only to tell the stream that the
     * element type is String.
     */
    static ArrayList<String> cache_vUserAreas = new ArrayList();

    public long lRoomId = 0;

    /**
     * Null until set; writeTo omits tag 1 while it is null.
     */
    public ArrayList<String> vUserAreas = null;

    public UpKeyRuleReq() {
    }

    public UpKeyRuleReq(long lRoomId, ArrayList<String> vUserAreas) {
        this.lRoomId = lRoomId;
        this.vUserAreas = vUserAreas;
    }

    public String className() {
        return "YaoGuo.UpKeyRuleReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UpKeyRuleReq";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public ArrayList<String> getVUserAreas() {
        return this.vUserAreas;
    }

    public void setVUserAreas(ArrayList<String> vUserAreas) {
        this.vUserAreas = vUserAreas;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpKeyRuleReq t = (UpKeyRuleReq) o;
        // Compares the room id first, then the lists through JceUtil.
        return JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals((Object) this.vUserAreas, (Object) t.vUserAreas);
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
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The room id is always written; the list is written only when it is non-null.
        _os.write(this.lRoomId, 0);
        if (this.vUserAreas != null) {
            _os.write((Collection) this.vUserAreas, 1);
        }
    }

    static {
        // This entry exists only to mark the element type for decoding.
        cache_vUserAreas.add("");
    }

    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        // Both tags are optional, and the decoded collection is cast back to ArrayList.
        this.vUserAreas = (ArrayList) _is.read((Object) cache_vUserAreas, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display((Collection) this.vUserAreas, "vUserAreas");
    }
}
