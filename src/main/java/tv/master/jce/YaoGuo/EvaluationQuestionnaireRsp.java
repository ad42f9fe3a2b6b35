/*
 * Carries a questionnaire as sent back to a client: its id, an EvaluationTags struct, a list of
 * EvaluationQuestion and a list of EvaluationMotion. writeTo places these under Jce tags 0 to 3,
 * skipping null references. readFrom decodes the same tags, taking struct and element types from
 * the three static cache_ templates. Each nested EvaluationQuestion then encodes and decodes its
 * own fields, including its options, through its own writeTo and readFrom.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EvaluationQuestionnaireRsp extends JceStruct implements Cloneable {

    public int id = 0;
    public EvaluationTags tags = null;
    public ArrayList<EvaluationQuestion> questions = null;
    public ArrayList<EvaluationMotion> motions = null;

    public String className() {
        return "YaoGuo.EvaluationQuestionnaireRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationQuestionnaireRsp";
    }

    public EvaluationQuestionnaireRsp() {
    }

    public EvaluationQuestionnaireRsp(int id, EvaluationTags tags, ArrayList<EvaluationQuestion> questions, ArrayList<EvaluationMotion> motions) {
        this.id = id;
        this.tags = tags;
        this.questions = questions;
        this.motions = motions;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public EvaluationTags getTags() {
        return tags;
    }

    public void setTags(EvaluationTags tags) {
        this.tags = tags;
    }

    public ArrayList<EvaluationQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<EvaluationQuestion> questions) {
        this.questions = questions;
    }

    public ArrayList<EvaluationMotion> getMotions() {
        return motions;
    }

    public void setMotions(ArrayList<EvaluationMotion> motions) {
        this.motions = motions;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        EvaluationQuestionnaireRsp other = (EvaluationQuestionnaireRsp) o;
        return (JceUtil.equals(this.id, other.id)) && (JceUtil.equals(this.tags, other.tags)) && (JceUtil.equals(this.questions, other.questions)) && (JceUtil.equals(this.motions, other.motions));
    }

    /**
     * Returns 0 for every response after printing the stack trace of an exception it throws and
     * catches itself, so equal objects share a hash code.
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
     * Shallow copy: tags and both lists are shared with the original, so changing a question
     * through the clone also changes it in the original.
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
     * Template for the struct at tag 1, shared by all instances.
     */
    static EvaluationTags cache_tags = new EvaluationTags();

    static ArrayList<EvaluationQuestion> cache_questions;

    static ArrayList<EvaluationMotion> cache_motions;

    /**
     * id is always written, even when 0; the three reference fields are written only when
     * non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.tags != null) {
            _os.write(this.tags, 1);
        }
        if (this.questions != null) {
            _os.write(this.questions, 2);
        }
        if (this.motions != null) {
            _os.write(this.motions, 3);
        }
    }

    static {
        // A one-element list gives the reader the element type for tag 2; the next block does the
        // same for tag 3 with EvaluationMotion.
        cache_questions = new ArrayList<EvaluationQuestion>();
        EvaluationQuestion v0 = new EvaluationQuestion();
        cache_questions.add(v0);
    }

    static {
        cache_motions = new ArrayList<EvaluationMotion>();
        EvaluationMotion v0 = new EvaluationMotion();
        cache_motions.add(v0);
    }

    /**
     * Tags must match writeTo; id keeps its current value, 0 on a fresh object, when tag 0 is
     * missing.
     */
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.tags = (EvaluationTags) _is.read(cache_tags, 1, false);
        this.questions = (ArrayList<EvaluationQuestion>) _is.read((Object) cache_questions, 2, false);
        this.motions = (ArrayList<EvaluationMotion>) _is.read((Object) cache_motions, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.tags, "tags");
        _ds.display(this.questions, "questions");
        _ds.display(this.motions, "motions");
    }
}
