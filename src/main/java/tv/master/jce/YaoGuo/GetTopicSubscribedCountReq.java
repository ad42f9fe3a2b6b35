/*
 * Carries the query for a topic's subscription count as a JCE struct with tags 0 to 3: the user,
 * the topic ID, the topic key and the platform ID. writeTo and readFrom must use the same tag for
 * each field, and display prints the four fields in tag order for logs. The two struct fields are
 * optional on the wire. writeTo skips them when null, and readFrom decodes them using the static
 * prototype instances as type templates.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取话题订阅数请求
 */
public final class GetTopicSubscribedCountReq extends JceStruct implements Cloneable {

    /**
     * Shared template instances handed to the reader for tags 0 and 2. They are created once per
     * class and used by every readFrom call.
     */
    static UserId cache_tId = new UserId();
    static SubscribeTopicKey cache_tTopicKey = new SubscribeTopicKey();

    /**
     * Struct fields start as null and numeric IDs as 0, so a request built here and written
     * unchanged emits only tags 1 and 3.
     */
    public GetTopicSubscribedCountReq() {
        this.tId = null;
        this.lTopicId = 0L;
        this.tTopicKey = null;
        this.lPid = 0L;
    }

    public GetTopicSubscribedCountReq(UserId tId, long lTopicId, SubscribeTopicKey tTopicKey, long lPid) {
        this.tId = tId;
        this.lTopicId = lTopicId;
        this.tTopicKey = tTopicKey;
        this.lPid = lPid;
    }

    /**
     * 用户ID
     */
    public UserId tId;
    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }


    /**
     * 话题ID
     */
    public long lTopicId;
    public long getLTopicId() {
        return lTopicId;
    }
    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }


    /**
     * 话题主键
     */
    public SubscribeTopicKey tTopicKey;
    public SubscribeTopicKey getTTopicKey() {
        return tTopicKey;
    }
    public void setTTopicKey(SubscribeTopicKey tTopicKey) {
        this.tTopicKey = tTopicKey;
    }


    /**
     * 平台id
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
        GetTopicSubscribedCountReq t = (GetTopicSubscribedCountReq) o;
        // Two requests are equal only when all four fields match under JceUtil.equals.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lTopicId, t.lTopicId) && JceUtil.equals(this.tTopicKey, t.tTopicKey) && JceUtil.equals(this.lPid, t.lPid));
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
            // This is a shallow copy, so the clone refers to the same UserId and SubscribeTopicKey
            // objects as the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Null structs are skipped, which leaves their tag absent. lTopicId and lPid are always
        // written, even when they are 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lTopicId, 1);
        if (null != this.tTopicKey) {
            _os.write(this.tTopicKey, 2);
        }
        _os.write(this.lPid, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cached UserId tells the reader which struct type to build for tag 0.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Passing the current value as the fallback means an absent tag 1 leaves lTopicId
        // unchanged.
        this.lTopicId = _is.read(this.lTopicId, 1, false);
        this.tTopicKey = (SubscribeTopicKey) _is.read(cache_tTopicKey, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lTopicId, "lTopicId");
        _ds.display(this.tTopicKey, "tTopicKey");
        _ds.display(this.lPid, "lPid");
    }

	@Override
	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetTopicSubscribedCountReq";
	}
	
	public String className() {
		return "YaoGuo.GetTopicSubscribedCountReq";
	} 
}
