package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request carrying a user id in slot 0 and a date string in slot 1.
 */
public final class GetUserTrainingDayDetailListReq extends JceStruct implements Cloneable {
    /**
     * Sample passed to readFrom for slot 0 and shared by all instances, so it must not be
     * modified.
     */
    static UserId cache_tId = new UserId();
    public String date = "";
    /**
     * Null by default, so writeTo leaves out slot 0 until the constructor or setTId supplies a
     * value.
     */
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetUserTrainingDayDetailListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserTrainingDayDetailListReq";
    }

    public String getDate() {
        return this.date;
    }

    public UserId getTId() {
        return this.tId;
    }

    public GetUserTrainingDayDetailListReq(UserId tId, String date) {
        this.tId = tId;
        this.date = date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public GetUserTrainingDayDetailListReq() {
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserTrainingDayDetailListReq getUserTrainingDayDetailListReq = (GetUserTrainingDayDetailListReq) obj;
        if (e.a(this.tId, getUserTrainingDayDetailListReq.tId) && e.a((Object) this.date, (Object) getUserTrainingDayDetailListReq.date)) {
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
        Object obj = null;
        try {
            // The copy is shallow, so the clone shares the same UserId object as the original.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(d out) {
        // Both fields are objects, and each is skipped when null.
        if (this.tId != null) {
            out.a(this.tId, 0);
        }
        if (this.date != null) {
            out.c(this.date, 1);
        }
    }

    public void readFrom(c in) {
        this.tId = (UserId) in.b(cache_tId, 0, false);
        this.date = in.a(1, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        b formatter = new b(stringBuilder, i);
        formatter.a(this.tId, "tId");
        formatter.a(this.date, "date");
    }
}
