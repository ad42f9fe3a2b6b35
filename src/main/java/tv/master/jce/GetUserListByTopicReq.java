/*
 * Holds a request naming a caller UserId, a topic id, a next-subscriber uid and a list size, and
 * converts it to and from the JCE tagged binary form. writeTo emits tags 0 to 3, writing tag 0
 * only when tId is non-null, and readFrom reads the same four tags back. Decoding tag 0 needs a
 * UserId instance as a type template, which readFrom keeps in a static field shared by every
 * instance. equals compares all four fields and display prints them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserListByTopicReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetUserListByTopicReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetUserListByTopicReq";
    }

    /**
     * tId stays null here, so unless a UserId is set before writeTo, tag 0 is left out of the
     * encoded message.
     */
    public GetUserListByTopicReq() {
        setTId(tId);
        setLTopicId(lTopicId);
        setLNextSubscriberUid(lNextSubscriberUid);
        setIRspListSize(iRspListSize);
    }

    public GetUserListByTopicReq(UserId tId, long lTopicId, long lNextSubscriberUid, int iRspListSize) {
        setTId(tId);
        setLTopicId(lTopicId);
        setLNextSubscriberUid(lNextSubscriberUid);
        setIRspListSize(iRspListSize);
    }

    /**
     * May be null; writeTo checks for that before writing tag 0.
     */
    public UserId tId = null;

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long lTopicId = 0L;

    public long getLTopicId() {
        return lTopicId;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    public long lNextSubscriberUid = 0L;

    public long getLNextSubscriberUid() {
        return lNextSubscriberUid;
    }

    public void setLNextSubscriberUid(long lNextSubscriberUid) {
        this.lNextSubscriberUid = lNextSubscriberUid;
    }

    public int iRspListSize = 0;

    public int getIRspListSize() {
        return iRspListSize;
    }

    public void setIRspListSize(int iRspListSize) {
        this.iRspListSize = iRspListSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetUserListByTopicReq t = (GetUserListByTopicReq) o;
        return (
                JceUtil.equals(tId, t.tId) &&
                JceUtil.equals(lTopicId, t.lTopicId) &&
                JceUtil.equals(lNextSubscriberUid, t.lNextSubscriberUid) &&
                JceUtil.equals(iRspListSize, t.iRspListSize)
        );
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
     * Shallow copy: the clone refers to the same UserId object as the original, so changes made
     * inside tId through one are seen through the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped rather than written, so the reader finds no tag 0 and setTId
        // receives whatever the stream returns for a missing optional struct.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lTopicId, 1);
        _os.write(lNextSubscriberUid, 2);
        _os.write(iRspListSize, 3);
    }

    /**
     * Created on the first readFrom call and then reused by every later call on any instance; it
     * only tells the stream which struct type to decode for tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == GetUserListByTopicReq.cache_tId) {
            GetUserListByTopicReq.cache_tId = new UserId();
        }
        // The cast is needed because the stream's struct read hands back a general type rather
        // than UserId.
        this.setTId((UserId) _is.read(GetUserListByTopicReq.cache_tId, 0, false));
        // Primitive reads pass the current value as the fallback, so a missing tag keeps the
        // default set at construction.
        this.setLTopicId(_is.read(lTopicId, 1, false));
        this.setLNextSubscriberUid(_is.read(lNextSubscriberUid, 2, false));
        this.setIRspListSize(_is.read(iRspListSize, 3, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lTopicId, "lTopicId");
        _ds.display(lNextSubscriberUid, "lNextSubscriberUid");
        _ds.display(iRspListSize, "iRspListSize");
    }

}
