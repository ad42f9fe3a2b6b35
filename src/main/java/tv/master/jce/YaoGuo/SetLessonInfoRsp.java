/*
 * Holds one JCE message with a single int, iLessonId, which writeTo and readFrom carry under tag 0
 * and display prints by name. It has no reference fields, so writeTo always emits tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetLessonInfoRsp extends JceStruct implements Cloneable {
    public int iLessonId = 0;

    public SetLessonInfoRsp() {
    }

    public SetLessonInfoRsp(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public String className() {
        return "YaoGuo.SetLessonInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetLessonInfoRsp";
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The cast has no type check, so a non-null argument of another type throws
        // ClassCastException instead of returning false.
        if (!JceUtil.equals(this.iLessonId, ((SetLessonInfoRsp) o).iLessonId)) {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace on each call and always returns 0.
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
            assert !true;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLessonId, 0);
    }

    /**
     * If tag 0 is missing, the current value of iLessonId is kept as the result.
     */
    public void readFrom(JceInputStream _is) {
        this.iLessonId = _is.read(this.iLessonId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iLessonId, "iLessonId");
    }
}
