/*
 * Builds an unsubscribe request from a nested UserId, a nested SubscribeTopicKey and two longs,
 * lTopicId and lPid, and moves it to and from the Jce tagged binary format under tags 0 to 3. The
 * two static cache_ instances are shared by every object of the class. They serve only as type
 * prototypes that readFrom hands to the stream when it decodes the nested structs. All four tags
 * are optional on read, and display prints the nested structs alongside the two numbers.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UnsubscribeReq extends JceStruct implements Cloneable {

    /**
     * Static prototype passed to the input stream so it knows which struct type to decode at tag
     * 0; it is shared class-wide.
     */
    static UserId cache_tId = new UserId();

    /**
     * Static prototype for tag 1, used in the same way as cache_tId.
     */
    static SubscribeTopicKey cache_tTopicKey = new SubscribeTopicKey();

    /**
     * Null until set; writeTo skips it while it is null.
     */
    public UserId tId = null;

    public SubscribeTopicKey tTopicKey = null;

    public long lTopicId = 0;

    public long lPid = 0;

    public UnsubscribeReq() {
    }

    public UnsubscribeReq(UserId tId, SubscribeTopicKey tTopicKey, long lTopicId, long lPid) {
        this.tId = tId;
        this.tTopicKey = tTopicKey;
        this.lTopicId = lTopicId;
        this.lPid = lPid;
    }

    public String className() {
        return "YaoGuo.UnsubscribeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UnsubscribeReq";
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

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UnsubscribeReq t = (UnsubscribeReq) o;
        // Compares the nested structs through their own equals via JceUtil, then the two longs.
        return JceUtil.equals((Object) this.tId, (Object) t.tId) && JceUtil.equals((Object) this.tTopicKey, (Object) t.tTopicKey) && JceUtil.equals(this.lTopicId, t.lTopicId) && JceUtil.equals(this.lPid, t.lPid);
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The nested structs are written only when present, while the longs at tags 2 and 3 are
        // always written.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.tTopicKey != null) {
            _os.write((JceStruct) this.tTopicKey, 1);
        }
        _os.write(this.lTopicId, 2);
        _os.write(this.lPid, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Decoding goes through the shared prototype, and the result is cast back to UserId before
        // assignment.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.tTopicKey = (SubscribeTopicKey) _is.read((JceStruct) cache_tTopicKey, 1, false);
        this.lTopicId = _is.read(this.lTopicId, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tTopicKey, "tTopicKey");
        _ds.display(this.lTopicId, "lTopicId");
        _ds.display(this.lPid, "lPid");
    }
}
