/*
 * A JCE struct asking about a user's phone: request header, protocol and device info, user id and
 * an otp string, at tags 0 to 4. writeTo writes each non-null field and always the uid, and
 * readFrom reads the same five tags as optional. equals, hashCode and display run over the fields
 * in tag order.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Asks UDB whether the user has a phone bound; otp is the credential as Base64 text.
 */
public final class AppQueryMobileReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header = new RequestHeader();
    static ProtoInfo cache_protoInfo = new ProtoInfo();
    static DeviceInfo cache_deviceInfo = new DeviceInfo();
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0;
    /**
     * otp is a string here, while the bind request carries otp as a byte array at tag 4. The two
     * are encoded differently even though the tag number is the same.
     */
    public String otp = "";

    public String className() {
        return "wup.AppQueryMobileReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppQueryMobileReq";
    }

    public boolean equals(Object o) {
        if (!(o instanceof AppQueryMobileReq)) {
            return false;
        }
        AppQueryMobileReq t = (AppQueryMobileReq) o;
        return JceUtil.equals(this.header, t.header)
                && JceUtil.equals(this.protoInfo, t.protoInfo)
                && JceUtil.equals(this.deviceInfo, t.deviceInfo)
                && JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.otp, t.otp);
    }

    public int hashCode() {
        // Five per-field hashes are folded by Arrays.hashCode in tag order, so changing the field
        // order changes every hash.
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.header), JceUtil.hashCode(this.protoInfo), JceUtil.hashCode(this.deviceInfo), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.otp)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write(this.header, 0);
        }
        if (this.protoInfo != null) {
            _os.write(this.protoInfo, 1);
        }
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 2);
        }
        _os.write(this.uid, 3);
        if (this.otp != null) {
            _os.write(this.otp, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.header = (RequestHeader) _is.read(cache_header, 0, false);
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, false);
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        this.uid = _is.read(this.uid, 3, false);
        // Read as a string at tag 4, the tag writeTo uses.
        this.otp = _is.readString(4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.uid, "uid");
        _ds.display(this.otp, "otp");
    }
}
