/*
 * Wraps a single optional tInfo field at JCE tag 0. writeTo skips it when null, readFrom decodes
 * it against the shared static cache_tInfo template, and display names it "tInfo". equals compares
 * only that field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LMReplyRsp extends JceStruct implements Cloneable {
    /**
     * Static, so one template instance serves every readFrom call on every object of this class.
     */
    static LMInfo cache_tInfo = new LMInfo();
    public LMInfo tInfo = null;

    public String className() {
        return "YaoGuo.LMReplyRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LMReplyRsp";
    }

    public LMReplyRsp() {
    }

    public LMReplyRsp(LMInfo tInfo) {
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
        LMReplyRsp lMReplyRsp = (LMReplyRsp) obj;
        return JceUtil.equals(this.tInfo, lMReplyRsp.tInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Prints a stack trace and yields 0 on every call, regardless of tInfo.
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
            // The clone shares its tInfo object with the original, because Object.clone copies
            // field references.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        LMInfo info = this.tInfo;
        // A null tInfo produces no output at all for this struct.
        if (info != null) {
            out.write(info, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Required is false, so a stream without tag 0 does not raise an error here.
        this.tInfo = (LMInfo) in.read(cache_tInfo, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tInfo, "tInfo");
    }
}
