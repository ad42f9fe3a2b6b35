package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Field numbers are 0, 1, 3, 4 and 5. Number 2 is not used by this class.
 */
public final class AddCdnStreamReq extends JceStruct implements Cloneable {
    public String sStreamName;
    public long lAUid;
    public long lRoomId;
    public long lTime;
    public int iCdnType;

    public String className() {
        // The Master prefix here and the YaoGuo package in fullClassName are not derived from each
        // other. Changing one does not change the other.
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
        // This re-applies the defaults just assigned through the setters, so the values stay
        // unchanged.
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
        // Values pass through the setters, which store them as given. A null sStreamName is kept
        // and later skipped by writeTo.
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
        // Requires the exact same class, so null or any other type yields false.
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            AddCdnStreamReq req = (AddCdnStreamReq)other;
            return e.a((Object)this.sStreamName, (Object)req.sStreamName) && e.a(this.lAUid, req.lAUid) && e.a(this.lRoomId, req.lRoomId) && e.a(this.lTime, req.lTime) && e.a(this.iCdnType, req.iCdnType);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call.
     */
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

    public void writeTo(d out) {
        if(this.sStreamName != null) {
            out.c(this.sStreamName, 0);
        }

        out.a(this.lAUid, 1);
        // Number 2 is skipped. lRoomId, lTime and iCdnType keep 3, 4 and 5 here and in readFrom.
        out.a(this.lRoomId, 3);
        out.a(this.lTime, 4);
        out.a(this.iCdnType, 5);
    }

    public void readFrom(c in) {
        // Reads go through the setters, the same way the constructors do.
        this.setSStreamName(in.a(0, false));
        this.setLAUid(in.a(this.lAUid, 1, false));
        this.setLRoomId(in.a(this.lRoomId, 3, false));
        this.setLTime(in.a(this.lTime, 4, false));
        this.setICdnType(in.a(this.iCdnType, 5, false));
    }

    public void display(StringBuilder builder, int level) {
        b formatter = new b(builder, level);
        formatter.a(this.sStreamName, "sStreamName");
        formatter.a(this.lAUid, "lAUid");
        formatter.a(this.lRoomId, "lRoomId");
        formatter.a(this.lTime, "lTime");
        formatter.a(this.iCdnType, "iCdnType");
    }
}
