/*
 * Bundles a UserId with a utime long and a pagesize int, and moves them through the JCE tagged
 * format under tags 0, 1 and 2. writeTo skips tId when it is null and always writes the two
 * primitives. readFrom reads the same tags, decoding tId against the static cache_tId template and
 * keeping current values for missing numeric tags. equals compares all three fields, and clone
 * gives a shallow copy that shares the UserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUserTrainingListReq extends JceStruct implements Cloneable {
    /**
     * Template object shared by all instances for decoding tag 0.
     */
    static UserId cache_tId = new UserId();

    public UserId tId = null;
    public int pagesize = 0;
    public long utime = 0;

    public String className() {
        return "YaoGuo.GetUserTrainingListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserTrainingListReq";
    }

    public int getPagesize() {
        return this.pagesize;
    }

    public UserId getTId() {
        return this.tId;
    }

    public long getUtime() {
        return this.utime;
    }

    /**
     * Parameters follow tag order (tId 0, utime 1, pagesize 2), unlike the field declarations,
     * which put pagesize before utime.
     */
    public GetUserTrainingListReq(UserId tId, long utime, int pagesize) {
        this.tId = tId;
        this.utime = utime;
        this.pagesize = pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public GetUserTrainingListReq() {
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserTrainingListReq getUserTrainingListReq = (GetUserTrainingListReq) obj;
        if (JceUtil.equals(this.tId, getUserTrainingListReq.tId) && JceUtil.equals(this.utime, getUserTrainingListReq.utime) && JceUtil.equals(this.pagesize, getUserTrainingListReq.pagesize)) {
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
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
        }
        return object;
    }

    /**
     * Tag numbers must stay aligned with readFrom; a mismatch makes values land in the wrong
     * fields or fall back to their defaults.
     */
    public void writeTo(JceOutputStream out) {
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        out.write(this.utime, 1);
        out.write(this.pagesize, 2);
    }

    public void readFrom(JceInputStream in) {
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.utime = in.read(this.utime, 1, false);
        // If tag 2 is missing, pagesize keeps its current value, which is 0 on a fresh instance.
        this.pagesize = in.read(this.pagesize, 2, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer formatter = new JceDisplayer(sb, i);
        formatter.display(this.tId, "tId");
        formatter.display(this.utime, "utime");
        formatter.display(this.pagesize, "pagesize");
    }
}
