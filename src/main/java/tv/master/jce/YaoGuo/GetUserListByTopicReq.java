package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with five fields numbered 0 to 4 in the order tId, lTopicId, lNextSubscriberUid,
 * iRspListSize, lPid. writeTo and readFrom must keep this numbering.
 */
public final class GetUserListByTopicReq extends JceStruct implements Cloneable {
    // Prototype instance used by the decoder.
    static UserId cache_tId = new UserId();
    /**
     * Declaration order differs from the field numbers. The numbers used in writeTo and readFrom
     * set the encoding, not this order.
     */
    public int iRspListSize = 0;
    public long lNextSubscriberUid = 0;
    public long lPid = 0;
    public long lTopicId = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetUserListByTopicReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserListByTopicReq";
    }

    public GetUserListByTopicReq() {
    }

    /**
     * Parameters follow the field numbers 0 to 4.
     */
    public GetUserListByTopicReq(UserId tId, long lTopicId, long lNextSubscriberUid, int iRspListSize, long lPid) {
        this.tId = tId;
        this.lTopicId = lTopicId;
        this.lNextSubscriberUid = lNextSubscriberUid;
        this.iRspListSize = iRspListSize;
        this.lPid = lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLTopicId() {
        return this.lTopicId;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    public long getLNextSubscriberUid() {
        return this.lNextSubscriberUid;
    }

    public void setLNextSubscriberUid(long lNextSubscriberUid) {
        this.lNextSubscriberUid = lNextSubscriberUid;
    }

    public int getIRspListSize() {
        return this.iRspListSize;
    }

    public void setIRspListSize(int iRspListSize) {
        this.iRspListSize = iRspListSize;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserListByTopicReq getUserListByTopicReq = (GetUserListByTopicReq) obj;
        // Equality requires all five fields to match.
        if (!e.a(this.tId, getUserListByTopicReq.tId) || !e.a(this.lTopicId, getUserListByTopicReq.lTopicId) || !e.a(this.lNextSubscriberUid, getUserListByTopicReq.lNextSubscriberUid) || !e.a(this.iRspListSize, getUserListByTopicReq.iRspListSize) || !e.a(this.lPid, getUserListByTopicReq.lPid)) {
            return false;
        }
        return true;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public void writeTo(d out) {
        UserId userId = this.tId;
        // Only tId can be omitted. The four numeric fields are always written, zero values
        // included.
        if (userId != null) {
            out.a((JceStruct) userId, 0);
        }
        out.a(this.lTopicId, 1);
        out.a(this.lNextSubscriberUid, 2);
        out.a(this.iRspListSize, 3);
        out.a(this.lPid, 4);
    }

    public void readFrom(c in) {
        this.tId = (UserId) in.b(cache_tId, 0, false);
        this.lTopicId = in.a(this.lTopicId, 1, false);
        this.lNextSubscriberUid = in.a(this.lNextSubscriberUid, 2, false);
        this.iRspListSize = in.a(this.iRspListSize, 3, false);
        this.lPid = in.a(this.lPid, 4, false);
    }

    public void display(StringBuilder builder, int level) {
        b formatter = new b(builder, level);
        formatter.a((JceStruct) this.tId, "tId");
        formatter.a(this.lTopicId, "lTopicId");
        formatter.a(this.lNextSubscriberUid, "lNextSubscriberUid");
        formatter.a(this.iRspListSize, "iRspListSize");
        formatter.a(this.lPid, "lPid");
    }

    // No key fields are defined for this struct, so no hash is available.
    public int hashCode() {
        // Every instance hashes to 0 after a stack trace is printed.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
