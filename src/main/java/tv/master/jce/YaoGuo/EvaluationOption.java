package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Element type of EvaluationMotion.options, with fields at tags 0 to 2.
 */
public final class EvaluationOption extends JceStruct implements Cloneable {
    public int id = 0;
    public String title = "";
    /**
     * Defaults to true, unlike the zero and empty defaults elsewhere. A fresh instance therefore
     * compares unequal to one built with exclusive set to false.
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
        EvaluationOption t = (EvaluationOption) myClass;
        if (!e.a(this.id, t.id) || !e.a(this.title, t.title) || !e.a(this.exclusive, t.exclusive)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.id, 0);
        if (this.title != null) {
            _os.c(this.title, 1);
        }
        // Written even when false, because primitives are never skipped.
        _os.a(this.exclusive, 2);
    }

    public void readFrom(c _is) {
        this.id = _is.a(this.id, 0, false);
        this.title = _is.a(1, false);
        // The current value, true on a new instance, is passed to the reader along with tag 2.
        this.exclusive = _is.a(this.exclusive, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.id, "id");
        _ds.a(this.title, "title");
        _ds.a(this.exclusive, "exclusive");
    }
}
