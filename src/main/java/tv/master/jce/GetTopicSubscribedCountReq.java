/*
 * Request to count subscriptions to a topic, naming a user identity, a numeric topic id and a
 * topic key under JCE tags 0, 1 and 2. Unlike GetSubscribeStatusReq, the long sits at tag 1
 * between the two structs, so the two messages do not share a layout on the wire. readFrom lazily
 * creates two class-wide prototype structs so it can decode the nested types.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetTopicSubscribedCountReq extends JceStruct implements Cloneable {
    /**
     * Shared decode templates, one per nested struct type, each created once when first needed.
     */
    static UserId cache_tId;
    static SubscribeTopicKey cache_tTopicKey;
    public UserId tId = null;
    public long lTopicId = 0;
    public SubscribeTopicKey tTopicKey = null;

    public String className() {
        return "YaoGuo.GetTopicSubscribedCountReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetTopicSubscribedCountReq";
    }

    /**
     * Leaves tId and tTopicKey null and lTopicId at 0.
     */
    public GetTopicSubscribedCountReq() {
        setTId(this.tId);
        setLTopicId(this.lTopicId);
        setTTopicKey(this.tTopicKey);
    }

    public GetTopicSubscribedCountReq(UserId tId, long lTopicId, SubscribeTopicKey tTopicKey) {
        setTId(tId);
        setLTopicId(lTopicId);
        setTTopicKey(tTopicKey);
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

    public SubscribeTopicKey getTTopicKey() {
        return this.tTopicKey;
    }

    public void setTTopicKey(SubscribeTopicKey tTopicKey) {
        this.tTopicKey = tTopicKey;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetTopicSubscribedCountReq t = (GetTopicSubscribedCountReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lTopicId, t.lTopicId) && JceUtil.equals(this.tTopicKey, t.tTopicKey)) {
            return true;
        }
        return false;
    }

    /**
     * Logs a stack trace and returns 0, the same for every instance.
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * For example, tId set, lTopicId 9 and tTopicKey null writes tag 0, then tag 1 = 9, and no tag
     * 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lTopicId, 1);
        if (this.tTopicKey != null) {
            _os.write(this.tTopicKey, 2);
        }
    }

    /**
     * Reads tags 0, 1 and 2 in the order writeTo wrote them, and lTopicId keeps its current value
     * if tag 1 is absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLTopicId(_is.read(this.lTopicId, 1, false));
        if (cache_tTopicKey == null) {
            cache_tTopicKey = new SubscribeTopicKey();
        }
        setTTopicKey((SubscribeTopicKey) _is.read(cache_tTopicKey, 2, false));
    }

    /**
     * Prints the fields in tag order, with the long between the two nested structs.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lTopicId, "lTopicId");
        _ds.display(this.tTopicKey, "tTopicKey");
    }
}
