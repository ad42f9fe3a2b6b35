package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * A titled tag group with a selection limit and a list of parent tags. The strings start empty and
 * the list starts null.
 */
public final class EvaluationTags extends JceStruct implements Cloneable {
    /**
     * This template list is shared by every readFrom call. Its one EvaluationParentTag is the only
     * runtime element-type information the list carries.
     */
    static ArrayList<EvaluationParentTag> cachedParentTags = new ArrayList<>();
    public String title = "";
    public String description = "";
    public int maxSelectableNum = 0;
    public ArrayList<EvaluationParentTag> parentTags = null;

    public String className() {
        return "YaoGuo.EvaluationTags";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationTags";
    }

    public EvaluationTags() {
    }

    public EvaluationTags(String title, String description, int maxSelectableNum, ArrayList<EvaluationParentTag> parentTags) {
        this.title = title;
        this.description = description;
        this.maxSelectableNum = maxSelectableNum;
        this.parentTags = parentTags;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMaxSelectableNum() {
        return this.maxSelectableNum;
    }

    public void setMaxSelectableNum(int maxSelectableNum) {
        this.maxSelectableNum = maxSelectableNum;
    }

    public ArrayList<EvaluationParentTag> getParentTags() {
        return this.parentTags;
    }

    public void setParentTags(ArrayList<EvaluationParentTag> parentTags) {
        this.parentTags = parentTags;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        EvaluationTags evaluationTags = (EvaluationTags) obj;
        return e.a((Object) this.title, (Object) evaluationTags.title) && e.a((Object) this.description, (Object) evaluationTags.description) && e.a(this.maxSelectableNum, evaluationTags.maxSelectableNum) && e.a((Object) this.parentTags, (Object) evaluationTags.parentTags);
    }

    /**
     * Every instance hashes to 0 and each call prints a stack trace.
     */
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The shallow copy shares the parentTags list with the original.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(d out) {
        if (this.title != null) {
            out.c(this.title, 0);
        }
        if (this.description != null) {
            out.c(this.description, 1);
        }
        // maxSelectableNum is a primitive, so it is always passed. Null strings and a null list
        // are skipped.
        out.a(this.maxSelectableNum, 2);
        if (this.parentTags != null) {
            out.a(this.parentTags, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(c in) {
        // Numbers 0 to 3 must stay paired with the same numbers in writeTo.
        this.title = in.a(0, false);
        this.description = in.a(1, false);
        this.maxSelectableNum = in.a(this.maxSelectableNum, 2, false);
        this.parentTags = (ArrayList) in.a((Object) cachedParentTags, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        b printer = new b(builder, level);
        printer.a(this.title, "title");
        printer.a(this.description, "description");
        printer.a(this.maxSelectableNum, "maxSelectableNum");
        printer.a(this.parentTags, "parentTags");
    }

    static {
        cachedParentTags.add(new EvaluationParentTag());
    }
}
