package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Wraps an LMInfo under number 0 and lLinkUid under number 1.
 */
public final class LMInviteReq extends JceStruct implements Cloneable {
    /**
     * Shared LMInfo template for every readFrom call. Like any new LMInfo, its bOpen is true.
     */
    static LMInfo cache_tInfo = new LMInfo();
    public long lLinkUid = 0;
    public LMInfo tInfo = null;

    public String className() {
        return "YaoGuo.LMInviteReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LMInviteReq";
    }

    public LMInviteReq() {
    }

    public LMInviteReq(LMInfo tInfo, long lLinkUid) {
        this.tInfo = tInfo;
        this.lLinkUid = lLinkUid;
    }

    public LMInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LMInfo tInfo) {
        this.tInfo = tInfo;
    }

    public long getLLinkUid() {
        return this.lLinkUid;
    }

    public void setLLinkUid(long lLinkUid) {
        this.lLinkUid = lLinkUid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LMInviteReq req = (LMInviteReq) o;
        // Equality checks the nested tInfo and lLinkUid together.
        if (!e.a(this.tInfo, req.tInfo) || !e.a(this.lLinkUid, req.lLinkUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            Exception ex = e;
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // With assertions disabled, a refused copy makes clone return null.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d bos) {
        // A null tInfo is not written, but lLinkUid always is.
        if (this.tInfo != null) {
            bos.a(this.tInfo, 0);
        }
        bos.a(this.lLinkUid, 1);
    }

    @Override
    public void readFrom(c jceInputStream) {
        // Numbers 0 and 1 must match writeTo.
        this.tInfo = (LMInfo) jceInputStream.b(cache_tInfo, 0, false);
        this.lLinkUid = jceInputStream.a(this.lLinkUid, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        b _os = new b(sb, _iLevel);
        _os.a(this.tInfo, "tInfo");
        _os.a(this.lLinkUid, "lLinkUid");
    }
}
