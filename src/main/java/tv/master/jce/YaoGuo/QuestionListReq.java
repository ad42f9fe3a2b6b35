/*
 * Carries a UserId plus lessonId, offset and size as tags 0 to 3 of a JCE struct. Only tId may be
 * skipped on write; the three ints are always sent, even when they are 0. readFrom reads the same
 * tags in the same order, each one optional, so absent ints keep their current values.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class QuestionListReq extends JceStruct implements Cloneable {
    /**
     * Shared UserId template that lets readFrom decode tag 0.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;
    /**
     * No range is checked on these ints; negative values are stored and sent as given.
     */
    public int offset = 0;
    public int size = 0;

    public String className() {
        return "YaoGuo.QuestionListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QuestionListReq";
    }

    public QuestionListReq() {
    }

    /**
     * Fills all four fields at once; the no-argument form leaves tId null and the ints at 0.
     */
    public QuestionListReq(UserId tId, int lessonId, int offset, int size) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.offset = offset;
        this.size = size;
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

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QuestionListReq questionlistreq = (QuestionListReq) obj;
        // All four fields must match for two requests to be equal; a null argument yields false.
        return com.duowan.taf.jce.JceUtil.equals(tId, questionlistreq.tId) && com.duowan.taf.jce.JceUtil.equals(lessonId, questionlistreq.lessonId) && com.duowan.taf.jce.JceUtil.equals(offset, questionlistreq.offset) && com.duowan.taf.jce.JceUtil.equals(size, questionlistreq.size);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            assert false;
        }
        return obj;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (tId != null) {
            _os.write(tId, 0);
        }
        // The ints follow tId in tag order 1, 2 and 3, and each is written even when it is 0.
        _os.write(lessonId, 1);
        _os.write(offset, 2);
        _os.write(size, 3);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        tId = (UserId) _is.read(cache_tId, 0, false);
        lessonId = _is.read(lessonId, 1, false);
        offset = _is.read(offset, 2, false);
        // Each int read uses its current value as the fallback, so when only tags 0 and 1 are
        // present, offset and size keep what they held, which is 0 on a new object.
        size = _is.read(size, 3, false);
    }

    public void display(StringBuilder stringbuilder, int i) {
        com.duowan.taf.jce.JceDisplayer b1 = new com.duowan.taf.jce.JceDisplayer(stringbuilder, i);
        b1.display(tId, "tId");
        b1.display(lessonId, "lessonId");
        b1.display(offset, "offset");
        b1.display(size, "size");
    }
}
