/*
 * Holds a request for users tied to a topic, and converts it to and from the JCE tagged binary
 * form. The tags run from 0 to 4 as tId, lTopicId, lNextSubscriberUid, iRspListSize and lPid.
 * readFrom reads them back in the same order and uses the static cache_tId template to decode the
 * UserId. The constructor takes its arguments in that tag order, not in the order the fields are
 * declared.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUserListByTopicReq extends JceStruct implements Cloneable {
    // Prototype instance used by the decoder.
    static UserId cache_tId = new UserId();
    /**
     * The fields are declared in a different order from their tags. The tag numbers in writeTo and
     * readFrom, not this order, define the encoded layout.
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
     * lTopicId and lNextSubscriberUid are adjacent long arguments and easy to swap. For example,
     * new GetUserListByTopicReq(id, 5L, 0L, 20, 9L) sets lTopicId to 5, lNextSubscriberUid to 0,
     * iRspListSize to 20 and lPid to 9.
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
        // Compares all five fields, starting with tId, and returns false at the first mismatch.
        if (!JceUtil.equals(this.tId, getUserListByTopicReq.tId) || !JceUtil.equals(this.lTopicId, getUserListByTopicReq.lTopicId) || !JceUtil.equals(this.lNextSubscriberUid, getUserListByTopicReq.lNextSubscriberUid) || !JceUtil.equals(this.iRspListSize, getUserListByTopicReq.iRspListSize) || !JceUtil.equals(this.lPid, getUserListByTopicReq.lPid)) {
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

    public void writeTo(JceOutputStream out) {
        UserId userId = this.tId;
        // Only tId can be null. When it is, tag 0 is skipped and the four numeric fields are still
        // written at tags 1 to 4.
        if (userId != null) {
            out.write((JceStruct) userId, 0);
        }
        out.write(this.lTopicId, 1);
        out.write(this.lNextSubscriberUid, 2);
        out.write(this.iRspListSize, 3);
        out.write(this.lPid, 4);
    }

    public void readFrom(JceInputStream in) {
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.lTopicId = in.read(this.lTopicId, 1, false);
        this.lNextSubscriberUid = in.read(this.lNextSubscriberUid, 2, false);
        this.iRspListSize = in.read(this.iRspListSize, 3, false);
        // Each numeric read passes the field's current value as its default and marks its tag
        // optional with false. Tag 4 is the last tag this struct uses.
        this.lPid = in.read(this.lPid, 4, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display((JceStruct) this.tId, "tId");
        formatter.display(this.lTopicId, "lTopicId");
        formatter.display(this.lNextSubscriberUid, "lNextSubscriberUid");
        formatter.display(this.iRspListSize, "iRspListSize");
        formatter.display(this.lPid, "lPid");
    }

    // No key fields are defined for this struct, so no hash is available.
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
