/*
 * Request to create a subscription topic, carrying a user id, a topic key, a description and an
 * lPid on Jce tags 0 to 3. The two nested structs are decoded through static prototypes, and any
 * null reference field is left out of the encoded form. The constructor, equals, writeTo, readFrom
 * and display all follow tag order rather than declaration order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CreateTopicReq extends JceStruct implements Cloneable {
    /**
     * Static prototypes that tell readFrom which struct types to decode on tags 0 and 1; one pair
     * is shared by all instances.
     */
    static UserId cache_tId = new UserId();
    static SubscribeTopicKey cache_tTopicKey = new SubscribeTopicKey();
    public String sDescription = "";
    public long lPid = 0;
    public SubscribeTopicKey tTopicKey = null;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.CreateTopicReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CreateTopicReq";
    }

    public CreateTopicReq() {
    }

    /**
     * Arguments are in tag order: tId on 0, tTopicKey on 1, sDescription on 2 and lPid on 3.
     */
    public CreateTopicReq(UserId tId, SubscribeTopicKey tTopicKey, String sDescription, long lPid) {
        this.tId = tId;
        this.tTopicKey = tTopicKey;
        this.sDescription = sDescription;
        this.lPid = lPid;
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
        if (o == null) {
            return false;
        }
        CreateTopicReq t = (CreateTopicReq) o;
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.tTopicKey, t.tTopicKey) && JceUtil.equals(this.sDescription, t.sDescription) && JceUtil.equals(this.lPid, t.lPid)) {
            return true;
        }
        return false;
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
            // Shallow copy: tId and tTopicKey are shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Only lPid is written unconditionally. A request built with the no-argument constructor
     * encodes just tags 2 and 3, because sDescription starts as an empty string and both structs
     * start as null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tTopicKey != null) {
            _os.write((JceStruct) this.tTopicKey, 1);
        }
        if (this.sDescription != null) {
            _os.write(this.sDescription, 2);
        }
        _os.write(this.lPid, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.tTopicKey = (SubscribeTopicKey) _is.read(cache_tTopicKey, 1, false);
        this.sDescription = _is.readString(2, false);
        // lPid passes its current value as the fallback, so on a fresh instance it stays 0 when
        // tag 3 is absent.
        this.lPid = _is.read(this.lPid, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display((JceStruct) this.tTopicKey, "tTopicKey");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.lPid, "lPid");
    }
}
