/*
 * Wraps a single LMInfo and moves it through JCE under tag 0. writeTo omits the field when it is
 * null and readFrom treats tag 0 as optional, so a payload without it is still accepted.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AddQueueRsp extends JceStruct implements Cloneable {
    /**
     * Shared template used only to tell the stream to decode tag 0 as an LMInfo.
     */
    static LMInfo cache_tInfo = new LMInfo();
    public LMInfo tInfo = null;

    public String className() {
        return "YaoGuo.AddQueueRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AddQueueRsp";
    }

    public AddQueueRsp() {
    }

    public AddQueueRsp(LMInfo tInfo) {
        this.tInfo = tInfo;
    }

    public LMInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LMInfo tInfo) {
        this.tInfo = tInfo;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Equality rests solely on tInfo, compared through JceUtil.
        return JceUtil.equals((Object) this.tInfo, (Object) ((AddQueueRsp) obj).tInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream output) {
        // A null tInfo produces an empty payload, which readFrom tolerates because the tag is
        // optional.
        if (this.tInfo != null) {
            output.write((JceStruct) this.tInfo, 0);
        }
    }

    public void readFrom(JceInputStream input) {
        this.tInfo = (LMInfo) input.read((JceStruct) cache_tInfo, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display((JceStruct) this.tInfo, "tInfo");
    }
}
