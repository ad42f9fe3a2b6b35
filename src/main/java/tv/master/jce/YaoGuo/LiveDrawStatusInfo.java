package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Three scalar fields that default to 0. No field can be null, so writeTo always emits all three.
 */
public final class LiveDrawStatusInfo extends JceStruct implements Cloneable {
    public int status = 0;
    public long startTime = 0;
    public int remainSeconds = 0;

    public LiveDrawStatusInfo() {
    }

    /**
     * There is no range check: any status code or a negative remainSeconds is stored as given.
     */
    public LiveDrawStatusInfo(int status, long startTime, int remainSeconds) {
        this.status = status;
        this.startTime = startTime;
        this.remainSeconds = remainSeconds;
    }

    public String className() {
        return "YaoGuo.LiveDrawStatusInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveDrawStatusInfo";
    }

    public int getStatus() {
        return this.status;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getRemainSeconds() {
        return this.remainSeconds;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LiveDrawStatusInfo liveDrawStatusInfo = (LiveDrawStatusInfo) obj;
        return e.a(this.status, liveDrawStatusInfo.status) && e.a(this.startTime, liveDrawStatusInfo.startTime) && e.a(this.remainSeconds, liveDrawStatusInfo.remainSeconds);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRemainSeconds(int remainSeconds) {
        this.remainSeconds = remainSeconds;
    }

    @Override
    public Object clone() {
        try {
            // Every field is primitive, so this shallow copy is fully independent of the original.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(d out) {
        // Numbers 0 to 2 must match readFrom. A new field should take 3.
        out.a(this.status, 0);
        out.a(this.startTime, 1);
        out.a(this.remainSeconds, 2);
    }

    @Override
    public void readFrom(c in) {
        // Each read passes the field's current value, which is 0 for a freshly built instance.
        this.status = in.a(this.status, 0, false);
        this.startTime = in.a(this.startTime, 1, false);
        this.remainSeconds = in.a(this.remainSeconds, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b formatter = new b(sb, level);
        formatter.a(this.status, "status");
        formatter.a(this.startTime, "startTime");
        formatter.a(this.remainSeconds, "remainSeconds");
    }
}
