/*
 * Reports the outcome of a live start as a Jce message: a response code, a failure notice, an
 * upstream URL, a live id, a stream name and a subscribed count, under tags 0 to 5. Unlike its
 * neighbours, both constructors and readFrom route every value through the setters rather than
 * assigning fields directly. A maintainer who adds logic to a setter therefore affects
 * construction and decoding too. writeTo and readFrom share the tag layout, and display mirrors
 * it.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BeginLiveRsp extends JceStruct implements Cloneable {
    public int iRspCode = 0;
    public String sFailedNotice = "";
    public String sUpStreamUrl = "";
    public long lLiveId = 0;
    public String sStreamName = "";
    public int iSubscribedCount = 0;

    public String className() {
        return "YaoGuo.BeginLiveRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginLiveRsp";
    }

    /**
     * Re-applies each field's own initial value through its setter, so a fresh response still ends
     * up with code 0, empty strings and zero counts.
     */
    public BeginLiveRsp() {
        this.setIRspCode(this.iRspCode);
        this.setSFailedNotice(this.sFailedNotice);
        this.setSUpStreamUrl(this.sUpStreamUrl);
        this.setLLiveId(this.lLiveId);
        this.setSStreamName(this.sStreamName);
        this.setISubscribedCount(this.iSubscribedCount);
    }

    /**
     * Arguments are stored through the setters in tag order, 0 through 5.
     */
    public BeginLiveRsp(int iRspCode, String sFailedNotice, String sUpStreamUrl, long lLiveId, String sStreamName, int iSubscribedCount) {
        this.setIRspCode(iRspCode);
        this.setSFailedNotice(sFailedNotice);
        this.setSUpStreamUrl(sUpStreamUrl);
        this.setLLiveId(lLiveId);
        this.setSStreamName(sStreamName);
        this.setISubscribedCount(iSubscribedCount);
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public String getSFailedNotice() {
        return this.sFailedNotice;
    }

    public void setSFailedNotice(String sFailedNotice) {
        this.sFailedNotice = sFailedNotice;
    }

    public String getSUpStreamUrl() {
        return this.sUpStreamUrl;
    }

    public void setSUpStreamUrl(String sUpStreamUrl) {
        this.sUpStreamUrl = sUpStreamUrl;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public int getISubscribedCount() {
        return this.iSubscribedCount;
    }

    public void setISubscribedCount(int iSubscribedCount) {
        this.iSubscribedCount = iSubscribedCount;
    }

    /**
     * Checks identity first, then requires the exact same runtime class. An instance of any other
     * class returns false without reaching the field comparisons.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BeginLiveRsp rsp = (BeginLiveRsp) o;
        // Returns false on the first of the six fields that differs through JceUtil.equals, and
        // true only when all six match.
        if (!JceUtil.equals(this.iRspCode, rsp.iRspCode) || !JceUtil.equals(this.sFailedNotice, rsp.sFailedNotice) || !JceUtil.equals(this.sUpStreamUrl, rsp.sUpStreamUrl) || !JceUtil.equals(this.lLiveId, rsp.lLiveId) || !JceUtil.equals(this.sStreamName, rsp.sStreamName) || !JceUtil.equals(this.iSubscribedCount, rsp.iSubscribedCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow, but every field is a primitive or an immutable string, so nothing
     * mutable is shared.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The three numeric fields at tags 0, 3 and 5 are always written. The strings at tags 1, 2
        // and 4 are written only when non-null.
        out.write(this.iRspCode, 0);
        if (this.sFailedNotice != null) {
            out.write(this.sFailedNotice, 1);
        }
        if (this.sUpStreamUrl != null) {
            out.write(this.sUpStreamUrl, 2);
        }
        out.write(this.lLiveId, 3);
        if (this.sStreamName != null) {
            out.write(this.sStreamName, 4);
        }
        out.write(this.iSubscribedCount, 5);
    }

    @Override
    public void readFrom(JceInputStream ins) {
        // Each numeric read passes the field's current value as the fallback. If tag 5 is absent
        // on a freshly constructed object, for example, iSubscribedCount stays 0.
        this.setIRspCode(ins.read(this.iRspCode, 0, false));
        // String tags are optional and go through the setters like the numeric ones.
        this.setSFailedNotice(ins.readString(1, false));
        this.setSUpStreamUrl(ins.readString(2, false));
        this.setLLiveId(ins.read(this.lLiveId, 3, false));
        this.setSStreamName(ins.readString(4, false));
        this.setISubscribedCount(ins.read(this.iSubscribedCount, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.iRspCode, "iRspCode");
        ds.display(this.sFailedNotice, "sFailedNotice");
        ds.display(this.sUpStreamUrl, "sUpStreamUrl");
        ds.display(this.lLiveId, "lLiveId");
        ds.display(this.sStreamName, "sStreamName");
        ds.display(this.iSubscribedCount, "iSubscribedCount");
    }
}
