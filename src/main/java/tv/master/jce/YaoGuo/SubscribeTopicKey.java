/*
 * Holds a two-field key, an int type and a string, and serializes it in Jce tagged form with iType
 * at tag 0 and sKey at tag 1. readFrom must use the same tag numbers as writeTo. equals compares
 * both fields by value, and display lists them by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SubscribeTopicKey extends JceStruct implements Cloneable {
    public int iType = 0;
    /**
     * Defaults to an empty string, so a fresh instance still writes tag 1.
     */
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
        if (JceUtil.equals(this.iType, t.iType) && JceUtil.equals((Object) this.sKey, (Object) t.sKey)) {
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
     * iType is always written; sKey is skipped when null, so a reader then finds no tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        if (this.sKey != null) {
            _os.write(this.sKey, 1);
        }
    }

    /**
     * Tag numbers mirror writeTo. readString is given no current value, so sKey is replaced by
     * whatever it returns.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.sKey = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sKey, "sKey");
    }
}
