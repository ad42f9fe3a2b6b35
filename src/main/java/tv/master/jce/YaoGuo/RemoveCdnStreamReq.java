/*
 * Carries four request values (a long id, an int CDN type code, a stream name and a long time) and
 * converts them to and from a Jce stream under tags 0 to 3. writeTo and readFrom must give each
 * field the same tag, because readFrom matches values by tag and not by position. Both
 * constructors go through the setters, so anything added to a setter also runs on construction.
 * equals compares all four fields, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

public final class RemoveCdnStreamReq extends JceStruct implements Cloneable {
    public long lAUid = 0;
    public int iCdnType = 0;
    public String sStreamName = "";
    public long lTime = 0;

    /**
     * Passes each field's own initializer back through its setter, so a new instance keeps the
     * defaults 0, 0, "" and 0.
     */
    public RemoveCdnStreamReq() {
        setLAUid(this.lAUid);
        setICdnType(this.iCdnType);
        setSStreamName(this.sStreamName);
        setLTime(this.lTime);
    }

    public RemoveCdnStreamReq(long lAUid, int iCdnType, String sStreamName, long lTime) {
        setLAUid(lAUid);
        setICdnType(iCdnType);
        setSStreamName(sStreamName);
        setLTime(lTime);
    }

    public String className() {
        return "Master.RemoveCdnStreamReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RemoveCdnStreamReq";
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public int getICdnType() {
        return this.iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    /**
     * Unlike the other request types here, this checks the runtime class before casting, so a
     * foreign object yields false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RemoveCdnStreamReq removeCdnStreamReq = (RemoveCdnStreamReq) obj;
        return com.duowan.taf.jce.JceUtil.equals(this.lAUid, removeCdnStreamReq.lAUid) && com.duowan.taf.jce.JceUtil.equals(this.iCdnType, removeCdnStreamReq.iCdnType) && com.duowan.taf.jce.JceUtil.equals((Object) this.sStreamName, (Object) removeCdnStreamReq.sStreamName) && com.duowan.taf.jce.JceUtil.equals(this.lTime, removeCdnStreamReq.lTime);
    }

    /**
     * Each call builds and prints an exception and then returns 0, so all instances report the
     * same hash code.
     */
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
     * A null sStreamName leaves tag 2 out of the stream rather than writing an empty string; the
     * other three fields are always written.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.lAUid, 0);
        out.write(this.iCdnType, 1);
        if (this.sStreamName != null) {
            out.write(this.sStreamName, 2);
        }
        out.write(this.lTime, 3);
    }

    /**
     * Every tag is read as optional, and each numeric field passes its current value as the
     * default, so a stream missing tag 0, 1 or 3 leaves that field unchanged.
     */
    public void readFrom(JceInputStream in) {
        setLAUid(in.read(this.lAUid, 0, false));
        setICdnType(in.read(this.iCdnType, 1, false));
        setSStreamName(in.readString(2, false));
        setLTime(in.read(this.lTime, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.lAUid, "lAUid");
        formatter.display(this.iCdnType, "iCdnType");
        formatter.display(this.sStreamName, "sStreamName");
        formatter.display(this.lTime, "lTime");
    }
}
