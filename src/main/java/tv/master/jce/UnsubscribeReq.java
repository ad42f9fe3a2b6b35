/*
 * Packs a UserId, a SubscribeTopicKey and a long topic id into one Jce request struct under tags
 * 0, 1 and 2. writeTo skips either struct field when it is null but always writes the id. readFrom
 * decodes the two structs using static instances of their types, created on first use and shared
 * across all instances, and then reads the id. All three values pass through the setters, in tag
 * order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UnsubscribeReq extends JceStruct implements Cloneable {
    /**
     * Populated lazily inside readFrom; nothing else in this class reads or writes these.
     */
    static UserId cache_tId;
    static SubscribeTopicKey cache_tTopicKey;
    public UserId tId = null;
    public SubscribeTopicKey tTopicKey = null;
    public long lTopicId = 0;

    public String className() {
        return "YaoGuo.UnsubscribeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UnsubscribeReq";
    }

    /**
     * Leaves both struct references null and the topic id at 0.
     */
    public UnsubscribeReq() {
        setTId(this.tId);
        setTTopicKey(this.tTopicKey);
        setLTopicId(this.lTopicId);
    }

    /**
     * The key and the id are independent fields, and nothing here checks that they refer to the
     * same topic.
     */
    public UnsubscribeReq(UserId tId, SubscribeTopicKey tTopicKey, long lTopicId) {
        setTId(tId);
        setTTopicKey(tTopicKey);
        setLTopicId(lTopicId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public SubscribeTopicKey getTTopicKey() {
        return this.tTopicKey;
    }

    public void setTTopicKey(SubscribeTopicKey tTopicKey) {
        this.tTopicKey = tTopicKey;
    }

    public long getLTopicId() {
        return this.lTopicId;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    /**
     * Equal only for an identical runtime class with matching UserId, topic key and topic id,
     * checked in that order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        UnsubscribeReq t = (UnsubscribeReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.tTopicKey, t.tTopicKey) || !JceUtil.equals(this.lTopicId, t.lTopicId)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A default instance writes only tag 2, holding 0, because both struct fields are null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tTopicKey != null) {
            _os.write(this.tTopicKey, 1);
        }
        _os.write(this.lTopicId, 2);
    }

    /**
     * Each cache is filled before its read, so the stream always receives a non-null instance of
     * the expected type.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        if (cache_tTopicKey == null) {
            cache_tTopicKey = new SubscribeTopicKey();
        }
        setTTopicKey((SubscribeTopicKey) _is.read(cache_tTopicKey, 1, false));
        // The id read is not required and passes the current field value, which is 0 on a fresh
        // instance.
        setLTopicId(_is.read(this.lTopicId, 2, false));
    }

    /**
     * Prints the user id, the key and the topic id, each labelled, at the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tTopicKey, "tTopicKey");
        _ds.display(this.lTopicId, "lTopicId");
    }
}
