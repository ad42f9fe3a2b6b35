/*
 * Carries a user id, a subscription topic key, a description string and a long lPid as a Jce
 * struct. writeTo encodes them under tags 0 to 3 in field order and skips the three object fields
 * when they are null. readFrom decodes the same tags through the setters. The two nested struct
 * fields are decoded against static templates, cache_tId and cache_tTopicKey, each created on
 * first use and shared by all instances. clone is shallow, so a copy shares the original's UserId
 * and SubscribeTopicKey.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CreateTopicReq extends JceStruct implements Cloneable
{

    public String className() {
        return "YaoGuo.CreateTopicReq";
    }

    public String fullClassName() {
        return "tv.master.jce.CreateTopicReq";
    }

    /**
     * Routes each initial value through its setter, leaving both nested keys null, the description
     * empty and lPid 0.
     */
    public CreateTopicReq() {
        setTId(this.tId);
        setTTopicKey(this.tTopicKey);
        setSDescription(this.sDescription);
        setLPid(this.lPid);
    }

    public CreateTopicReq(UserId tId, SubscribeTopicKey tTopicKey, String sDescription, long lPid) {
        setTId(tId);
        setTTopicKey(tTopicKey);
        setSDescription(sDescription);
        setLPid(lPid);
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

    public String getSDescription() {
        return this.sDescription;
    }

    public void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        CreateTopicReq t = (CreateTopicReq)o;
        // All four fields must match, and the nested UserId and SubscribeTopicKey are compared
        // through JceUtil.equals.
        return (JceUtil.equals(this.tId, t.tId)) && 
          (JceUtil.equals(this.tTopicKey, t.tTopicKey)) && 
          (JceUtil.equals(this.sDescription, t.sDescription)) && 
          (JceUtil.equals(this.lPid, t.lPid));
    }

    public int hashCode()
    {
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
            assert (false);
        }
        return o;
    }

    /**
     * The tags here must match those in readFrom. lPid under tag 3 is always written, even when it
     * is 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tTopicKey != null) {
            _os.write(this.tTopicKey, 1);
        }
        if (this.sDescription != null) {
            _os.write(this.sDescription, 2);
        }
        _os.write(this.lPid, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 0, false));
        // Needs its own template separate from cache_tId because tag 1 decodes to a different
        // struct type.
        if (cache_tTopicKey == null) {
            cache_tTopicKey = new SubscribeTopicKey();
        }
        setTTopicKey((SubscribeTopicKey)_is.read(cache_tTopicKey, 1, false));
        setSDescription(_is.readString(2, false));
        // Passing the current lPid as the default keeps its value when tag 3 is missing.
        setLPid(_is.read(this.lPid, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tTopicKey, "tTopicKey");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.lPid, "lPid");
    }

    public UserId tId = null;
    public SubscribeTopicKey tTopicKey = null;
    public String sDescription = "";
    public long lPid = 0L;

    static UserId cache_tId;

    /**
     * Static and shared, like cache_tId, so it is built at most once.
     */
    static SubscribeTopicKey cache_tTopicKey;
}
