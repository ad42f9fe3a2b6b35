/*
 * Holds a UserId and an int lesson id, and converts them to and from the JCE tagged binary form.
 * writeTo puts the user id under tag 0 and the lesson id under tag 1, and readFrom reads the same
 * tags back, so the two methods must keep matching tag numbers and types. equals compares both
 * fields through JceUtil, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPreQuestionGiftCntReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetPreQuestionGiftCntReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPreQuestionGiftCntReq";
    }

    public UserId tId = null;

    public int lessonId = 0;

    public GetPreQuestionGiftCntReq() {
    }

    public GetPreQuestionGiftCntReq(UserId tId, int lessonId) {
        this.tId = tId;
        this.lessonId = lessonId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetPreQuestionGiftCntReq t = (GetPreQuestionGiftCntReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lessonId, t.lessonId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user id is left out of the stream entirely, so a request built with the
        // no-argument constructor carries only tag 1.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lessonId, 1);
    }

    /**
     * Shared prototype handed to the stream so it knows to decode tag 0 as a UserId; readFrom
     * passes it on every call.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        tId = (UserId) _is.read(cache_tId, 0, false);
        lessonId = _is.read(lessonId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lessonId, "lessonId");
    }

}
