/*
 * Describes a titled group of selectable evaluation tags as a JCE struct: title, description, a
 * selection limit and a list of EvaluationParentTag on tags 0 to 3. writeTo emits the fields in
 * tag order, readFrom pulls them back with every tag optional, and display prints them under their
 * field names. A static list prototype is passed to the stream when tag 3 is read. The static
 * block seeds that prototype with one EvaluationParentTag before any read.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EvaluationTags extends JceStruct implements Cloneable {
    /**
     * Prototype list for reading tag 3; its one seeded element gives read a sample of the element
     * type.
     */
    static ArrayList<EvaluationParentTag> cachedParentTags = new ArrayList<>();
    public String title = "";
    public String description = "";
    /**
     * Always written, even at 0, unlike the three reference fields.
     */
    public int maxSelectableNum = 0;
    /**
     * Starts as null, so a default instance writes no tag 3.
     */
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
        // All four fields must match, with the list compared through JceUtil.equals; the first
        // mismatch ends the check.
        return JceUtil.equals((Object) this.title, (Object) evaluationTags.title) && JceUtil.equals((Object) this.description, (Object) evaluationTags.description) && JceUtil.equals(this.maxSelectableNum, evaluationTags.maxSelectableNum) && JceUtil.equals((Object) this.parentTags, (Object) evaluationTags.parentTags);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Every instance hashes to 0, after a stack trace is printed, because no key fields are
        // defined.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share one parentTags list, so adding to it
            // through either shows in both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // Title and description default to empty strings, so they are only left out when set to
        // null explicitly.
        if (this.title != null) {
            out.write(this.title, 0);
        }
        if (this.description != null) {
            out.write(this.description, 1);
        }
        // No null check, since an int field always has a value.
        out.write(this.maxSelectableNum, 2);
        if (this.parentTags != null) {
            out.write(this.parentTags, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Tags 0 and 1 are optional, so a stream written with a null title or description still
        // decodes.
        this.title = in.readString(0, false);
        this.description = in.readString(1, false);
        // The current field value is passed in as the fallback for a missing tag 2.
        this.maxSelectableNum = in.read(this.maxSelectableNum, 2, false);
        this.parentTags = (ArrayList) in.read((Object) cachedParentTags, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer printer = new JceDisplayer(builder, level);
        printer.display(this.title, "title");
        printer.display(this.description, "description");
        printer.display(this.maxSelectableNum, "maxSelectableNum");
        printer.display(this.parentTags, "parentTags");
    }

    static {
        cachedParentTags.add(new EvaluationParentTag());
    }
}
