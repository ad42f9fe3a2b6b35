package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Two-field topic key with iType at 0 and sKey at 1. iType defaults to 0, which none of the
 * SubscribeTopicType constants use.
 */
public final class SubscribeTopicKey extends JceStruct implements Cloneable {
    public int iType = 0;
    public String sKey = "";

    public String className() {
        return "YaoGuo.SubscribeTopicKey";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SubscribeTopicKey";
    }

    public SubscribeTopicKey() {
    }

    public SubscribeTopicKey(int iType, String sKey) {
        this.iType = iType;
        this.sKey = sKey;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SubscribeTopicKey t = (SubscribeTopicKey) o;
        if (e.a(this.iType, t.iType) && e.a((Object) this.sKey, (Object) t.sKey)) {
            return true;
        }
        return false;
    }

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
     * iType is a primitive and is always written. sKey is written only when non-null.
     */
    public void writeTo(d _os) {
        _os.a(this.iType, 0);
        if (this.sKey != null) {
            _os.c(this.sKey, 1);
        }
    }

    public void readFrom(c _is) {
        // These numbers must stay in step with writeTo: 0 for iType, 1 for sKey.
        this.iType = _is.a(this.iType, 0, false);
        this.sKey = _is.a(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iType, "iType");
        _ds.a(this.sKey, "sKey");
    }
}
