/*
 * Encodes a request of four JCE fields: tInfo at tag 0, lLinkUid at 1, iResult at 2 and tUserInfo
 * at 3. The two struct fields are written only when non-null and decode through static templates
 * shared by every instance. The long and int fields are always written and decode with their
 * current values as defaults. equals checks all four fields, while hashCode ignores them.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LMReplyReq extends JceStruct implements Cloneable {
    static LMInfo cache_tInfo = new LMInfo();
    /**
     * Template for the tag 3 decode, kept apart from cache_tInfo because the two tags hold
     * different struct types.
     */
    static UserInfo cache_tUserInfo = new UserInfo();
    public LMInfo tInfo = null;
    public long lLinkUid = 0;
    /**
     * Primitive with default 0; it is encoded at tag 2 even when 0, so it always appears in the
     * output.
     */
    public int iResult = 0;
    public UserInfo tUserInfo = null;

    public String className() {
        return "YaoGuo.LMReplyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LMReplyReq";
    }

    public LMReplyReq() {
    }

    public LMReplyReq(LMInfo tInfo, long lLinkUid, int iResult, UserInfo tUserInfo) {
        this.tInfo = tInfo;
        this.lLinkUid = lLinkUid;
        this.iResult = iResult;
        this.tUserInfo = tUserInfo;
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

    public int getIResult() {
        return this.iResult;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public UserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LMReplyReq lMReplyReq = (LMReplyReq) obj;
        return JceUtil.equals(this.tInfo, lMReplyReq.tInfo) && JceUtil.equals(this.lLinkUid, lMReplyReq.lLinkUid) && JceUtil.equals(this.iResult, lMReplyReq.iResult) && JceUtil.equals(this.tUserInfo, lMReplyReq.tUserInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            // Returns 0 for every instance after printing a stack trace, so hashing never reflects
            // the four fields.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: tInfo and tUserInfo are shared between the clone and the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        LMInfo info = this.tInfo;
        if (info != null) {
            out.write(info, 0);
        }
        // Tags 1 and 2 are written unconditionally; with tInfo and tUserInfo both null, an
        // instance with lLinkUid 42 and iResult 0 encodes only those two values.
        out.write(this.lLinkUid, 1);
        out.write(this.iResult, 2);
        UserInfo userInfo = this.tUserInfo;
        if (userInfo != null) {
            out.write(userInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.tInfo = (LMInfo) in.read(cache_tInfo, 0, false);
        // The current field values are passed as defaults, so an absent tag 1 or 2 leaves lLinkUid
        // or iResult unchanged.
        this.lLinkUid = in.read(this.lLinkUid, 1, false);
        this.iResult = in.read(this.iResult, 2, false);
        // Tag 3 is read last, matching the position where writeTo emits it.
        this.tUserInfo = (UserInfo) in.read(cache_tUserInfo, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer printer = new JceDisplayer(sb, i);
        printer.display(this.tInfo, "tInfo");
        printer.display(this.lLinkUid, "lLinkUid");
        printer.display(this.iResult, "iResult");
        printer.display(this.tUserInfo, "tUserInfo");
    }
}
