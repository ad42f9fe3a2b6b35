/*
 * Holds a request that sets a push flag for the subscriber tId on one subscription source,
 * identified by tTopicKey, together with lPid. writeTo sends the four fields as tags 0 to 3,
 * skipping either struct field when it is null. readFrom reads tags 0 to 3 in the same order,
 * building the two structs from the cache_ templates. display prints the fields by name. Adding a
 * field means giving it tag 4 in both writeTo and readFrom.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
     * Written as tag 3, the last tag in this struct.
     */
    public long lPid = 0L;

    public SetPushFlagReq() {}
    public SetPushFlagReq(UserId id, SubscribeTopicKey key, int flag, long pid) {
        // Both struct arguments are stored by reference, not copied.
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
            JceUtil.equals(this.tId, o.tId)
            && JceUtil.equals(this.tTopicKey, o.tTopicKey)
            && JceUtil.equals(this.iPushFlag, o.iPushFlag)
            && JceUtil.equals(this.lPid, o.lPid)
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

    public Object clone() {
        Object o = null;
        try {
            // The clone shares the UserId and SubscribeTopicKey objects with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetPushFlagReq)o;
    }

    // This method is assumed by the system.
    public void writeTo(JceOutputStream _os) {
        if (tId != null) _os.write(tId, 0);
        // A missing topic key leaves tag 1 out of the stream, while the flag and lPid are always
        // written.
        if (tTopicKey != null) _os.write(tTopicKey, 1);
        _os.write(iPushFlag, 2);
        _os.write(lPid, 3);
    }

    // This static variable is assumed by the system.
    static UserId cache_tId = new UserId();
    /**
     * Type template for decoding tag 1, used the same way cache_tId is used for tag 0.
     */
    static SubscribeTopicKey cache_tTopicKey = new SubscribeTopicKey();

    // This method is assumed by the system.
    public void readFrom(JceInputStream _is) {
        tId = (UserId) _is.read(cache_tId, 0, false);
        // false makes tag 1 optional on read, as it is for every tag in this method.
        tTopicKey = (SubscribeTopicKey) _is.read(cache_tTopicKey, 1, false);
        iPushFlag = _is.read(iPushFlag, 2, false);
        lPid = _is.read(lPid, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(tTopicKey, "tTopicKey");
        _ds.display(iPushFlag, "iPushFlag");
        _ds.display(lPid, "lPid");
    }

}
