/*
 * Carries a blacklist-removal request made of a UserId under tag 0 and a long pid under tag 1,
 * converting it to and from a Jce stream. writeTo and readFrom use the same tags, and both tags
 * are optional on reading.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

public final class RemovePrivateBlackListReq extends JceStruct implements Cloneable {
    /**
     * Template handed to the reader so tag 0 is decoded as a UserId; it is shared by all
     * instances.
     */
    static UserId cache_tId = new UserId();
    public long lPid = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.RemovePrivateBlackListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RemovePrivateBlackListReq";
    }

    public RemovePrivateBlackListReq() {
    }

    /**
     * Takes the UserId first, matching tag order.
     */
    public RemovePrivateBlackListReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RemovePrivateBlackListReq removePrivateBlackListReq = (RemovePrivateBlackListReq) obj;
        if (com.duowan.taf.jce.JceUtil.equals(this.tId, removePrivateBlackListReq.tId) && com.duowan.taf.jce.JceUtil.equals(this.lPid, removePrivateBlackListReq.lPid)) {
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
     * tId is written only when set, so a missing UserId appears as an absent tag 0; lPid is always
     * written.
     */
    public void writeTo(JceOutputStream out) {
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        out.write(this.lPid, 1);
    }

    /**
     * lPid passes its current value as the default, so a stream without tag 1 leaves it unchanged.
     */
    public void readFrom(JceInputStream in) {
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.lPid = in.read(this.lPid, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display((JceStruct) this.tId, "tId");
        formatter.display(this.lPid, "lPid");
    }
}
