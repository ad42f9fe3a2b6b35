/*
 * Carries a lesson id and a countdown value as a two-field Jce struct, encoded by writeTo under
 * tags 0 and 1 and decoded by readFrom from the same tags.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LessonCountdownNotice extends JceStruct implements Cloneable {
    public int iLessonId = 0;
    public int iCountDown = 0;

    public LessonCountdownNotice() {
    }

    public LessonCountdownNotice(int iLessonId, int iCountDown) {
        this.iLessonId = iLessonId;
        this.iCountDown = iCountDown;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public int getICountDown() {
        return this.iCountDown;
    }

    public void setICountDown(int iCountDown) {
        this.iCountDown = iCountDown;
    }

    /**
     * Null gives false; otherwise both ints must match.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o != null) {
            LessonCountdownNotice t = (LessonCountdownNotice) o;
            if (JceUtil.equals(this.iLessonId, t.iLessonId) && JceUtil.equals(this.iCountDown, t.iCountDown)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself.
     */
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
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Both fields are ints, so both are always written. For example, new LessonCountdownNotice(7,
     * 30) writes 7 under tag 0 and 30 under tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLessonId, 0);
        _os.write(this.iCountDown, 1);
    }

    /**
     * Each read passes the current value as the default. A stream holding only tag 0 sets
     * iLessonId and leaves iCountDown as it was, 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        this.iLessonId = _is.read(this.iLessonId, 0, false);
        this.iCountDown = _is.read(this.iCountDown, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.iCountDown, "iCountDown");
    }

    public String className() {
        return "YaoGuo.LessonCountdownNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LessonCountdownNotice";
    }
}
