package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request holding tId under tag 0 and lessonId under tag 1.
 */
public final class BeginJoinPushStreamReq extends JceStruct implements Cloneable {
    /**
     * Single static instance shared by every object of this class and passed on each readFrom.
     */
    static UserId cacheTId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;

    public String className() {
        return "YaoGuo.BeginJoinPushStreamReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginJoinPushStreamReq";
    }

    public BeginJoinPushStreamReq() {
    }

    public BeginJoinPushStreamReq(UserId tId, int lessonId) {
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

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            BeginJoinPushStreamReq req = (BeginJoinPushStreamReq) o;
            if (e.a(this.tId, req.tId) && e.a(this.lessonId, req.lessonId)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so the copy shares tId with the original. The catch cannot
            // run because the class implements Cloneable.
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d out) {
        // A null tId is omitted, while lessonId is always written.
        if (this.tId != null) {
            out.a(this.tId, 0);
        }
        out.a(this.lessonId, 1);
    }

    @Override
    public void readFrom(c ins) {
        // These tags must match writeTo, or written data reads back into the wrong fields.
        this.tId = (UserId) ins.b(cacheTId, 0, false);
        this.lessonId = ins.a(this.lessonId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b ds = new b(sb, level);
        ds.a(this.tId, "tId");
        ds.a(this.lessonId, "lessonId");
    }
}
