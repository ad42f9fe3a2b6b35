/*
 * Carries a question request as a JCE struct: a UserId, a lesson number, the question text and a
 * gift count. writeTo encodes the four fields under tags 0 to 3, and readFrom decodes those same
 * tags in the same order, so the two methods must change together. display prints each field under
 * its own name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AskQuestionReq extends JceStruct implements Cloneable {
    /**
     * Static prototype handed to read for tag 0 so the stream knows which struct type to build.
     * Every instance shares this one object.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;
    public String question = "";
    public int giftCnt = 0;

    public String className() {
        return "YaoGuo.AskQuestionReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AskQuestionReq";
    }

    public AskQuestionReq() {
    }

    public AskQuestionReq(UserId tId, int lessonId, String question, int giftCnt) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.question = question;
        this.giftCnt = giftCnt;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getGiftCnt() {
        return this.giftCnt;
    }

    public void setGiftCnt(int giftCnt) {
        this.giftCnt = giftCnt;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AskQuestionReq p = (AskQuestionReq) o;
        // Equal only when all four fields match: tId and question are compared through JceUtil's
        // Object overload, and the ints through its int overload.
        if (!JceUtil.equals(this.tId, p.tId) || !JceUtil.equals(this.lessonId, p.lessonId) || !JceUtil.equals((Object) this.question, (Object) p.question) || !JceUtil.equals(this.giftCnt, p.giftCnt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so equal objects always get equal hashes,
        // as equals requires.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone refers to the same tId object as
            // this one.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId or question is left out of the stream instead of being written, so a reader
        // finds no value under that tag.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lessonId, 1);
        if (this.question != null) {
            _os.write(this.question, 2);
        }
        _os.write(this.giftCnt, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lessonId = _is.read(this.lessonId, 1, false);
        this.question = _is.readString(2, false);
        this.giftCnt = _is.read(this.giftCnt, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
        _ds.display(this.question, "question");
        _ds.display(this.giftCnt, "giftCnt");
    }
}
