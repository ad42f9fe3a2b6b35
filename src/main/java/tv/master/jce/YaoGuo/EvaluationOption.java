/*
 * Represents one choice with an id, a title and an exclusive flag, as a JCE struct under tags 0 to
 * 2; EvaluationMotion holds lists of it. On write only title can be left out, and only when it is
 * null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EvaluationOption extends JceStruct implements Cloneable {
    public int id = 0;
    public String title = "";
    /**
     * Defaults to true, unlike the zero or empty defaults of the other fields. The default
     * constructor, which EvaluationMotion's list template uses, therefore yields true.
     */
    public boolean exclusive = true;

    public String className() {
        return "YaoGuo.EvaluationOption";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationOption";
    }

    public EvaluationOption() {
    }

    public EvaluationOption(int id, String title, boolean exclusive) {
        this.id = id;
        this.title = title;
        this.exclusive = exclusive;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getExclusive() {
        return this.exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        // The argument is cast without a type check, so it must be an EvaluationOption.
        EvaluationOption t = (EvaluationOption) myClass;
        if (!JceUtil.equals(this.id, t.id) || !JceUtil.equals(this.title, t.title) || !JceUtil.equals(this.exclusive, t.exclusive)) {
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
            // Shallow copy that shares the title String.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        // Written whatever its value, so both true and false reach the output.
        _os.write(this.exclusive, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.title = _is.readString(1, false);
        // The current value is passed as the default, so an absent tag 2 leaves exclusive
        // unchanged.
        this.exclusive = _is.read(this.exclusive, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.title, "title");
        _ds.display(this.exclusive, "exclusive");
    }
}
