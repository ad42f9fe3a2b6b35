/*
 * Bundles a user's UserId, a subscription topic key and an integer push flag into a Jce struct.
 * writeTo writes the two nested structs under tags 0 and 1 when they are non-null and always
 * writes the flag under tag 2. readFrom reads the same tags using two lazily built static
 * templates, so the tag numbers in both methods must match. equals compares all three fields, and
 * display prints them.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetPushFlagReq extends JceStruct implements Cloneable {
    /** 用户ID */
    public UserId tId = null;

    /** 主题的键值 */
    public SubscribeTopicKey tTopicKey = null;

    /** 是否推送 */
    public int iPushFlag = 0;

    /**
     * @return className
     */
    public String className() {
        // Returns a dotted name, while fullClassName returns the Java package path.
        return "YaoGuo.SetPushFlagReq";
    }

    /**
     * @return fullClassName
     */
    public String fullClassName() {
        return "tv.master.jce.SetPushFlagReq";
    }

    public SetPushFlagReq() {
    }

    /**
     * @param tid
     * @param topicKey
     * @param pushFlag
     */
    public SetPushFlagReq(UserId tid, SubscribeTopicKey topicKey, int pushFlag) {
        // Both object references are kept as passed, with no copy and no null check.
        this.tId = tid;
        this.tTopicKey = topicKey;
        this.iPushFlag = pushFlag;
    }

    /**
     * @return tid
     */
    public UserId getTId() {
        return tId;
    }

    /**
     * @param tid
     */
    public void setTId(UserId tid) {
        this.tId = tid;
    }

    /**
     * @return topicKey
     */
    public SubscribeTopicKey getTTopicKey() {
        return tTopicKey;
    }

    /**
     * @param topicKey
     */
    public void setTTopicKey(SubscribeTopicKey topicKey) {
        this.tTopicKey = topicKey;
    }

    /**
     * @return pushFlag
     */
    public int getIPushFlag() {
        return iPushFlag;
    }

    /**
     * @param pushFlag
     */
    public void setIPushFlag(int pushFlag) {
        this.iPushFlag = pushFlag;
    }

    /**
     * Both nested structs and the flag must match through JceUtil.equals, and the classes must be
     * identical.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SetPushFlagReq t = (SetPushFlagReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(tTopicKey, t.tTopicKey))
                && (JceUtil.equals(iPushFlag, t.iPushFlag));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // A shallow copy, so the UserId and the SubscribeTopicKey are shared with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // should not happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Each nested struct is written only when it is non-null, so either tag 0 or tag 1 can be
        // missing from the output.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        if (null != this.tTopicKey) {
            _os.write(tTopicKey, 1);
        }
        // The flag is always written, even when it is zero.
        _os.write(iPushFlag, 2);
    }

    /**
     * A static template for decoding tag 0, shared by all instances.
     */
    static UserId cache_tId;
    /**
     * The second static template, used for decoding tag 1.
     */
    static SubscribeTopicKey cache_tTopicKey;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Each template is created before its own read, on the first decode, and reused after
        // that.
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        if (null == cache_tTopicKey) {
            cache_tTopicKey = new SubscribeTopicKey();
        }
        // The topic key is read as optional, like the other tags. The flag read passes iPushFlag
        // as its fallback.
        this.setTTopicKey((SubscribeTopicKey) _is.read(cache_tTopicKey, 1, false));
        this.setIPushFlag(_is.read(iPushFlag, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Prints the fields in tag order, so each nested struct is displayed under its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(tTopicKey, "tTopicKey");
        _ds.display(iPushFlag, "iPushFlag");
    }
}
