/*
 * Holds an address string and a secret key string and converts them to and from the Jce tagged
 * form, with writeTo using tags 0 and 1 and readFrom reading the same two tags back.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveAddrRsp extends JceStruct implements Cloneable {
    public String sAddr;
    public String sSecretKey;

    public String className() {
        return "YaoGuo.LiveAddrRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.LiveAddrRsp";
    }

    /**
     * Both strings start empty rather than null, so a fresh response writes both tags.
     */
    public LiveAddrRsp() {
        this.sAddr = "";
        this.sSecretKey = "";
        setSAddr(this.sAddr);
        setSSecretKey(this.sSecretKey);
    }

    /**
     * Arguments go through the setters, which accept null and so can replace the empty defaults.
     */
    public LiveAddrRsp(String sAddr, String sSecretKey) {
        this.sAddr = "";
        this.sSecretKey = "";
        setSAddr(sAddr);
        setSSecretKey(sSecretKey);
    }

    public String getSAddr() {
        return this.sAddr;
    }

    public void setSAddr(String sAddr) {
        this.sAddr = sAddr;
    }

    public String getSSecretKey() {
        return this.sSecretKey;
    }

    public void setSSecretKey(String sSecretKey) {
        this.sSecretKey = sSecretKey;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveAddrRsp t = (LiveAddrRsp) obj;
        if (JceUtil.equals(this.sAddr, t.sAddr) && JceUtil.equals(this.sSecretKey, t.sSecretKey)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so all responses share one hash.
     */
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

    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped, leaving their tags out of the stream.
        if (this.sAddr != null) {
            _os.write(this.sAddr, 0);
        }
        if (this.sSecretKey != null) {
            _os.write(this.sSecretKey, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional; what a missing tag yields is decided by
        // JceInputStream.readString.
        setSAddr(_is.readString(0, false));
        setSSecretKey(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sAddr, "sAddr");
        _ds.display(this.sSecretKey, "sSecretKey");
    }
}
