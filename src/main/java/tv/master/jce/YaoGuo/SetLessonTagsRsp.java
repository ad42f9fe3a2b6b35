/*
 * Holds one JCE message with a single int, iCode, which writeTo and readFrom carry under tag 0 and
 * display prints by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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

    /**
     * Compares iCode only; a non-null argument of another class makes the cast throw.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!JceUtil.equals(this.iCode, ((SetLessonTagsRsp) o).iCode)) {
            return false;
        }
        return true;
    }

    /**
     * Always returns 0 after printing a stack trace.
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

    /**
     * iCode is always written, so even the default of 0 appears under tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
    }

    /**
     * When tag 0 is absent, the current iCode stays as the result.
     */
    public void readFrom(JceInputStream _is) {
        this.iCode = _is.read(this.iCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iCode, "iCode");
    }
}
