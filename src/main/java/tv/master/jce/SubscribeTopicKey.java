/*
 * Identifies a topic by an int type and a string key, serialized as a Jce struct with the type
 * under tag 0 and the key under tag 1. writeTo and readFrom use the same two tags in the same
 * order, and equals compares both fields. UnsubscribeReq carries an instance of it as tTopicKey.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SubscribeTopicKey extends JceStruct implements Cloneable {
    public int iType = 0;
    public String sKey = "";

    public String className() {
        return "YaoGuo.SubscribeTopicKey";
    }

    public String fullClassName() {
        return "tv.master.jce.SubscribeTopicKey";
    }

    /**
     * A new key starts with type 0 and an empty key string.
     */
    public SubscribeTopicKey() {
        setIType(this.iType);
        setSKey(this.sKey);
    }

    public SubscribeTopicKey(int iType, String sKey) {
        setIType(iType);
        setSKey(sKey);
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSKey() {
        return this.sKey;
    }

    public void setSKey(String sKey) {
        this.sKey = sKey;
    }

    /**
     * Equal only when the runtime class is the same and both type and key match under
     * JceUtil.equals.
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
        SubscribeTopicKey t = (SubscribeTopicKey) o;
        if (!JceUtil.equals(this.iType, t.iType) || !JceUtil.equals(this.sKey, t.sKey)) {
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
     * A null key is omitted, so only tag 0 reaches the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        if (this.sKey != null) {
            _os.write(this.sKey, 1);
        }
    }

    /**
     * Both tags are read as not required, and the type read passes the field's current value along
     * with tag 0.
     */
    public void readFrom(JceInputStream _is) {
        setIType(_is.read(this.iType, 0, false));
        setSKey(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sKey, "sKey");
    }
}
