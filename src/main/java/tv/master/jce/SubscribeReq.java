/*
 * Carries a subscription request: a UserId, a SubscribeTopicKey, a topic id, a pid and a
 * subscriber nick, serialized under tags 0 to 4. writeTo skips null object and string fields.
 * readFrom reads every tag as optional, uses static template instances for the two nested structs
 * and passes the current values as fallbacks for the longs.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SubscribeReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.SubscribeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.SubscribeReq";
    }

    /**
     * Re-applies the defaults after initialization: tId and tTopicKey stay null, both longs stay
     * 0, and the nick stays the empty string.
     */
    public SubscribeReq() {
        this.setTId(this.tId);
        this.setTTopicKey(this.tTopicKey);
        this.setLTopicId(this.lTopicId);
        this.setLPid(this.lPid);
        this.setSSubscriberNick(this.sSubscriberNick);
    }

    public SubscribeReq(UserId tId, SubscribeTopicKey tTopicKey, long lTopicId, long lPid, String sSubscriberNick) {
        this.setTId(tId);
        this.setTTopicKey(tTopicKey);
        this.setLTopicId(lTopicId);
        this.setLPid(lPid);
        this.setSSubscriberNick(sSubscriberNick);
    }

    public UserId tId = null;

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public SubscribeTopicKey tTopicKey = null;

    public SubscribeTopicKey getTTopicKey() {
        return this.tTopicKey;
    }

    public void setTTopicKey(SubscribeTopicKey tTopicKey) {
        this.tTopicKey = tTopicKey;
    }

    public long lTopicId = 0L;

    public long getLTopicId() {
        return this.lTopicId;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    public long lPid = 0L;

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String sSubscriberNick = "";

    public String getSSubscriberNick() {
        return this.sSubscriberNick;
    }

    public void setSSubscriberNick(String sSubscriberNick) {
        this.sSubscriberNick = sSubscriberNick;
    }

    public boolean equals(Object o) {
        boolean ret = true;
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SubscribeReq t = (SubscribeReq) o;
        // All five fields must match, compared in tag order through JceUtil.
        ret = (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.tTopicKey, t.tTopicKey))
                && (JceUtil.equals(this.lTopicId, t.lTopicId)) && (JceUtil.equals(this.lPid, t.lPid))
                && (JceUtil.equals(this.sSubscriberNick, t.sSubscriberNick));
        return ret;
    }

    /**
     * Every instance gets hash 0, and a stack trace is printed on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }

    }

    /**
     * Shallow copy; the UserId and SubscribeTopicKey references are shared with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tTopicKey != null) {
            _os.write(this.tTopicKey, 1);
        }
        // The two longs are always written, even at 0, so tags 2 and 3 are present in every
        // encoding.
        _os.write(this.lTopicId, 2);
        _os.write(this.lPid, 3);
        // An empty nick is still written; only null omits tag 4.
        if (this.sSubscriberNick != null) {
            _os.write(this.sSubscriberNick, 4);
        }
    }

    /**
     * Shared across all instances and created on the first readFrom; these serve only as templates
     * telling the stream which struct type to build for tags 0 and 1.
     */
    static UserId cache_tId;

    static SubscribeTopicKey cache_tTopicKey;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        if (cache_tTopicKey == null) {
            cache_tTopicKey = new SubscribeTopicKey();
        }
        this.setTTopicKey((SubscribeTopicKey) _is.read(cache_tTopicKey, 1, false));
        this.setLTopicId(_is.read(this.lTopicId, 2, false));
        this.setLPid(_is.read(this.lPid, 3, false));
        // No fallback is passed for the nick, so whatever readString yields for an absent tag 4
        // replaces the field rather than keeping its empty default.
        this.setSSubscriberNick(_is.readString(4, false));
    }

    /**
     * Appends each field with its label at the given nesting level, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tTopicKey, "tTopicKey");
        _ds.display(this.lTopicId, "lTopicId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sSubscriberNick, "sSubscriberNick");
    }

}
