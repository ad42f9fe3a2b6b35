package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * tId, shareType and lessonId pass 0, 1 and 2 in both writeTo and readFrom.
 */
public final class ReportShareLiveReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.ReportShareLiveReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReportShareLiveReq";
    }

    public ReportShareLiveReq() {
        this.tId = null;
        this.shareType = 0;
        this.lessonId = 0;
    }

    /**
     * Defaults are set first and then overwritten by the arguments.
     */
    public ReportShareLiveReq(UserId tId2, int shareType2, int lessonId2) {
        this.tId = null;
        this.shareType = 0;
        this.lessonId = 0;
        this.tId = tId2;
        this.shareType = shareType2;
        this.lessonId = lessonId2;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public int getShareType() {
        return this.shareType;
    }

    public void setShareType(int shareType2) {
        this.shareType = shareType2;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId2) {
        this.lessonId = lessonId2;
    }

    static UserId cache_tId = new UserId();
    static int cache_shareType = 0;
    public UserId tId;
    public int shareType;
    public int lessonId;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportShareLiveReq t = (ReportShareLiveReq)o;
        return e.a(this.tId, t.tId) && e.a(this.shareType, t.shareType) && e.a(this.lessonId, t.lessonId);
    }

    /**
     * Always 0, with a stack trace printed each time.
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
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        // Only tId is null-checked. Both ints are always written.
        if (this.tId != null) {
            _os.a((JceStruct)this.tId, 0);
        }

        _os.a(this.shareType, 1);
        _os.a(this.lessonId, 2);
    }


    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        // Each int read takes the field's current value as its first argument, so a value set
        // before readFrom goes in with the call.
        this.shareType = _is.a(this.shareType, 1, false);
        this.lessonId = _is.a(this.lessonId, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.shareType, "shareType");
        _ds.a(this.lessonId, "lessonId");
    }
}
