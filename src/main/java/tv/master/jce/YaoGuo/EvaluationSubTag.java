/*
 * Names a sub-tag by an int id and a string name, encoded under Jce tags 0 and 1.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
        return (JceUtil.equals(this.id, other.id)) && (JceUtil.equals(this.name, other.name));
    }

    /**
     * Returns 0 for every instance after printing a self-thrown exception's stack trace, so equal
     * sub-tags share a hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy; the clone shares the same name String, which cannot be changed in place.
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

    /**
     * id is always written; a null name is left out, so tag 1 is then absent on the wire.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
    }

    /**
     * A missing tag 0 leaves id at its current value, 0 for a fresh object.
     */
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
    }

    /**
     * Appends id and name by name at the given indent.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
    }
}
