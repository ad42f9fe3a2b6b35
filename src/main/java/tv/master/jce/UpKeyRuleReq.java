/*
 * Pairs a room id (a long, tag 0) with a list of user-area strings (tag 1) as a JCE struct.
 * writeTo emits the tags in ascending order, and readFrom reads them in the same order, marking
 * both optional. The string list is decoded against a static one-element example list that is
 * built on the first read and shared by every instance. equals compares both fields in turn.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UpKeyRuleReq extends JceStruct implements Cloneable {

    public long lRoomId = 0;
    public ArrayList<String> vUserAreas = null;

    public String className() {
        return "YaoGuo.UpKeyRuleReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UpKeyRuleReq";
    }

    /**
     * Re-applies the field initializers through the setters, leaving lRoomId at 0 and vUserAreas
     * null.
     */
    public UpKeyRuleReq() {
        setLRoomId(this.lRoomId);
        setVUserAreas(this.vUserAreas);
    }

    public UpKeyRuleReq(long lRoomId, ArrayList<String> vUserAreas) {
        setLRoomId(lRoomId);
        setVUserAreas(vUserAreas);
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpKeyRuleReq t = (UpKeyRuleReq) o;
        if (!JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.vUserAreas, t.vUserAreas)) {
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
        _os.write(this.lRoomId, 0);
        // Skipped when null, so the output then carries only tag 0.
        if (this.vUserAreas != null) {
            _os.write(this.vUserAreas, 1);
        }
    }

    /**
     * Its lone empty string only signals the element type, String, to the decoder; it is built
     * once and shared.
     */
    static ArrayList<String> cache_vUserAreas = null;

    public void readFrom(JceInputStream _is) {
        // The room id is read first so that tags are consumed in ascending order, matching
        // writeTo; the current value is the fallback if tag 0 is absent.
        setLRoomId(_is.read(this.lRoomId, 0, false));
        if (cache_vUserAreas == null) {
            cache_vUserAreas = new ArrayList<>();
            cache_vUserAreas.add("");
        }
        setVUserAreas((ArrayList) _is.read(cache_vUserAreas, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.vUserAreas, "vUserAreas");
    }
}
