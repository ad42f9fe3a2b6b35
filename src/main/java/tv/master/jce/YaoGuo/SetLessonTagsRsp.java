package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Reply with one int, iCode, under tag 0. It is written even when zero.
 */
public final class SetLessonTagsRsp extends JceStruct implements Cloneable {
    public int iCode = 0;

    public SetLessonTagsRsp() {
    }

    public SetLessonTagsRsp(int iCode) {
        this.iCode = iCode;
    }

    public String className() {
        return "YaoGuo.SetLessonTagsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetLessonTagsRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!e.a(this.iCode, ((SetLessonTagsRsp) o).iCode)) {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace on every call and returns 0, so all instances hash alike.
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
     * Returns null if super.clone throws CloneNotSupportedException. The assert fires only with
     * assertions enabled.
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
        _os.a(this.iCode, 0);
    }

    public void readFrom(c _is) {
        this.iCode = _is.a(this.iCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.iCode, "iCode");
    }
}
