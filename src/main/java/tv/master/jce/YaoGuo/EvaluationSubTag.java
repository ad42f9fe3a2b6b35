package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Id and name pair, numbered 0 and 1 in both writeTo and readFrom.
 */
public final class EvaluationSubTag extends JceStruct implements Cloneable {

    public int id = 0;
    public String name = "";

    public String className() {
        return "YaoGuo.EvaluationSubTag";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationSubTag";
    }

    public EvaluationSubTag() {
    }

    public EvaluationSubTag(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        EvaluationSubTag other = (EvaluationSubTag) o;
        return (e.a(this.id, other.id)) && (e.a(this.name, other.name));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The fields are an int and an immutable String, so the shallow copy shares nothing mutable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.id, 0);
        // A null name is left out. id is always written, so number 0 is always present.
        if (this.name != null) {
            _os.c(this.name, 1);
        }
    }

    public void readFrom(c _is) {
        this.id = _is.a(this.id, 0, false);
        this.name = _is.a(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.id, "id");
        _ds.a(this.name, "name");
    }
}
