/*
 * Holds one emoticon entry, a numeric type plus two strings, and converts it to and from the Jce
 * format under tags 0 to 2. writeTo and readFrom use the same tag order, and readFrom treats every
 * tag as optional, so an entry that lacks a field still decodes.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class Emoticon extends JceStruct implements Cloneable {
    public long iType = 0;
    public String sIconKey = "";
    public String sIconURL = "";

    public String className() {
        return "YaoGuo.Emoticon";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.Emoticon";
    }

    public Emoticon() {
    }

    public Emoticon(long iType, String sIconKey, String sIconURL) {
        this.iType = iType;
        this.sIconKey = sIconKey;
        this.sIconURL = sIconURL;
    }

    public long getIType() {
        return this.iType;
    }

    public void setIType(long iType) {
        this.iType = iType;
    }

    public String getSIconKey() {
        return this.sIconKey;
    }

    public void setSIconKey(String sIconKey) {
        this.sIconKey = sIconKey;
    }

    public String getSIconURL() {
        return this.sIconURL;
    }

    public void setSIconURL(String sIconURL) {
        this.sIconURL = sIconURL;
    }

    /**
     * All three fields must match through JceUtil.equals; an argument that is neither null nor an
     * Emoticon makes the cast throw ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        Emoticon t = (Emoticon) o;
        if (!JceUtil.equals(this.iType, t.iType) || !JceUtil.equals((Object) this.sIconKey, (Object) t.sIconKey) || !JceUtil.equals((Object) this.sIconURL, (Object) t.sIconURL)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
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
     * The shallow copy shares no mutable state with the original, since the fields are a long and
     * two immutable strings.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * iType is always written under tag 0; either string is omitted when null, leaving its tag
     * absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        if (this.sIconKey != null) {
            _os.write(this.sIconKey, 1);
        }
        if (this.sIconURL != null) {
            _os.write(this.sIconURL, 2);
        }
    }

    /**
     * When tag 0 is missing, iType keeps the value it held before the call.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.sIconKey = _is.readString(1, false);
        this.sIconURL = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sIconKey, "sIconKey");
        _ds.display(this.sIconURL, "sIconURL");
    }
}
