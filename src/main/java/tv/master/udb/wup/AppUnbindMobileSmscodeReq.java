/*
 * Carries a request to send an unbind-mobile SMS code for an account: a request header, optional
 * protocol and device info, a numeric uid and an otp string, serialised as JCE tags 0 to 4.
 * writeTo skips only the two info structs when null, and readFrom reads exactly those two as
 * optional while header, uid and otp are required. The static cache fields are templates shared by
 * all instances and created on demand in readFrom.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppUnbindMobileSmscodeReq extends JceStruct
        implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;

    /**
     * Written at tag 3 and required by readFrom; zero is only the default of a fresh object.
     */
    public long uid = 0;

    /**
     * Written unconditionally at tag 4 and read as a required string.
     */
    public String otp = "";

    public AppUnbindMobileSmscodeReq() {
    }
    public String className() {
        return "wup.AppUnbindMobileSmscodeReq";
    }
    public String fullClassName() {
        return "tv.master.udb.wup.AppUnbindMobileSmscodeReq";
    }
    public AppUnbindMobileSmscodeReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String otp) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.otp = otp;
    }
    /**
     * Unequal to null or any other class; otherwise all five fields must match under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        boolean bool = true;
        if (this == o) {
            return bool;
        }
        if ((o != null) && (getClass() == o.getClass())) {
            AppUnbindMobileSmscodeReq req = (AppUnbindMobileSmscodeReq) o;
            if ((JceUtil.equals(this.header, req.header)) && (JceUtil.equals(this.protoInfo, req.protoInfo)) && (JceUtil.equals(this.deviceInfo, req.deviceInfo)) && (JceUtil.equals(this.uid, req.uid)) && (JceUtil.equals(this.otp, req.otp))) {


            } else bool = false;
        } else {
            return false;
        }
        return bool;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return cloned;
    }

    /**
     * Header, uid and otp are always emitted; protoInfo and deviceInfo are dropped when null,
     * leaving tags 1 and 2 absent.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.header, 0);
        if (this.protoInfo != null) {
            out.write(this.protoInfo, 1);
        }
        if (this.deviceInfo != null) {
            out.write(this.deviceInfo, 2);
        }
        out.write(this.uid, 3);
        out.write(this.otp, 4);
    }

    /**
     * Each cache template is created only on the first decode and then reused, so later calls
     * allocate no new template.
     */
    public void readFrom(JceInputStream in) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = ((RequestHeader) in.read(cache_header, 0, true));
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = ((ProtoInfo) in.read(cache_protoInfo, 1, false));
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = ((DeviceInfo) in.read(cache_deviceInfo, 2, false));
        // The current uid is passed as the fallback value, though tag 3 is required.
        this.uid = in.read(this.uid, 3, true);
        this.otp = in.readString(4, true);
    }

    /**
     * Appends the five fields with labels at the given nesting level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.header, "header");
        formatter.display(this.protoInfo, "protoInfo");
        formatter.display(this.deviceInfo, "deviceInfo");
        formatter.display(this.uid, "uid");
        formatter.display(this.otp, "otp");
    }
}
