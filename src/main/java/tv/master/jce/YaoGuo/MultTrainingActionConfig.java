/*
 * Wraps a single action id in a JCE struct: writeTo puts it under tag 0 and readFrom treats tag 0
 * as required. equals compares just that id, and hashCode returns 0 for every instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingActionConfig extends JceStruct implements Cloneable {
    public int actionId = 0;

    public String className() {
        return "YaoGuo.MultTrainingActionConfig";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingActionConfig";
    }

    public MultTrainingActionConfig() {
    }

    public MultTrainingActionConfig(int actionId) {
        this.actionId = actionId;
    }

    public int getActionId() {
        return this.actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Casts any non-null argument to this type and compares only actionId.
        return JceUtil.equals(this.actionId, ((MultTrainingActionConfig) o).actionId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy through Object.clone; with one int field, the copy shares nothing with
            // the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.actionId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is marked required, unlike in MultTrainingAction, so a stream without it makes the
        // read fail instead of keeping the current id.
        this.actionId = _is.read(this.actionId, 0, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.actionId, "actionId");
    }
}
