/*
 * Encodes a config request holding an optional UserId at tag 0 and a required lessonId int at tag
 * 1. writeTo omits tId when it is null and always writes lessonId, while readFrom reads the same
 * tags with the same optional and required flags, so the wire layout matches in both directions.
 * The static UserId prototype tells the reader which struct to build for tag 0, and equals, clone
 * and display cover both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetMultTrainingConfigReq extends JceStruct implements Cloneable {
    // Prototype instance handed to the reader when decoding tId.
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;

    public String className() {
        return "YaoGuo.GetMultTrainingConfigReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMultTrainingConfigReq";
    }

    public GetMultTrainingConfigReq() {
    }

    public GetMultTrainingConfigReq(UserId tId, int lessonId) {
        this.tId = tId;
        this.lessonId = lessonId;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Any non-null argument that is not this class makes the cast throw ClassCastException.
        GetMultTrainingConfigReq t = (GetMultTrainingConfigReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lessonId, t.lessonId);
    }

    public int hashCode() {
        // All instances get hash code 0, with a stack trace printed each time.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone refuses, the call returns null when assertions are off.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // lessonId goes out unconditionally, so tag 1 is present even when the value is 0.
        _os.write(this.lessonId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lessonId = _is.read(this.lessonId, 1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
    }
}
