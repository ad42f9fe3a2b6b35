/*
 * Sends a nested LMInfo and an extra long user id as a JCE invite request. writeTo puts the LMInfo
 * at tag 0, skipping it when null, and the id at tag 1. readFrom decodes tag 0 using a static
 * LMInfo template. display prints the nested struct and then the id.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LMInviteReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype that tells the decoder that tag 0 holds an LMInfo. It is not this request's
     * own data.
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
        // Two requests are equal when their LMInfo values compare equal under JceUtil and their
        // lLinkUid values match.
        if (!JceUtil.equals(this.tInfo, req.tInfo) || !JceUtil.equals(this.lLinkUid, req.lLinkUid)) {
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
            // The shallow clone shares the nested LMInfo object, so changing the copy's tInfo
            // fields also changes the original's.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream bos) {
        // A null tInfo leaves tag 0 out of the stream. The id at tag 1 is written every time.
        if (this.tInfo != null) {
            bos.write(this.tInfo, 0);
        }
        bos.write(this.lLinkUid, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tInfo = (LMInfo) jceInputStream.read(cache_tInfo, 0, false);
        this.lLinkUid = jceInputStream.read(this.lLinkUid, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        JceDisplayer _os = new JceDisplayer(sb, _iLevel);
        _os.display(this.tInfo, "tInfo");
        _os.display(this.lLinkUid, "lLinkUid");
    }
}
