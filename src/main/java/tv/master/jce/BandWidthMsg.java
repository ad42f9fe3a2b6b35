/*
 * Holds a zone number, an IP string and a port as a JCE struct. It converts them to and from the
 * tagged binary form through writeTo and readFrom, which both use tags 0, 1 and 2 for the same
 * fields. The peer's definition must match these tag numbers. Changing one on this side alone
 * would make the other side read the wrong field, or none at all.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BandWidthMsg extends JceStruct implements Cloneable {

    public long zone = 0;
    public String ip = "";
    public int port = 0;

    /**
     * Returns the module-qualified name used on the protocol side; fullClassName gives the Java
     * package path instead.
     */
    public String className() {
        return "YaoGuo.BandWidthMsg";
    }

    public String fullClassName() {
        return "tv.master.jce.BandWidthMsg";
    }

    public BandWidthMsg() {
        setZone(this.zone);
        setIp(this.ip);
        setPort(this.port);
    }

    public BandWidthMsg(long zone, String ip, int port) {
        setZone(zone);
        setIp(ip);
        setPort(port);
    }

    public long getZone() {
        return this.zone;
    }

    public void setZone(long zone) {
        this.zone = zone;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BandWidthMsg t = (BandWidthMsg) o;
        return JceUtil.equals(this.zone, t.zone) && JceUtil.equals(this.ip, t.ip) && JceUtil.equals(this.port, t.port);
    }

    /**
     * Every instance hashes to 0 after printing a stack trace, whatever its fields hold, so equal
     * objects trivially share a hash.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly; the ip String reference is shared, which
            // changes nothing since strings cannot be modified.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.zone, 0);
        // A null ip is skipped, so the stream then carries no tag 1; zone and port are primitives
        // and are always written.
        if (this.ip != null) {
            _os.write(this.ip, 1);
        }
        _os.write(this.port, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the default with the tag marked optional,
        // so a stream lacking tag 0 or 2 leaves that field as it was.
        setZone(_is.read(this.zone, 0, false));
        setIp(_is.readString(1, false));
        setPort(_is.read(this.port, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.zone, "zone");
        _ds.display(this.ip, "ip");
        _ds.display(this.port, "port");
    }
}
