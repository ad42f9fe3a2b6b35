/*
 * Carries a replay-stream request of a RequestHeader, a user id and a begin and end time, coded
 * under tags 0 to 3. Unlike the Remove* requests, readFrom marks every tag as required, so a
 * stream missing any of them fails to read instead of falling back to a default. writeTo writes
 * all four values without null checks, matching that contract. ReplayStreamResp holds the matching
 * reply.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

public final class ReplayStreamReq extends JceStruct implements Cloneable {
    /**
     * Template the reader uses to decode tag 0 as a RequestHeader; shared by all instances.
     */
    static RequestHeader cache_header = new RequestHeader();
    public long beginTime = 0;
    public long endTime = 0;
    /**
     * Starts as null, so a header must be set before writeTo, which writes it unconditionally.
     */
    public RequestHeader header = null;
    public long uid = 0;

    public String className() {
        return "YaoGuo.ReplayStreamReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReplayStreamReq";
    }

    public ReplayStreamReq() {
    }

    /**
     * Arguments follow tag order: header, uid, beginTime, endTime.
     */
    public ReplayStreamReq(RequestHeader header, long uid, long beginTime, long endTime) {
        this.header = header;
        this.uid = uid;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public RequestHeader getHeader() {
        return this.header;
    }

    public void setHeader(RequestHeader requestHeader) {
        this.header = requestHeader;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ReplayStreamReq replayStreamReq = (ReplayStreamReq) obj;
        if (com.duowan.taf.jce.JceUtil.equals(this.header, replayStreamReq.header) && com.duowan.taf.jce.JceUtil.equals(this.uid, replayStreamReq.uid) && com.duowan.taf.jce.JceUtil.equals(this.beginTime, replayStreamReq.beginTime) && com.duowan.taf.jce.JceUtil.equals(this.endTime, replayStreamReq.endTime)) {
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Every field is written, so the encoded request always carries all four tags that readFrom
     * requires.
     */
    public void writeTo(JceOutputStream out) {
        out.write((JceStruct) this.header, 0);
        out.write(this.uid, 1);
        out.write(this.beginTime, 2);
        out.write(this.endTime, 3);
    }

    /**
     * The true flag makes each tag mandatory; the current numeric values passed in are not used as
     * fallbacks here.
     */
    public void readFrom(JceInputStream in) {
        this.header = (RequestHeader) in.read(cache_header, 0, true);
        this.uid = in.read(this.uid, 1, true);
        this.beginTime = in.read(this.beginTime, 2, true);
        this.endTime = in.read(this.endTime, 3, true);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display((JceStruct) this.header, "header");
        formatter.display(this.uid, "uid");
        formatter.display(this.beginTime, "beginTime");
        formatter.display(this.endTime, "endTime");
    }
}
