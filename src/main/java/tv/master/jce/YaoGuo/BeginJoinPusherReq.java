package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Same layout as BeginJoinPushStreamReq: tId at tag 0, lessonId at tag 1.
 */
public final class BeginJoinPusherReq extends JceStruct implements Cloneable {
    /**
     * Static and shared across all instances; every readFrom passes this same object.
     */
    static UserId cacheTId = new UserId();
    public UserId tId = null;
    public int lessonId = 0;

    public String className() {
        return "YaoGuo.BeginJoinPusherReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginJoinPusherReq";
    }

    public BeginJoinPusherReq() {
    }

    public BeginJoinPusherReq(UserId tId, int lessonId) {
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
            BeginJoinPusherReq req = (BeginJoinPusherReq) o;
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
            // Shallow copy from Object.clone: the clone and the original point to one UserId.
            // Cloneable is implemented, so the catch is unreachable.
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d out) {
        // tId goes out only when non-null; lessonId is written unconditionally.
        if (this.tId != null) {
            out.a(this.tId, 0);
        }
        out.a(this.lessonId, 1);
    }

    @Override
    public void readFrom(c ins) {
        // Tag numbers here mirror writeTo; change both together.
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
