/*
 * Holds one question of an evaluation questionnaire and converts it to and from the Jce tagged
 * binary format. The question carries a numeric id, title, description, required flag, selection
 * limit and a list of EvaluationOption. writeTo emits each field under a fixed tag from 0 to 5,
 * and readFrom reads the same tags back, so both methods and the decoding peer must agree on the
 * numbers. The static cache_options list supplies the element type when options is decoded.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EvaluationQuestion extends JceStruct implements Cloneable {

    public int id = 0;
    public String title = "";
    public String description = "";
    /**
     * Defaults to true, and readFrom keeps the current value when tag 3 is absent, so a fresh
     * question decoded without that tag stays required.
     */
    public boolean required = true;
    public int maxSelectableNum = 0;
    /**
     * Null until set or decoded; writeTo leaves a null list out entirely rather than writing it as
     * empty.
     */
    public ArrayList<EvaluationOption> options = null;

    public String className() {
        return "YaoGuo.EvaluationQuestion";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationQuestion";
    }

    public EvaluationQuestion() {
    }

    public EvaluationQuestion(int id, String title, String description, boolean required, int maxSelectableNum, ArrayList<EvaluationOption> options) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.required = required;
        this.maxSelectableNum = maxSelectableNum;
        this.options = options;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getMaxSelectableNum() {
        return maxSelectableNum;
    }

    public void setMaxSelectableNum(int maxSelectableNum) {
        this.maxSelectableNum = maxSelectableNum;
    }

    public ArrayList<EvaluationOption> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<EvaluationOption> options) {
        this.options = options;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        EvaluationQuestion other = (EvaluationQuestion) o;
        return (JceUtil.equals(this.id, other.id)) && (JceUtil.equals(this.title, other.title)) && (JceUtil.equals(this.description, other.description)) && (JceUtil.equals(this.required, other.required)) && (JceUtil.equals(this.maxSelectableNum, other.maxSelectableNum)) && (JceUtil.equals(this.options, other.options));
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself, so equal questions always share a hash code.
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
     * Object.clone copies shallowly, so the clone shares the options list and its EvaluationOption
     * elements with the original.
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
     * Shared by all instances; readFrom passes it to tell the Jce reader that tag 5 holds a list
     * of EvaluationOption.
     */
    static ArrayList<EvaluationOption> cache_options;

    /**
     * Primitive fields are always written; title, description and options are skipped when null,
     * so the receiver sees those tags as absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.description != null) {
            _os.write(this.description, 2);
        }
        _os.write(this.required, 3);
        _os.write(this.maxSelectableNum, 4);
        if (this.options != null) {
            _os.write(this.options, 5);
        }
    }

    static {
        // One element is added because the reader takes the list's element type from its contents.
        cache_options = new ArrayList<EvaluationOption>();
        EvaluationOption v0 = new EvaluationOption();
        cache_options.add(v0);
    }

    /**
     * Reads use isRequire false; for the int and boolean fields the passed current value comes
     * back when a tag is missing, so a fresh object keeps id 0, required true and maxSelectableNum
     * 0.
     */
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.title = _is.readString(1, false);
        this.description = _is.readString(2, false);
        this.required = _is.read(this.required, 3, false);
        this.maxSelectableNum = _is.read(this.maxSelectableNum, 4, false);
        this.options = (ArrayList<EvaluationOption>) _is.read((Object) cache_options, 5, false);
    }

    /**
     * Appends each field under its name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.title, "title");
        _ds.display(this.description, "description");
        _ds.display(this.required, "required");
        _ds.display(this.maxSelectableNum, "maxSelectableNum");
        _ds.display(this.options, "options");
    }
}
