package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Struct holding id, name and a list of EvaluationSubTag at tags 0 to 2.
 */
public final class EvaluationParentTag extends JceStruct implements Cloneable {
    /**
     * One default EvaluationSubTag gives the reader the element type for tag 2. It is shared by
     * every read and must not be changed.
     */
    static ArrayList<EvaluationSubTag> cache_subTags;
    public int id = 0;
    public String name = "";
    public ArrayList<EvaluationSubTag> subTags = null;

    static {
        cache_subTags = new ArrayList<>();
        cache_subTags.add(new EvaluationSubTag());
    }

    public String className() {
        return "YaoGuo.EvaluationParentTag";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationParentTag";
    }

    public EvaluationParentTag() {
    }

    public EvaluationParentTag(int id, String name, ArrayList<EvaluationSubTag> subTags) {
        this.id = id;
        this.name = name;
        this.subTags = subTags;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<EvaluationSubTag> getSubTags() {
        return this.subTags;
    }

    public void setSubTags(ArrayList<EvaluationSubTag> subTags) {
        this.subTags = subTags;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        EvaluationParentTag t = (EvaluationParentTag) myClass;
        if (!e.a(this.id, t.id) || !e.a(this.name, t.name) || !e.a(this.subTags, t.subTags)) {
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

    /**
     * Shallow copy: the subTags list is shared with the original.
     */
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
        if (this.name != null) {
            _os.c(this.name, 1);
        }
        // A null subTags writes nothing for tag 2, while an empty list is still written.
        if (this.subTags != null) {
            _os.a(this.subTags, 2);
        }
    }

    public void readFrom(c _is) {
        this.id = _is.a(this.id, 0, false);
        this.name = _is.a(1, false);
        this.subTags = (ArrayList) _is.a((Object) cache_subTags, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.id, "id");
        _ds.a(this.name, "name");
        _ds.a(this.subTags, "subTags");
    }
}
