/*
 * Requests details for a single presenter: a UserId under tag 0 and a long presenter id under tag
 * 1. writeTo skips the UserId when it is null but always writes lPid. readFrom reads both tags
 * back, using the static cache_tId, created on first use and shared by all instances, as the
 * template for the nested struct. equals compares both fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterInfoReq extends JceStruct implements Cloneable {
    public UserId tId;
    public long lPid;

    /**
     * Starts with a null tId and an lPid of 0, so only tag 1 is encoded until a UserId is set.
     */
    public GetPresenterInfoReq() {
        this.tId = null;
        this.lPid = 0;
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public GetPresenterInfoReq(UserId userId, long pid) {
        this.tId = null;
        this.lPid = 0;
        setTId(userId);
        setLPid(pid);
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

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GetPresenterInfoReq getPresenterInfoReq = (GetPresenterInfoReq) object;
        // lPid is compared through JceUtil.equals on the long values, and tId through the nested
        // struct's equality.
        if (!(JceUtil.equals(this.tId, getPresenterInfoReq.tId) && JceUtil.equals(this.lPid, getPresenterInfoReq.lPid))) {
            return false;
        }
        return true;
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
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId omits tag 0; lPid is written even when it is 0.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    static UserId cache_tId;

    public void readFrom(JceInputStream jceInputStream) {
        // The template is made once and reused by every later readFrom in any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // Keeps the current lPid if tag 1 is absent, because the read is not required.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public String fullClassName() {
        return "tv.master.jce.GetPresenterInfoReq";
    }

    public String className() {
        return "YaoGuo.GetPresenterInfoReq";
    }
}
