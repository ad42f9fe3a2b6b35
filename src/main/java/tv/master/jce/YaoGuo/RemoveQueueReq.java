/*
 * Carries a queue-removal request: an LMInfo struct under tag 0, a target uid under tag 1 and an
 * executing uid under tag 2. writeTo and readFrom share this tag layout. All three tags are
 * optional when reading, and the struct is skipped on writing when it is null. RemoveQueueRsp in
 * this package returns the same LMInfo type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

public final class RemoveQueueReq extends JceStruct implements Cloneable {
    /**
     * Template the reader uses to decode tag 0 as an LMInfo; it is shared by every instance.
     */
    static LMInfo cache_tInfo = new LMInfo();
    public long lExecUid = 0;
    public long lUid = 0;
    public LMInfo tInfo = null;

    public String className() {
        return "YaoGuo.RemoveQueueReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RemoveQueueReq";
    }

    public RemoveQueueReq() {
    }

    /**
     * Arguments follow tag order (tInfo, lUid, lExecUid), which differs from the order the fields
     * are declared in.
     */
    public RemoveQueueReq(LMInfo tInfo, long lUid, long lExecUid) {
        this.tInfo = tInfo;
        this.lUid = lUid;
        this.lExecUid = lExecUid;
    }

    public LMInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LMInfo lMInfo) {
        this.tInfo = lMInfo;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLExecUid() {
        return this.lExecUid;
    }

    public void setLExecUid(long lExecUid) {
        this.lExecUid = lExecUid;
    }

    /**
     * Compares tInfo, lUid and lExecUid in that order.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RemoveQueueReq removeQueueReq = (RemoveQueueReq) obj;
        if (com.duowan.taf.jce.JceUtil.equals(this.tInfo, removeQueueReq.tInfo) && com.duowan.taf.jce.JceUtil.equals(this.lUid, removeQueueReq.lUid) && com.duowan.taf.jce.JceUtil.equals(this.lExecUid, removeQueueReq.lExecUid)) {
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null tInfo leaves tag 0 out; both uids are always written.
     */
    public void writeTo(JceOutputStream out) {
        if (this.tInfo != null) {
            out.write(this.tInfo, 0);
        }
        out.write(this.lUid, 1);
        out.write(this.lExecUid, 2);
    }

    /**
     * Each uid passes its current value as the default, so a missing tag leaves it unchanged.
     */
    public void readFrom(JceInputStream in) {
        this.tInfo = (LMInfo) in.read(cache_tInfo, 0, false);
        this.lUid = in.read(this.lUid, 1, false);
        this.lExecUid = in.read(this.lExecUid, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display((JceStruct) this.tInfo, "tInfo");
        formatter.display(this.lUid, "lUid");
        formatter.display(this.lExecUid, "lExecUid");
    }
}
