/*
 * Carries a push message with two numeric header fields, a raw byte payload and an int protocol
 * field, serialized at tags 0 to 3. writeTo and readFrom must keep the same tag numbers and order.
 * The payload is the only field that can be left out of the stream. readFrom decodes it through a
 * one-byte static template that is shared by every instance.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WSPushMessage extends JceStruct implements Cloneable {
    /**
     * A type template for the payload read, created on the first readFrom and shared by all
     * instances; only its array type matters to the reader.
     */
    static byte[] cache_sMsg;
    public int ePushType = 0;
    public long iUri = 0;
    public byte[] sMsg = null;
    public int iProtocolType = 0;

    public String className() {
        return "YaoGuo.WSPushMessage";
    }

    public String fullClassName() {
        return "tv.master.jce.WSPushMessage";
    }

    public WSPushMessage() {
        setEPushType(this.ePushType);
        setIUri(this.iUri);
        setSMsg(this.sMsg);
        setIProtocolType(this.iProtocolType);
    }

    public WSPushMessage(int ePushType, long iUri, byte[] sMsg, int iProtocolType) {
        setEPushType(ePushType);
        setIUri(iUri);
        setSMsg(sMsg);
        setIProtocolType(iProtocolType);
    }

    public int getEPushType() {
        return this.ePushType;
    }

    public void setEPushType(int ePushType) {
        this.ePushType = ePushType;
    }

    public long getIUri() {
        return this.iUri;
    }

    public void setIUri(long iUri) {
        this.iUri = iUri;
    }

    public byte[] getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(byte[] sMsg) {
        this.sMsg = sMsg;
    }

    public int getIProtocolType() {
        return this.iProtocolType;
    }

    public void setIProtocolType(int iProtocolType) {
        this.iProtocolType = iProtocolType;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                z = false;
            } else {
                WSPushMessage other = (WSPushMessage) o;
                // All four fields must match through JceUtil.equals, including the byte payload,
                // for two messages to be equal.
                if (!(JceUtil.equals(this.ePushType, other.ePushType) && JceUtil.equals(this.iUri, other.iUri) && JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.iProtocolType, other.iProtocolType))) {
                    z = false;
                }
            }
        }
        return z;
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

    /**
     * Tags 0, 1 and 3 are always written, even when their value is 0. Tag 3 still follows when tag
     * 2 is skipped, so readers cannot assume consecutive tags.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ePushType, 0);
        _os.write(this.iUri, 1);
        // A null payload is omitted entirely, leaving tag 2 absent from the stream.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 2);
        }
        _os.write(this.iProtocolType, 3);
    }

    /**
     * Reads tags 0 to 3 in the same order writeTo writes them, each marked not required. The
     * primitives pass their current values, while the payload passes the static template.
     */
    public void readFrom(JceInputStream _is) {
        setEPushType(_is.read(this.ePushType, 0, false));
        setIUri(_is.read(this.iUri, 1, false));
        // The template is a one-element array holding 0; it is built only once and is never stored
        // in the field.
        if (cache_sMsg == null) {
            cache_sMsg = new byte[1];
            cache_sMsg[0] = (byte) 0;
        }
        setSMsg(_is.read(cache_sMsg, 2, false));
        setIProtocolType(_is.read(this.iProtocolType, 3, false));
    }

    /**
     * Labels each field with its name at indent level _level, following the tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ePushType, "ePushType");
        _ds.display(this.iUri, "iUri");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.iProtocolType, "iProtocolType");
    }
}
