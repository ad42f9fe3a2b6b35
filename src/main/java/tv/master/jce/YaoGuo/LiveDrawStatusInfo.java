/*
 * Holds a draw's status code, start time and remaining seconds as a Jce struct of three primitives
 * at tags 0, 1 and 2. Since all fields are primitives, every one is always written, and readFrom
 * keeps a field's current value when its tag is absent. LiveDrawStartNotice nests this struct at
 * its tag 1.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LiveDrawStatusInfo extends JceStruct implements Cloneable {
    /**
     * All three default to 0, which is also what readFrom leaves in place on a fresh instance when
     * the matching tag is missing.
     */
    public int status = 0;
    public long startTime = 0;
    public int remainSeconds = 0;

    public LiveDrawStatusInfo() {
    }

    /**
     * The argument order matches the tag order 0, 1, 2.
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
        // Compares field by field, so two instances are equal only when status, start time and
        // remaining seconds all match.
        return JceUtil.equals(this.status, liveDrawStatusInfo.status) && JceUtil.equals(this.startTime, liveDrawStatusInfo.startTime) && JceUtil.equals(this.remainSeconds, liveDrawStatusInfo.remainSeconds);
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
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // No null checks are needed because all three fields are primitives, so the output always
        // carries tags 0 to 2; startTime goes out as a long and the other two as ints.
        out.write(this.status, 0);
        out.write(this.startTime, 1);
        out.write(this.remainSeconds, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current field value is passed as the fallback for each read, so a missing tag leaves
        // that field unchanged.
        this.status = in.read(this.status, 0, false);
        this.startTime = in.read(this.startTime, 1, false);
        this.remainSeconds = in.read(this.remainSeconds, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.status, "status");
        formatter.display(this.startTime, "startTime");
        formatter.display(this.remainSeconds, "remainSeconds");
    }
}
