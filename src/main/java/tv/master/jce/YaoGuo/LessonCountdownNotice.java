package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Two int fields under numbers 0 and 1. Neither can be null, so writeTo always writes both.
 */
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
     * Returns false for null. Otherwise it is true only when iLessonId and iCountDown both match.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o != null) {
            LessonCountdownNotice t = (LessonCountdownNotice) o;
            if (e.a(this.iLessonId, t.iLessonId) && e.a(this.iCountDown, t.iCountDown)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Always returns 0 after printing a stack trace, which is consistent with equals for any
     * values.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null if super.clone throws while assertions are disabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.iLessonId, 0);
        _os.a(this.iCountDown, 1);
    }

    /**
     * Numbers 0 and 1 must match writeTo. Each call passes the field's current value as its first
     * argument.
     */
    public void readFrom(c _is) {
        this.iLessonId = _is.a(this.iLessonId, 0, false);
        this.iCountDown = _is.a(this.iCountDown, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iLessonId, "iLessonId");
        _ds.a(this.iCountDown, "iCountDown");
    }

    public String className() {
        return "YaoGuo.LessonCountdownNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LessonCountdownNotice";
    }
}
