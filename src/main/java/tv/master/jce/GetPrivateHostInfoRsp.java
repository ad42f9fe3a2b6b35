/*
 * Wraps a single PrivateHostInfo struct under tag 0 as the response to a private host lookup.
 * writeTo writes it only when it is set, so a default instance encodes to nothing. readFrom reads
 * tag 0 back using the static cache_tInfo, created on first use and shared across instances, as
 * the struct template. equals compares only that one field.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPrivateHostInfoRsp extends JceStruct implements Cloneable {
    public PrivateHostInfo tInfo;

    /**
     * With tInfo null, writeTo produces no tags at all.
     */
    public GetPrivateHostInfoRsp() {
        this.tInfo = null;
        setTInfo(this.tInfo);
    }

    public GetPrivateHostInfoRsp(PrivateHostInfo privateHostInfo) {
        this.tInfo = null;
        setTInfo(privateHostInfo);
    }

    public PrivateHostInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(PrivateHostInfo privateHostInfo) {
        this.tInfo = privateHostInfo;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Equality rests entirely on tInfo, so two responses that both carry null are equal.
        if (!JceUtil.equals(this.tInfo, ((GetPrivateHostInfoRsp) object).tInfo)) {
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
        // This is the only field; when it is null, no tags are written for this struct.
        if (this.tInfo != null) {
            jceOutputStream.write((JceStruct) this.tInfo, 0);
        }
    }

    /**
     * Shared by every instance and passed to the stream only to supply the struct type for tag 0.
     */
    static PrivateHostInfo cache_tInfo;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tInfo == null) {
            cache_tInfo = new PrivateHostInfo();
        }
        // tInfo is replaced with the struct the stream returns for tag 0.
        this.tInfo = (PrivateHostInfo) jceInputStream.read((JceStruct) cache_tInfo, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tInfo, "tInfo");
    }

    public String fullClassName() {
        return "tv.master.jce.GetPrivateHostInfoRsp";
    }

    public String className() {
        return "YaoGuo.GetPrivateHostInfoRsp";
    }
}
