/*
 * Pairs an int iUri with a raw byte payload sMsg as a Jce struct on tags 0 and 1. The payload
 * stays as opaque bytes and nothing here decodes it. readFrom uses a static one-byte array as the
 * type hint for tag 1.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DOWN_PACKET extends JceStruct implements Cloneable {
    /**
     * Static array shared by all instances. Its single element is set in the static block, and it
     * is passed to read so that the byte-array overload is chosen.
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
        if (JceUtil.equals(this.iUri, t.iUri) && JceUtil.equals(this.sMsg, t.sMsg)) {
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
            // Shallow copy: the clone shares the same sMsg array, so writing into its bytes
            // changes the original too.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iUri, 0);
        // A null payload is skipped, so the packet then carries only tag 0.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iUri = _is.read(this.iUri, 0, false);
        // Tag 1 here must match the tag that writeTo uses for sMsg.
        this.sMsg = _is.read(cache_sMsg, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iUri, "iUri");
        _ds.display(this.sMsg, "sMsg");
    }
}
