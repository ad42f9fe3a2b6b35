package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Same layout as GetCurrentLiveDrawReq, with day in place of lessonId: tId under tag 0 and day
 * under tag 1.
 */
public final class GetDayLessonsReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public int day = 0;
    public UserId tId = null;

    public GetDayLessonsReq() {
    }

    /**
     * Arguments come in tag order, not in field declaration order.
     */
    public GetDayLessonsReq(UserId tId, int day) {
        this.tId = tId;
        this.day = day;
    }

    public String className() {
        return "YaoGuo.GetDayLessonsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDayLessonsReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDayLessonsReq t = (GetDayLessonsReq) o;
        if (!e.a(this.tId, t.tId) || !e.a(this.day, t.day)) {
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

    /**
     * day is always written, while tId is written only when non-null. Keep these tag numbers in
     * step with readFrom.
     */
    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.day, 1);
    }

    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.day = _is.a(this.day, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.day, "day");
    }

    static {
        // One shared UserId, handed to readFrom on every decode.
        cache_tId = new UserId();
    }
}
