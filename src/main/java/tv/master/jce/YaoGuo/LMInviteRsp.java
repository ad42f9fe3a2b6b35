/*
 * Carries one optional tInfo field as a JCE struct at tag 0. writeTo emits the field only when it
 * is non-null. readFrom reads tag 0 back as optional, using the static cache_tInfo, shared by
 * every instance, as the type template for the decode. display prints the field through
 * JceDisplayer, and equals compares it with JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LMInviteRsp extends JceStruct implements Cloneable {
    /**
     * Shared template that tells readFrom what type to decode at tag 0; this class only reads from
     * it and never changes it.
     */
    static LMInfo cache_tInfo = new LMInfo();
    public LMInfo tInfo = null;

    public String className() {
        return "YaoGuo.LMInviteRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LMInviteRsp";
    }

    public LMInviteRsp() {
    }

    public LMInviteRsp(LMInfo tInfo) {
        this.tInfo = tInfo;
    }

    public LMInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LMInfo tInfo) {
        this.tInfo = tInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LMInviteRsp lMInviteRsp = (LMInviteRsp) obj;
        return JceUtil.equals(this.tInfo, lMInviteRsp.tInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call, so all instances share one hash value
        // whatever tInfo holds.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies shallowly, so the copy and the original share the same tInfo
            // object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        LMInfo info = this.tInfo;
        // With tInfo null nothing is written at all, so a default instance encodes to an empty
        // field list.
        if (info != null) {
            out.write(info, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.tInfo = (LMInfo) in.read(cache_tInfo, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tInfo, "tInfo");
    }
}
