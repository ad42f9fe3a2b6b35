/*
 * Packages a mobile-binding request made of a UDB request header, protocol info, device info, a
 * uid, an otp string and a mobile string, carried as JCE tags 0 to 5. Unlike the optional structs
 * in the same package, every tag here is required when decoding. Every field is also written
 * without a null check, so a complete object is needed on both sides. writeTo, readFrom and
 * display share one field order. The three static cache_ objects are shared samples for the
 * struct-typed reads.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppBindMobileSmscodeReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances. Each cache object is only passed to read() as the typed sample for
     * its tag: deviceInfo for 2, protoInfo for 1, header for 0.
     */
    static DeviceInfo cache_deviceInfo = new DeviceInfo();
    static ProtoInfo cache_protoInfo = new ProtoInfo();
    static UDBRequestHeader cache_header = new UDBRequestHeader();
    public DeviceInfo deviceInfo = null;
    public UDBRequestHeader header = null;
    /**
     * Both strings start empty rather than null, so a default-built object still has a value for
     * tags 4 and 5.
     */
    public String mobile = "";
    public String otp = "";
    public ProtoInfo protoInfo = null;
    /**
     * uid is the only primitive field; it goes out at tag 3 and is read back with its current
     * value passed in.
     */
    public long uid = 0;

    public String className() {
        return "YaoGuo.AppBindMobileSmscodeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AppBindMobileSmscodeReq";
    }

    /**
     * Parameters run in tag order, from header at 0 to mobile at 5, not in the order the fields
     * are declared.
     */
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
            // The string fields are cast to Object so the object overload of JceUtil.equals is
            // chosen. Equality needs all six fields to match.
            if (JceUtil.equals(this.header, t.header) && JceUtil.equals(this.protoInfo, t.protoInfo) && JceUtil.equals(this.deviceInfo, t.deviceInfo) && JceUtil.equals(this.uid, t.uid) && JceUtil.equals((Object) this.otp, (Object) t.otp) && JceUtil.equals((Object) this.mobile, (Object) t.mobile)) {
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

    public void writeTo(JceOutputStream _os) {
        // No field is null-checked here. The order 0 to 5 mirrors readFrom, and changing a tag
        // number on only one side stops the two from decoding each other's data.
        _os.write(this.header, 0);
        _os.write(this.protoInfo, 1);
        _os.write(this.deviceInfo, 2);
        _os.write(this.uid, 3);
        _os.write(this.otp, 4);
        _os.write(this.mobile, 5);
    }

    public void readFrom(JceInputStream _is) {
        // true marks each tag as required, so this struct can only be read from input that carries
        // all six fields.
        this.header = (UDBRequestHeader) _is.read(cache_header, 0, true);
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, true);
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, true);
        this.uid = _is.read(this.uid, 3, true);
        this.otp = _is.readString(4, true);
        this.mobile = _is.readString(5, true);
    }

    /**
     * Prints the six fields in tag order, with the given indent level handled by JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.uid, "uid");
        _ds.display(this.otp, "otp");
        _ds.display(this.mobile, "mobile");
    }

    public AppBindMobileSmscodeReq() {
    }
}
