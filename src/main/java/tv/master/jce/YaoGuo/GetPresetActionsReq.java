/*
 * Request struct pairing a UserId with an int lessonId, written under tags 0 and 1 and read back
 * from the same tags in the same order. The static cache_tId sample tells the input stream to
 * decode tag 0 as a UserId. equals compares both fields, hashCode returns 0 for every instance,
 * and display lists tId and then lessonId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPresetActionsReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId;
    public int lessonId;

    public GetPresetActionsReq() {
        this.tId = null;
        this.lessonId = 0;
    }

    /**
     * A null tId is accepted here and later causes writeTo to leave out tag 0.
     */
    public GetPresetActionsReq(UserId tId, int lessonId) {
        this.tId = null;
        this.lessonId = 0;
        this.tId = tId;
        this.lessonId = lessonId;
    }

    public String className() {
        return "YaoGuo.GetPresetActionsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresetActionsReq";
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

    /**
     * A null argument gives false; otherwise both fields are compared with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetPresetActionsReq other = (GetPresetActionsReq) o;
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lessonId, other.lessonId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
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
            assert false;
        }
        return o;
    }

    /**
     * tId is written only when non-null, while lessonId goes out under tag 1 even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lessonId, 1);
    }

    /**
     * Both tags are read as not required and must keep the numbers used in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.lessonId = _is.read(this.lessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
    }
}
