/*
 * Carries a user id, an IP string, a room id and a guid, and serializes them in the JCE tagged
 * format. writeTo emits lUid, sIp, lRoomId and sGuid under tags 0, 1, 2 and 4, skipping either
 * string when it is null. readFrom reads the same tags back and assigns them through the setters.
 * equals compares all four fields and requires the exact same runtime class, and display prints
 * the fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUserRiskReq extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public long lUid = 0;
    public String sGuid = "";
    public String sIp = "";

    public String className() {
        return "Master.GetUserRiskReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserRiskReq";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public String getSIp() {
        return this.sIp;
    }

    /**
     * Arguments arrive in tag order rather than declaration order, and each one goes through its
     * setter.
     */
    public GetUserRiskReq(long lUid, String sIp, long lRoomId, String sGuid) {
        setLUid(lUid);
        setSIp(sIp);
        setLRoomId(lRoomId);
        setSGuid(sGuid);
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSIp(String sIp) {
        this.sIp = sIp;
    }

    /**
     * Passes each field's initializer value back through its setter, so a default instance holds
     * zero ids and empty strings.
     */
    public GetUserRiskReq() {
        setLUid(this.lUid);
        setSIp(this.sIp);
        setLRoomId(this.lRoomId);
        setSGuid(this.sGuid);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetUserRiskReq getUserRiskReq = (GetUserRiskReq) obj;
        if (JceUtil.equals(this.lUid, getUserRiskReq.lUid) && JceUtil.equals((Object) this.sIp, (Object) getUserRiskReq.sIp) && JceUtil.equals(this.lRoomId, getUserRiskReq.lRoomId) && JceUtil.equals((Object) this.sGuid, (Object) getUserRiskReq.sGuid)) {
            return true;
        }
        return false;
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
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * The tag numbers used here are 0, 1, 2 and 4; readFrom must use the same numbers, and
     * renumbering any of them breaks reading of data written under the old tags.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.lUid, 0);
        if (this.sIp != null) {
            out.write(this.sIp, 1);
        }
        out.write(this.lRoomId, 2);
        if (this.sGuid != null) {
            out.write(this.sGuid, 4);
        }
    }

    public void readFrom(JceInputStream in) {
        // Numeric tags fall back to the current field value when absent, while the strings are
        // read by tag number alone with no default passed in.
        setLUid(in.read(this.lUid, 0, false));
        setSIp(in.readString(1, false));
        setLRoomId(in.read(this.lRoomId, 2, false));
        setSGuid(in.readString(4, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.lUid, "lUid");
        formatter.display(this.sIp, "sIp");
        formatter.display(this.lRoomId, "lRoomId");
        formatter.display(this.sGuid, "sGuid");
    }
}
