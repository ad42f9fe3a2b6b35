/*
 * Carries a user id together with lesson and question numbers, encoded as JCE tags 0, 1 and 2.
 * writeTo, readFrom and display all walk the fields in that tag order, and every tag is optional
 * when decoded. The static cache_tId is shared by all instances and only gives readFrom a UserId
 * sample for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AnswerQuestionReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public int lessonId = 0;
    public int questionId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.AnswerQuestionReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AnswerQuestionReq";
    }

    /**
     * Argument order matches the tag order: tId 0, lessonId 1, questionId 2.
     */
    public AnswerQuestionReq(UserId tId, int lessonId, int questionId) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.questionId = questionId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId pTId) {
        this.tId = pTId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int pLessonId) {
        this.lessonId = pLessonId;
    }

    public int getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(int pQuestionId) {
        this.questionId = pQuestionId;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            AnswerQuestionReq t = (AnswerQuestionReq) o;
            // All three fields take part, so the same user with the same lesson but another
            // questionId is not equal.
            if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lessonId, t.lessonId) && JceUtil.equals(this.questionId, t.questionId)) {
                result = true;
            }
        }
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream entirely. lessonId and questionId are always
        // written, as 0 if never set.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lessonId, 1);
        _os.write(this.questionId, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Reading with false makes each tag optional. The int reads receive the current value as
        // their fallback, so an absent tag 2 keeps questionId as it was, for example 0 after the
        // no-arg constructor.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lessonId = _is.read(this.lessonId, 1, false);
        this.questionId = _is.read(this.questionId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
        _ds.display(this.questionId, "questionId");
    }

    /**
     * Leaves tId null and both numbers 0; readFrom is expected to fill the object in from a
     * stream.
     */
    public AnswerQuestionReq() {
    }
}
