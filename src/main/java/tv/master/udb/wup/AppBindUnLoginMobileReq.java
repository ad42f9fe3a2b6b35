package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Binds a mobile that is not a login name, with the SMS code sent to it.
 */
public final class AppBindUnLoginMobileReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    public RequestHeader header = null;
    static ProtoInfo cache_protoInfo;
    public ProtoInfo protoInfo = null;
    static DeviceInfo cache_deviceInfo;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    static byte[] cache_otp;
    public byte[] otp = null;
    public String mobile = "";
    public String smscode = "";
    public String sessionData = "";

    public String className() {
        return "wup.AppBindUnLoginMobileReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppBindUnLoginMobileReq";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppBindUnLoginMobileReq t = (AppBindUnLoginMobileReq) o;
        return JceUtil.equals(this.header, t.header)
                && JceUtil.equals(this.protoInfo, t.protoInfo)
                && JceUtil.equals(this.deviceInfo, t.deviceInfo)
                && JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.otp, t.otp)
                && JceUtil.equals(this.mobile, t.mobile)
                && JceUtil.equals(this.smscode, t.smscode)
                && JceUtil.equals(this.sessionData, t.sessionData);
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[]{header, protoInfo, deviceInfo, uid, otp, mobile, smscode, sessionData});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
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
        if (this.mobile != null) {
            _os.write(this.mobile, 5);
        }
        if (this.smscode != null) {
            _os.write(this.smscode, 6);
        }
        if (this.sessionData != null) {
            _os.write(this.sessionData, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.read(cache_header, 0, false);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        this.uid = _is.read(this.uid, 3, false);
        if (cache_otp == null) {
            cache_otp = new byte[]{0};
        }
        this.otp = _is.read(cache_otp, 4, false);
        this.mobile = _is.readString(5, false);
        this.smscode = _is.readString(6, false);
        this.sessionData = _is.readString(7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.uid, "uid");
        _ds.display(this.otp, "otp");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.smscode, "smscode");
        _ds.display(this.sessionData, "sessionData");
    }
}
