package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

public final class CheckinReq extends JceStruct implements Cloneable {
    /**
     * Template passed to the reader so it knows to decode a UserId at tag 0.
     */
    static UserId defaultTId = new UserId();
    public UserId tId = null;

    public String className() {
        return "YaoGuo.CheckinReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CheckinReq";
    }

    public CheckinReq() {
    }

    public CheckinReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return e.a(this.tId, ((CheckinReq) o).tId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy, so the clone shares the same UserId instance.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(d _os) {
        // With tId null nothing is written, giving an empty struct; readFrom accepts that because
        // the tag is optional.
        if (this.tId != null) {
            _os.a((JceStruct) this.tId, 0);
        }
    }

    public void readFrom(c _is) {
        this.tId = (UserId) _is.b((JceStruct) defaultTId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a((JceStruct) this.tId, "tId");
    }
}
