/*
 * Groups an id and a name with a list of EvaluationSubTag children, as a JCE struct under tags 0
 * to 2. writeTo leaves out name and subTags when they are null. readFrom reads all three tags as
 * optional and decodes the list against the shared cache_subTags template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EvaluationParentTag extends JceStruct implements Cloneable {
    /**
     * Holds one default EvaluationSubTag so the stream has a real element to learn the list's type
     * from, since generics are erased at runtime.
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

    /**
     * Stores the list reference as given, without copying it.
     */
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
        // The argument is cast without a type check, so it must be an EvaluationParentTag.
        EvaluationParentTag t = (EvaluationParentTag) myClass;
        if (!JceUtil.equals(this.id, t.id) || !JceUtil.equals(this.name, t.name) || !JceUtil.equals(this.subTags, t.subTags)) {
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
            // Shallow copy: subTags and its elements are shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        // A null subTags leaves tag 2 out entirely, while an empty list still passes this check
        // and is written.
        if (this.subTags != null) {
            _os.write(this.subTags, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        // The raw cast is unchecked; the element type comes from the cache_subTags template.
        this.subTags = (ArrayList) _is.read((Object) cache_subTags, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
        _ds.display(this.subTags, "subTags");
    }
}
