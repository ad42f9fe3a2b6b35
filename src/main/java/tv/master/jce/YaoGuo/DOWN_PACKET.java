package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * iUri sits at tag 0 and the byte array sMsg at tag 1.
 */
public final class DOWN_PACKET extends JceStruct implements Cloneable {
    /**
     * One-element array whose only byte the static block sets to 0. It is the shared sample handed
     * to readFrom for tag 1.
     */
    static byte[] cache_sMsg = new byte[1];
    public int iUri = 0;
    public byte[] sMsg = null;

    static {
        cache_sMsg[0] = 0;
    }

    public String className() {
        return "YaoGuo.DOWN_PACKET";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DOWN_PACKET";
    }

    public DOWN_PACKET() {
    }

    public DOWN_PACKET(int iUri, byte[] sMsg) {
        this.iUri = iUri;
        this.sMsg = sMsg;
    }

    public int getIUri() {
        return this.iUri;
    }

    public void setIUri(int iUri) {
        this.iUri = iUri;
    }

    public byte[] getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(byte[] sMsg) {
        this.sMsg = sMsg;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DOWN_PACKET t = (DOWN_PACKET) o;
        // The byte arrays are compared through e.a, the same call used for iUri.
        if (e.a(this.iUri, t.iUri) && e.a(this.sMsg, t.sMsg)) {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.iUri, 0);
        // sMsg starts null, and while it is null tag 1 is left out, so only iUri is written.
        if (this.sMsg != null) {
            _os.a(this.sMsg, 1);
        }
    }

    public void readFrom(c _is) {
        this.iUri = _is.a(this.iUri, 0, false);
        this.sMsg = (byte[]) _is.a(cache_sMsg, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iUri, "iUri");
        _ds.a(this.sMsg, "sMsg");
    }
}
