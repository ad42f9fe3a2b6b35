/*
 * Pairs an integer id with a list of integers as a JCE struct under tags 0 and 1. readFrom decodes
 * the list against the static cache_values template. writeTo leaves tag 1 out when values is null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EvaluationAnswer extends JceStruct implements Cloneable {
    /**
     * Holds one Integer 0 because generic element types are erased at runtime, so the stream needs
     * a real element to learn that the list holds Integers.
     */
    static ArrayList<Integer> cache_values;
    public int id = 0;
    public ArrayList<Integer> values = null;

    static {
        cache_values = new ArrayList<>();
        cache_values.add(Integer.valueOf(0));
    }

    public String className() {
        return "YaoGuo.EvaluationAnswer";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationAnswer";
    }

    public EvaluationAnswer() {
    }

    public EvaluationAnswer(int id, ArrayList<Integer> values) {
        this.id = id;
        this.values = values;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<Integer> getValues() {
        return this.values;
    }

    public void setValues(ArrayList<Integer> values) {
        this.values = values;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        EvaluationAnswer t = (EvaluationAnswer) myClass;
        // The argument is cast without a type check, so it must be an EvaluationAnswer; both
        // fields are compared through JceUtil.
        if (!JceUtil.equals(this.id, t.id) || !JceUtil.equals(this.values, t.values)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()  {
        Object o = null;
        try {
            // Shallow copy: the copy and the original share one values list, so adding to one
            // shows in the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.values != null) {
            _os.write(this.values, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        // The raw ArrayList cast is unchecked; the element type comes from the cache_values
        // template.
        this.values = (ArrayList) _is.read((Object) cache_values, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.values, "values");
    }
}
