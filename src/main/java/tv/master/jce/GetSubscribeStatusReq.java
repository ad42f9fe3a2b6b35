/*
 * Carries a subscribe-status query for a user identity, a topic key and a numeric topic id,
 * encoded as JCE tags 0, 1 and 2. writeTo and readFrom must agree on these tag numbers and their
 * order. readFrom relies on two class-wide prototype structs so the stream knows which types to
 * decode for the nested fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetSubscribeStatusReq extends JceStruct implements Cloneable {
    /**
     * Prototypes shared by every instance and created lazily in readFrom; they only give the read
     * call the type to decode.
     */
    static UserId cache_tId;
    static SubscribeTopicKey cache_tTopicKey;
    public UserId tId = null;
    public SubscribeTopicKey tTopicKey = null;
    public long lTopicId = 0;

    public String className() {
        return "YaoGuo.GetSubscribeStatusReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetSubscribeStatusReq";
    }

    public GetSubscribeStatusReq() {
        setTId(this.tId);
        setTTopicKey(this.tTopicKey);
        setLTopicId(this.lTopicId);
    }

    public GetSubscribeStatusReq(UserId tId, SubscribeTopicKey tTopicKey, long lTopicId) {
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetSubscribeStatusReq t = (GetSubscribeStatusReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.tTopicKey, t.tTopicKey) && JceUtil.equals(this.lTopicId, t.lTopicId)) {
            return true;
        }
        return false;
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance hashes alike.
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
     * Null nested structs are omitted, but the long is always written: with tId and tTopicKey
     * unset and lTopicId 7, only tag 2 = 7 is written.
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
     * Fields are read in ascending tag order. lTopicId keeps its current value when tag 2 is
     * absent, because that value is passed as the default of an optional read.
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
        setLTopicId(_is.read(this.lTopicId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tTopicKey, "tTopicKey");
        _ds.display(this.lTopicId, "lTopicId");
    }
}
