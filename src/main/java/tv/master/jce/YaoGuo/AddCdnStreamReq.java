/*
 * Describes a stream to register with a CDN as a JCE struct holding a stream name, an id, a room
 * id, a time value and a CDN type code. Unlike its sibling structs, both constructors and readFrom
 * route every value through the setters, so anything a setter does applies on construction and on
 * decoding alike. writeTo uses tags 0, 1, 3, 4 and 5, leaving tag 2 unused, and readFrom reads the
 * same five tags. equals checks identity and exact class before comparing all five fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AddCdnStreamReq extends JceStruct implements Cloneable {
    public String sStreamName;
    public long lAUid;
    public long lRoomId;
    public long lTime;
    public int iCdnType;

    /**
     * Reports the name under the Master namespace, while fullClassName uses the YaoGuo package
     * path.
     */
    public String className() {
        return "Master.AddCdnStreamReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AddCdnStreamReq";
    }

    public AddCdnStreamReq() {
        this.sStreamName = "";
        this.lAUid = 0L;
        this.lRoomId = 0L;
        this.lTime = 0L;
        this.iCdnType = 0;
        // Each setter is passed the default just assigned, so the fields end as "", 0, 0, 0 and 0;
        // these calls only change anything if a setter does more than assign.
        this.setSStreamName(this.sStreamName);
        this.setLAUid(this.lAUid);
        this.setLRoomId(this.lRoomId);
        this.setLTime(this.lTime);
        this.setICdnType(this.iCdnType);
    }

    public AddCdnStreamReq(String sStreamName, long lAUid, long lRoomId, long lTime, int iCdnType) {
        this.sStreamName = "";
        this.lAUid = 0L;
        this.lRoomId = 0L;
        this.lTime = 0L;
        this.iCdnType = 0;
        // Arguments pass through the setters after the defaults, so a null sStreamName is stored
        // as null and later skipped by writeTo.
        this.setSStreamName(sStreamName);
        this.setLAUid(lAUid);
        this.setLRoomId(lRoomId);
        this.setLTime(lTime);
        this.setICdnType(iCdnType);
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLTime() {
        return this.lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    public int getICdnType() {
        return this.iCdnType;
    }

    public void setICdnType(int iCdnType) {
        this.iCdnType = iCdnType;
    }

    public boolean equals(Object other) {
        // Identity and exact-class checks come first, so an object of another class is never equal
        // and the cast below always succeeds.
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            AddCdnStreamReq req = (AddCdnStreamReq)other;
            return JceUtil.equals((Object)this.sStreamName, (Object)req.sStreamName) && JceUtil.equals(this.lAUid, req.lAUid) && JceUtil.equals(this.lRoomId, req.lRoomId) && JceUtil.equals(this.lTime, req.lTime) && JceUtil.equals(this.iCdnType, req.iCdnType);
        } else {
            return false;
        }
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
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream out) {
        // Only the name can be null; the four numbers are written on every call, even when 0.
        if(this.sStreamName != null) {
            out.write(this.sStreamName, 0);
        }

        out.write(this.lAUid, 1);
        // Tag 2 is skipped: lRoomId goes out under tag 3 and the later fields follow at 4 and 5,
        // so readFrom must use the same numbers.
        out.write(this.lRoomId, 3);
        out.write(this.lTime, 4);
        out.write(this.iCdnType, 5);
    }

    public void readFrom(JceInputStream in) {
        // Values go through the setters, and each numeric read passes the current field as its
        // default, so a missing tag leaves that field unchanged.
        this.setSStreamName(in.readString(0, false));
        this.setLAUid(in.read(this.lAUid, 1, false));
        this.setLRoomId(in.read(this.lRoomId, 3, false));
        this.setLTime(in.read(this.lTime, 4, false));
        this.setICdnType(in.read(this.iCdnType, 5, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.sStreamName, "sStreamName");
        formatter.display(this.lAUid, "lAUid");
        formatter.display(this.lRoomId, "lRoomId");
        formatter.display(this.lTime, "lTime");
        formatter.display(this.iCdnType, "iCdnType");
    }
}
