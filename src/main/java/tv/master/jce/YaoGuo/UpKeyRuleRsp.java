/*
 * Carries a room id and an integer result and converts them to and from the Jce tagged binary
 * format at tags 0 and 1. writeTo always emits both fields, and readFrom treats both as optional.
 * equals, clone and display cover the same two fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpKeyRuleRsp extends JceStruct implements Cloneable {

    public long lRoomId = 0;

    /**
     * Tag 1; it defaults to 0 on a fresh instance.
     */
    public int iResult = 0;

    public UpKeyRuleRsp() {
    }

    public UpKeyRuleRsp(long lRoomId, int iResult) {
        this.lRoomId = lRoomId;
        this.iResult = iResult;
    }

    public String className() {
        return "YaoGuo.UpKeyRuleRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UpKeyRuleRsp";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIResult() {
        return this.iResult;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpKeyRuleRsp t = (UpKeyRuleRsp) o;
        // Two responses match only when both the room id and the result match.
        return JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.iResult, t.iResult);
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
        _os.write(this.lRoomId, 0);
        // Tags are written in ascending order, 0 and then 1, which is the order readFrom reads
        // them.
        _os.write(this.iResult, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Each read gets the current value as its fallback, so absent tags leave the fields as
        // they were.
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.iResult = _is.read(this.iResult, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iResult, "iResult");
    }
}
