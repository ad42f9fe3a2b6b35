/*
 * Response carrying one boolean, evaluated, at JCE tag 0; writeTo writes it, readFrom restores it
 * and display prints it.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetEvaluationStatusRsp extends JceStruct implements Cloneable {
    /**
     * Starts true, so a freshly built response reports evaluated unless the sender or a setter
     * changes it.
     */
    public boolean evaluated = true;

    public String className() {
        return "YaoGuo.GetEvaluationStatusRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetEvaluationStatusRsp";
    }

    public GetEvaluationStatusRsp() {
    }

    public GetEvaluationStatusRsp(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public boolean getEvaluated() {
        return this.evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.evaluated, ((GetEvaluationStatusRsp) o).evaluated);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A boolean has no null state, so tag 0 is always written.
        _os.write(this.evaluated, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is the fallback, so a stream without tag 0 leaves evaluated at true on
        // a new object.
        this.evaluated = _is.read(this.evaluated, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.evaluated, "evaluated");
    }
}
