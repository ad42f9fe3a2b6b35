/*
 * Holds a room id and an int result as a two-field JCE struct. writeTo always emits both, lRoomId
 * as tag 0 and iResult as tag 1, and readFrom decodes the same tags in the same order. Neither
 * field can be null, so neither side has a null check, and each read falls back to the field's
 * current value. equals compares both fields, and display prints both with their names.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpKeyRuleRsp extends JceStruct implements Cloneable {

    public long lRoomId = 0;
    public int iResult = 0;

    public String className() {
        return "YaoGuo.UpKeyRuleRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.UpKeyRuleRsp";
    }

    public UpKeyRuleRsp() {
        setLRoomId(this.lRoomId);
        setIResult(this.iResult);
    }

    /**
     * Values are stored as given; no range check is applied to either argument.
     */
    public UpKeyRuleRsp(long lRoomId, int iResult) {
        setLRoomId(lRoomId);
        setIResult(iResult);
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpKeyRuleRsp t = (UpKeyRuleRsp) o;
        if (!JceUtil.equals(this.lRoomId, t.lRoomId) || !JceUtil.equals(this.iResult, t.iResult)) {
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

    /**
     * Returns null rather than throwing if the superclass refuses to clone. With assertions
     * enabled, that path fails the assert first.
     */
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
        _os.write(this.iResult, 1);
    }

    /**
     * Passing the fields themselves as defaults means a missing tag keeps the current value, which
     * is 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setIResult(_is.read(this.iResult, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iResult, "iResult");
    }
}
