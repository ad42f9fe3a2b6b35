/*
 * Carries a filled-in questionnaire from a user, encoded in Jce tagged form. It holds the UserId,
 * the questionnaire id, a list of Integer tags, and two lists of EvaluationAnswer for questions
 * and motions. writeTo writes them under tags 0 to 4, dropping any null reference. readFrom reads
 * the same tags back, using the four static cache_ objects as type templates.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EvaluationSubmitReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    public int questionnaireId = 0;
    /**
     * Plain integers on the wire; null until set, and a null list is not written.
     */
    public ArrayList<Integer> tags = null;
    /**
     * questions and motions share the element type EvaluationAnswer but are kept apart by their
     * tags, 3 and 4.
     */
    public ArrayList<EvaluationAnswer> questions = null;
    public ArrayList<EvaluationAnswer> motions = null;

    public String className() {
        return "YaoGuo.EvaluationSubmitReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationSubmitReq";
    }

    public EvaluationSubmitReq() {
    }

    public EvaluationSubmitReq(UserId tId, int questionnaireId, ArrayList<Integer> tags, ArrayList<EvaluationAnswer> questions, ArrayList<EvaluationAnswer> motions) {
        this.tId = tId;
        this.questionnaireId = questionnaireId;
        this.tags = tags;
        this.questions = questions;
        this.motions = motions;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(int questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public ArrayList<Integer> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Integer> tags) {
        this.tags = tags;
    }

    public ArrayList<EvaluationAnswer> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<EvaluationAnswer> questions) {
        this.questions = questions;
    }

    public ArrayList<EvaluationAnswer> getMotions() {
        return motions;
    }

    public void setMotions(ArrayList<EvaluationAnswer> motions) {
        this.motions = motions;
    }

    public boolean equals(Object o) {
        if (o == null) return false;
        EvaluationSubmitReq other = (EvaluationSubmitReq) o;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.questionnaireId, other.questionnaireId)) && (JceUtil.equals(this.tags, other.tags)) && (JceUtil.equals(this.questions, other.questions)) && (JceUtil.equals(this.motions, other.motions));
    }

    /**
     * Returns 0 for every request after printing the stack trace of an exception it throws and
     * catches itself, so equal requests share a hash code.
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
     * Shallow copy: the UserId and all three lists are shared with the original.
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

    static UserId cache_tId = new UserId();

    /**
     * Shared template telling the reader that tag 2 is a list of integers.
     */
    static ArrayList<Integer> cache_tags;

    static ArrayList<EvaluationAnswer> cache_questions;

    static ArrayList<EvaluationAnswer> cache_motions;

    /**
     * questionnaireId is always written, even when 0; the other four fields are written only when
     * non-null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.questionnaireId, 1);
        if (this.tags != null) {
            _os.write(this.tags, 2);
        }
        if (this.questions != null) {
            _os.write(this.questions, 3);
        }
        if (this.motions != null) {
            _os.write(this.motions, 4);
        }
    }

    static {
        // One Integer element is added so the list carries an element type for the reader.
        cache_tags = new ArrayList<Integer>();
        int v0 = 0;
        cache_tags.add(Integer.valueOf(v0));
    }

    static {
        // Same one-element pattern for tag 3; tag 4 uses its own separate list of the same type.
        cache_questions = new ArrayList<EvaluationAnswer>();
        EvaluationAnswer v0 = new EvaluationAnswer();
        cache_questions.add(v0);
    }

    static {
        cache_motions = new ArrayList<EvaluationAnswer>();
        EvaluationAnswer v0 = new EvaluationAnswer();
        cache_motions.add(v0);
    }

    /**
     * Reads follow the tag order of writeTo; a missing tag 1 leaves questionnaireId at its current
     * value, 0 on a fresh request.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.questionnaireId = _is.read(this.questionnaireId, 1, false);
        this.tags = (ArrayList<Integer>) _is.read((Object) cache_tags, 2, false);
        this.questions = (ArrayList<EvaluationAnswer>) _is.read((Object) cache_questions, 3, false);
        this.motions = (ArrayList<EvaluationAnswer>) _is.read((Object) cache_motions, 4, false);
    }

    /**
     * Appends all five fields by name, in tag order, at the given indent.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.questionnaireId, "questionnaireId");
        _ds.display(this.tags, "tags");
        _ds.display(this.questions, "questions");
        _ds.display(this.motions, "motions");
    }
}
