/*
 * Request struct pairing an optional UserId with an int lessonId. writeTo puts tId under tag 0 and
 * lessonId under tag 1, readFrom reads them back from the same tags, and display prints them in
 * that same order. The static block sets up cache_tId when the class loads, and only readFrom uses
 * it, as the type to decode for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetCurrentLiveDrawReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public int lessonId = 0;
    public UserId tId = null;

    public GetCurrentLiveDrawReq() {
    }

    /**
     * The constructor takes tId first and lessonId second, matching tag order rather than field
     * declaration order.
     */
    public GetCurrentLiveDrawReq(UserId tId, int lessonId) {
        this.tId = tId;
        this.lessonId = lessonId;
    }

    public String className() {
        return "YaoGuo.GetCurrentLiveDrawReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetCurrentLiveDrawReq";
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
        GetCurrentLiveDrawReq t = (GetCurrentLiveDrawReq) o;
        // Both fields must match; the first mismatch returns false without checking the rest.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lessonId, t.lessonId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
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
        // tId is skipped when null, but lessonId is always written, so a message with no user
        // still carries tag 1.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lessonId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // If tag 1 is missing, lessonId keeps its current value because that value is passed as
        // the fallback.
        this.lessonId = _is.read(this.lessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
    }

    static {
        // Runs at class load, so cache_tId exists before any readFrom can use it.
        cache_tId = new UserId();
    }
}
