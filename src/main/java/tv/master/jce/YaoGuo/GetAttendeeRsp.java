package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response with a single long, lMaxPcu, under number 0.
 */
public final class GetAttendeeRsp extends JceStruct implements Cloneable {
    public long lMaxPcu;

    public GetAttendeeRsp() {
        this.lMaxPcu = 0;
    }

    public GetAttendeeRsp(long lMaxPcu) {
        this.lMaxPcu = 0;
        this.lMaxPcu = lMaxPcu;
    }

    public String className() {
        return "YaoGuo.GetAttendeeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAttendeeRsp";
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.lMaxPcu, "lMaxPcu");
    }

    public long getLMaxPcu() {
        return this.lMaxPcu;
    }

    public void setLMaxPcu(long lMaxPcu) {
        this.lMaxPcu = lMaxPcu;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument of another class throws ClassCastException at this cast.
        return e.a(this.lMaxPcu, ((GetAttendeeRsp) o).lMaxPcu);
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
     * The current value goes in with number 0; a fresh instance passes 0.
     */
    public void readFrom(c _is) {
        this.lMaxPcu = _is.a(this.lMaxPcu, 0, false);
    }

    public void writeTo(d _os) {
        // Always written, even when 0, since a primitive has no null case.
        _os.a(this.lMaxPcu, 0);
    }
}
