package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Bind-mobile request. Unlike the other structs here, every field is written with no null check
 * and read with the last argument true.
 */
public final class AppBindMobileSmscodeReq extends JceStruct implements Cloneable {
    static DeviceInfo cache_deviceInfo = new DeviceInfo();
    static ProtoInfo cache_protoInfo = new ProtoInfo();
    /**
     * All three cache objects are static, so each one is shared by every readFrom call of this
     * class.
     */
    static UDBRequestHeader cache_header = new UDBRequestHeader();
    public DeviceInfo deviceInfo = null;
    public UDBRequestHeader header = null;
    public String mobile = "";
    public String otp = "";
    public ProtoInfo protoInfo = null;
    public long uid = 0;

    public String className() {
        return "YaoGuo.AppBindMobileSmscodeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AppBindMobileSmscodeReq";
    }

    public AppBindMobileSmscodeReq(UDBRequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String otp, String mobile) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.otp = otp;
        this.mobile = mobile;
    }

    public UDBRequestHeader getHeader() {
        return this.header;
    }

    public void setHeader(UDBRequestHeader pHeader) {
        this.header = pHeader;
    }

    public ProtoInfo getProtoInfo() {
        return this.protoInfo;
    }

    public void setProtoInfo(ProtoInfo pProtoInfo) {
        this.protoInfo = pProtoInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo pDeviceInfo) {
        this.deviceInfo = pDeviceInfo;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long pUid) {
        this.uid = pUid;
    }

    public String getOtp() {
        return this.otp;
    }

    public void setOtp(String pOtp) {
        this.otp = pOtp;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String pMobile) {
        this.mobile = pMobile;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            AppBindMobileSmscodeReq t = (AppBindMobileSmscodeReq) o;
            if (e.a(this.header, t.header) && e.a(this.protoInfo, t.protoInfo) && e.a(this.deviceInfo, t.deviceInfo) && e.a(this.uid, t.uid) && e.a((Object) this.otp, (Object) t.otp) && e.a((Object) this.mobile, (Object) t.mobile)) {
                result = true;
            }
        }
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Throwable e) {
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
     * The order and numbers are header 0, protoInfo 1, deviceInfo 2, uid 3, otp 4 and mobile 5.
     * The two strings go through c rather than a, as strings do throughout these structs.
     */
    public void writeTo(d _os) {
        _os.a(this.header, 0);
        _os.a(this.protoInfo, 1);
        _os.a(this.deviceInfo, 2);
        _os.a(this.uid, 3);
        _os.c(this.otp, 4);
        _os.c(this.mobile, 5);
    }

    /**
     * The numbers must match writeTo. otp and mobile are read without a current value, while uid
     * passes its current value in.
     */
    public void readFrom(c _is) {
        this.header = (UDBRequestHeader) _is.b(cache_header, 0, true);
        this.protoInfo = (ProtoInfo) _is.b(cache_protoInfo, 1, true);
        this.deviceInfo = (DeviceInfo) _is.b(cache_deviceInfo, 2, true);
        this.uid = _is.a(this.uid, 3, true);
        this.otp = _is.a(4, true);
        this.mobile = _is.a(5, true);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.protoInfo, "protoInfo");
        _ds.a(this.deviceInfo, "deviceInfo");
        _ds.a(this.uid, "uid");
        _ds.a(this.otp, "otp");
        _ds.a(this.mobile, "mobile");
    }

    /**
     * This constructor leaves header, protoInfo and deviceInfo null and uid 0. writeTo then hands
     * those three nulls over unchecked.
     */
    public AppBindMobileSmscodeReq() {
    }
}
