/*
 * Request struct sending an optional UserId under tag 0 and an int day under tag 1. The
 * constructor, writeTo, readFrom, equals and display all take the pair in that order. The static
 * block fills cache_tId at class load, before readFrom can need it as the decode template for tag
 * 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetDayLessonsReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    public int day = 0;
    public UserId tId = null;

    public GetDayLessonsReq() {
    }

    /**
     * Arguments follow tag order, tId then day.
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
        // Equality requires both tId and day to match.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.day, t.day)) {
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
        // When tId is null only tag 1 is written; day, being a primitive, is always present, even
        // at 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.day, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // An absent tag 1 leaves day at its current value.
        this.day = _is.read(this.day, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.day, "day");
    }

    static {
        cache_tId = new UserId();
    }
}
