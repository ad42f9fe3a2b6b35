/*
 * Bundles a user identifier, a list of evaluation answers, a list of evaluation scores and a
 * string-to-string map into one Jce request under tags 0 to 3. writeTo emits the four fields in
 * tag order. readFrom reads each one back as required, passing a static template per field so the
 * stream knows the struct, element, key and value types. The templates are filled in the static
 * block at class load, before any decode can use them. Equality compares the fields in turn and
 * stops at the first mismatch.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ReportEvaluationResultReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.ReportEvaluationResultReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReportEvaluationResultReq";
    }

    public ReportEvaluationResultReq() {
        this.tId = null;
        this.answers = null;
        this.score = null;
        this.extdata = null;
    }

    public ReportEvaluationResultReq(UserId tId2, ArrayList<EvaluationAnswer> answers2, ArrayList<EvaluationScore> score2, Map<String, String> extdata2) {
        this.tId = null;
        this.answers = null;
        this.score = null;
        this.extdata = null;
        this.tId = tId2;
        this.answers = answers2;
        this.score = score2;
        this.extdata = extdata2;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public ArrayList<EvaluationAnswer> getAnswers() {
        return this.answers;
    }

    public void setAnswers(ArrayList<EvaluationAnswer> answers2) {
        this.answers = answers2;
    }

    public ArrayList<EvaluationScore> getScore() {
        return this.score;
    }

    public void setScore(ArrayList<EvaluationScore> score2) {
        this.score = score2;
    }

    public Map<String, String> getExtdata() {
        return this.extdata;
    }

    public void setExtdata(Map<String, String> extdata2) {
        this.extdata = extdata2;
    }

    /**
     * Templates for readFrom only. The lists and the map each get one sample entry in the static
     * block, and that entry is what the stream decodes against.
     */
    static UserId cache_tId = new UserId();
    static ArrayList<EvaluationAnswer> cache_answers = new ArrayList<>();
    /**
     * Left unassigned here and built in the static block, which runs after these field
     * initializers, so it is ready before any readFrom call.
     */
    static ArrayList<EvaluationScore> cache_score;
    static Map<String, String> cache_extdata = new HashMap();
    public UserId tId;
    public ArrayList<EvaluationAnswer> answers;
    public ArrayList<EvaluationScore> score;
    public Map<String, String> extdata;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportEvaluationResultReq t = (ReportEvaluationResultReq)o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals((Object) this.answers, (Object) t.answers) && JceUtil.equals((Object) this.score, (Object) t.score) && JceUtil.equals(this.extdata, t.extdata);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Every field is written unconditionally in tag order 0 to 3, matching the order readFrom
     * expects.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write((JceStruct)this.tId, 0);
        _os.write(this.answers, 1);
        _os.write(this.score, 2);
        _os.write(this.extdata, 3);
    }


    /**
     * Each tag is read with the required flag set, so a message missing any of tags 0 to 3 fails
     * to decode rather than leaving a default.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, true);
        this.answers = (ArrayList) _is.read((Object) cache_answers, 1, true);
        this.score = (ArrayList) _is.read((Object) cache_score, 2, true);
        this.extdata = (Map) _is.read((Object) cache_extdata, 3, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.answers, "answers");
        _ds.display(this.score, "score");
        _ds.display(this.extdata, "extdata");
    }

    static {
        // The stream decodes list elements and map entries from the type of the sample entry, so
        // each template holds exactly one entry of the right type.
        cache_answers.add(new EvaluationAnswer());
        cache_score = new ArrayList();
        cache_score.add(new EvaluationScore());
        cache_extdata.put("", "");
    }
}
