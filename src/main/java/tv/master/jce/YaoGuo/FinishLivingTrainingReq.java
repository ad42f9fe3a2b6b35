package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

public final class FinishLivingTrainingReq extends JceStruct implements Cloneable {
    /**
     * Shared instance passed to readFrom for tag 0; every read uses this same object, so it must
     * stay unchanged.
     */
    static UserId cacheTId;
    public int livingTrainingId = 0;
    /**
     * Starts null; writeTo then omits tag 0 entirely.
     */
    public UserId tId = null;

    public String className() {
        return "YaoGuo.FinishLivingTrainingReq";
    }

    public FinishLivingTrainingReq(UserId tId, int livingTrainingId) {
        this.tId = tId;
        this.livingTrainingId = livingTrainingId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getLivingTrainingId() {
        return this.livingTrainingId;
    }

    public void setLivingTrainingId(int livingTrainingId) {
        this.livingTrainingId = livingTrainingId;
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.FinishLivingTrainingReq";
    }

    public FinishLivingTrainingReq() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Non-null arguments of another type throw ClassCastException.
        FinishLivingTrainingReq finishLivingTrainingReq = (FinishLivingTrainingReq) obj;
        if (e.a(this.tId, finishLivingTrainingReq.tId) && e.a(this.livingTrainingId, finishLivingTrainingReq.livingTrainingId)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 on every call after printing a stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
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

    public void writeTo(d out) {
        if (this.tId != null) {
            out.a(this.tId, 0);
        }
        out.a(this.livingTrainingId, 1);
    }

    public void readFrom(c in) {
        // tId is reassigned from the read result, replacing any earlier object.
        this.tId = (UserId) in.b(cacheTId, 0, false);
        this.livingTrainingId = in.a(this.livingTrainingId, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        b formatter = new b(sb, level);
        formatter.a(this.tId, "tId");
        formatter.a(this.livingTrainingId, "livingTrainingId");
    }

    static {
        cacheTId = new UserId();
    }
}
