/*
 * Carries a single LMInfo struct as the queue-removal response under tag 0, with writeTo and
 * readFrom using the same tag. The struct is optional both ways: it is skipped when null on
 * writing and read as optional.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

public final class RemoveQueueRsp extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 0 as an LMInfo, shared across instances.
     */
    static LMInfo cache_tInfo = new LMInfo();
    public LMInfo tInfo = null;

    public String className() {
        return "YaoGuo.RemoveQueueRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RemoveQueueRsp";
    }

    public RemoveQueueRsp() {
    }

    public RemoveQueueRsp(LMInfo tInfo) {
        this.tInfo = tInfo;
    }

    public LMInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LMInfo lMInfo) {
        this.tInfo = lMInfo;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return com.duowan.taf.jce.JceUtil.equals(this.tInfo, ((RemoveQueueRsp) obj).tInfo);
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
     * Writes nothing at all when tInfo is null, so the encoded response is then empty.
     */
    public void writeTo(JceOutputStream out) {
        if (this.tInfo != null) {
            out.write(this.tInfo, 0);
        }
    }

    /**
     * tInfo is replaced by whatever the reader decodes for tag 0 through the shared template.
     */
    public void readFrom(JceInputStream in) {
        this.tInfo = (LMInfo) in.read(cache_tInfo, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display((JceStruct) this.tInfo, "tInfo");
    }
}
