/*
 * Holds a single lesson number as a JCE request struct under tag 0, always written by writeTo and
 * read back by readFrom with the current value as the default.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonTagsReq extends JceStruct implements Cloneable {
    public int iLessonId = 0;

    public String className() {
        return "YaoGuo.GetLessonTagsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonTagsReq";
    }

    public GetLessonTagsReq() {
    }

    public GetLessonTagsReq(int iLessonId) {
        this.iLessonId = iLessonId;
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
        // Equality compares only iLessonId, through JceUtil; a null argument gives false.
        return JceUtil.equals(this.iLessonId, ((GetLessonTagsReq) o).iLessonId);
    }

    /**
     * Every instance hashes to 0, and each call first prints the stack trace of an exception it
     * throws and catches itself.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // The int is written even when it is 0, so tag 0 is always on the wire.
        _os.write(this.iLessonId, 0);
    }

    public void readFrom(JceInputStream _is) {
        // An absent tag leaves iLessonId unchanged.
        this.iLessonId = _is.read(this.iLessonId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iLessonId, "iLessonId");
    }
}
