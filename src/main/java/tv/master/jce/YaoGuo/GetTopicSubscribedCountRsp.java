/*
 * Holds the answer to a subscription-count query as a JCE struct with tags 0 to 3: the topic ID,
 * the subscriber count, whether the caller subscribes, and the platform ID. All four fields are
 * primitives, so writeTo emits every tag and readFrom needs no prototype objects. display prints
 * the fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取话题订阅数应答
 */
public final class GetTopicSubscribedCountRsp extends JceStruct implements Cloneable {

    public GetTopicSubscribedCountRsp() {
        this.lTopicId = 0L;
        this.iSubscriberCount = 0;
        // The subscribe flag starts as true, not false. If an instance built here is decoded from
        // a message that lacks tag 2, it reports the topic as subscribed.
        this.bSubscribeFlag = true;
        this.lPid = 0L;
    }

    public GetTopicSubscribedCountRsp(long lTopicId, int iSubscriberCount, boolean bSubscribeFlag, long lPid) {
        this.lTopicId = lTopicId;
        this.iSubscriberCount = iSubscriberCount;
        this.bSubscribeFlag = bSubscribeFlag;
        this.lPid = lPid;
    }

    /**
     * 话题id
     */
    public long lTopicId;
    public long getLTopicId() {
        return lTopicId;
    }
    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }


    /**
     * 话题关注个数
     */
    public int iSubscriberCount;
    public int getISubscriberCount() {
        return iSubscriberCount;
    }
    public void setISubscriberCount(int iSubscriberCount) {
        this.iSubscriberCount = iSubscriberCount;
    }


    /**
     * 是否已经关注的标志  true 关注 false 未关注
     */
    public boolean bSubscribeFlag;
    public boolean getBSubscribeFlag() {
        return bSubscribeFlag;
    }
    public void setBSubscribeFlag(boolean bSubscribeFlag) {
        this.bSubscribeFlag = bSubscribeFlag;
    }


    /**
     * 平台Id
     */
    public long lPid;
    public long getLPid() {
        return lPid;
    }
    public void setLPid(long lPid) {
        this.lPid = lPid;
    }


    @Override
    public boolean equals(Object o) {
        if (null == o)
         {
            return false;
        }
        GetTopicSubscribedCountRsp t = (GetTopicSubscribedCountRsp) o;
        // Two answers are equal only when all four fields match; the boolean and the numbers are
        // each compared through JceUtil.equals.
        return (JceUtil.equals(this.lTopicId, t.lTopicId) && JceUtil.equals(this.iSubscriberCount, t.iSubscriberCount) && JceUtil.equals(this.bSubscribeFlag, t.bSubscribeFlag) && JceUtil.equals(this.lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Every field is a primitive, so the shallow copy from Object.clone gives an object
            // that shares no state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // No null checks are needed, because each primitive is written under its tag, zero values
        // included.
        _os.write(this.lTopicId, 0);
        _os.write(this.iSubscriberCount, 1);
        _os.write(this.bSubscribeFlag, 2);
        _os.write(this.lPid, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback for a missing optional tag.
        // For example, take a default-built instance and a message carrying only tags 0 and 1:
        // bSubscribeFlag stays true and lPid stays 0.
        this.lTopicId = _is.read(this.lTopicId, 0, false);
        this.iSubscriberCount = _is.read(this.iSubscriberCount, 1, false);
        this.bSubscribeFlag = _is.read(this.bSubscribeFlag, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTopicId, "lTopicId");
        _ds.display(this.iSubscriberCount, "iSubscriberCount");
        _ds.display(this.bSubscribeFlag, "bSubscribeFlag");
        _ds.display(this.lPid, "lPid");
    }

	@Override
	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetTopicSubscribedCountRsp";
	}
	
	/**
	 * Returns the name qualified only by the YaoGuo module, while fullClassName also includes the
	 * Java package.
	 */
	public String className() {
		return "YaoGuo.GetTopicSubscribedCountRsp";
	} 
}
