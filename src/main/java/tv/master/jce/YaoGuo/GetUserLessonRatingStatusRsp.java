package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Single-field response. status uses number 0 in both writeTo and readFrom.
 */
public final class GetUserLessonRatingStatusRsp extends JceStruct implements Cloneable {
    public int status = 0;

    public String className() {
        return "YaoGuo.GetUserLessonRatingStatusRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserLessonRatingStatusRsp";
    }

    public GetUserLessonRatingStatusRsp() {
    }

    public GetUserLessonRatingStatusRsp(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // status is the only field, so equality rests on it alone.
        return e.a(this.status, ((GetUserLessonRatingStatusRsp) obj).status);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public void writeTo(d out) {
        // Written unconditionally, including when status is 0.
        out.a(this.status, 0);
    }

    public void readFrom(c in) {
        this.status = in.a(this.status, 0, false);
    }

    public void display(StringBuilder builder, int level) {
        new b(builder, level).a(this.status, "status");
    }

    // No key fields are defined for this struct, so no hash is available.
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
