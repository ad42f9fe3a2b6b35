package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Reply holding one lesson id under tag 0. writeTo and readFrom must keep using that same tag.
 */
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
        if (!e.a(this.iLessonId, ((SetLessonInfoRsp) o).iLessonId)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0 for every instance.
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
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert !true;
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.iLessonId, 0);
    }

    public void readFrom(c _is) {
        this.iLessonId = _is.a(this.iLessonId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.iLessonId, "iLessonId");
    }
}
