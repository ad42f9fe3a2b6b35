package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 设置订阅的推送标志
 */
public final class SetPushFlagReq extends JceStruct implements Cloneable {

    public String className() { return "YaoGuo.SetPushFlagReq"; }

    public String fullClassName() { return "tv.master.jce.YaoGuo.SetPushFlagReq"; }

    // 订阅者ID
    public UserId tId = null;

    // 订阅源
    public SubscribeTopicKey tTopicKey = null;

    // 要设置的推送标志
    public int iPushFlag = 0;

    /**
     * Written and read under number 3, after the push flag.
     */
    public long lPid = 0L;

    public SetPushFlagReq() {}
    /**
     * Arguments are stored as given; tId and key are kept by reference.
     */
    public SetPushFlagReq(UserId id, SubscribeTopicKey key, int flag, long pid) {
        tId=id; tTopicKey=key; iPushFlag=flag; lPid=pid;
    }

    // Accessors
    public UserId getTId() { return tId; }
    public void setTId(UserId id) { tId = id; }
    public SubscribeTopicKey getTTopicKey() { return tTopicKey; }
    public void setTTopicKey(SubscribeTopicKey key) { tTopicKey = key; }
    public int getIPushFlag() { return iPushFlag; }
    public void setIPushFlag(int flag) { iPushFlag = flag; }
    public long getLPid() { return lPid; }
    public void setLPid(long pid) { lPid = pid; }

    public boolean equals(Object that) {
		if (that==null) return false;
        SetPushFlagReq o = (SetPushFlagReq) that;
        return (
            e.a(this.tId, o.tId)
            && e.a(this.tTopicKey, o.tTopicKey)
            && e.a(this.iPushFlag, o.iPushFlag)
            && e.a(this.lPid, o.lPid)
        );
    }

    public int hashCode() {
		try {
            throw new Exception("Need define key first!");
        }
		catch (Exception e) {
            e.printStackTrace();
        }
		return 0;
    }

    /**
     * Shallow copy: the clone shares tId and tTopicKey with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetPushFlagReq)o;
    }

    // This method is assumed by the system.
    public void writeTo(d _os) {
        if (tId != null) _os.a(tId, 0);
        // Both object fields are skipped when null; iPushFlag and lPid are always written, even
        // when 0.
        if (tTopicKey != null) _os.a(tTopicKey, 1);
        _os.a(iPushFlag, 2);
        _os.a(lPid, 3);
    }

    // This static variable is assumed by the system.
    static UserId cache_tId = new UserId();
    /**
     * Static and shared by every instance, like cache_tId; readFrom passes it for number 1.
     */
    static SubscribeTopicKey cache_tTopicKey = new SubscribeTopicKey();

    // This method is assumed by the system.
    public void readFrom(c _is) {
        tId = (UserId) _is.b(cache_tId, 0, false);
        // The cast assumes number 1 holds a SubscribeTopicKey, matching writeTo.
        tTopicKey = (SubscribeTopicKey) _is.b(cache_tTopicKey, 1, false);
        iPushFlag = _is.a(iPushFlag, 2, false);
        lPid = _is.a(lPid, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(tTopicKey, "tTopicKey");
        _ds.a(iPushFlag, "iPushFlag");
        _ds.a(lPid, "lPid");
    }

}
