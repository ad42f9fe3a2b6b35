/*
 * Carries the verification step of an unbind-mobile flow: a request header, optional protocol and
 * device info, a uid, the SMS code and the session data string, serialised as JCE tags 0 to 5.
 * writeTo always writes header, uid, smscode and sessionData and readFrom requires exactly those
 * tags, while protoInfo and deviceInfo are written only when non-null and read as optional. The
 * static cache fields are lazily created templates shared by all instances.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppUnbindMobileSmscodeVerifyReq extends JceStruct
        implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;

    /**
     * Required at tag 3 on read; zero is only the initial value of a fresh object.
     */
    public long uid = 0;

    /**
     * Written unconditionally at tag 4 and read as required.
     */
    public String smscode = "";

    /**
     * Written unconditionally at tag 5 and required on read, unlike the optional sessionData in
     * the response structs.
     */
    public String sessionData = "";

    public AppUnbindMobileSmscodeVerifyReq() {
    }
    public String className() {
        return "wup.AppUnbindMobileSmscodeVerifyReq";
    }
    public String fullClassName() {
        return "tv.master.udb.wup.AppUnbindMobileSmscodeVerifyReq";
    }
    public AppUnbindMobileSmscodeVerifyReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, String smscode, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.smscode = smscode;
        this.sessionData = sessionData;
    }
    /**
     * Requires the same class and all six fields equal under JceUtil.equals; null or another class
     * gives false.
     */
    public boolean equals(Object o) {
        boolean bool = true;
        if (this == o) {
            return bool;
        }
        if ((o != null) && (getClass() == o.getClass())) {
            AppUnbindMobileSmscodeVerifyReq req = (AppUnbindMobileSmscodeVerifyReq) o;
            if ((JceUtil.equals(this.header, req.header)) && (JceUtil.equals(this.protoInfo, req.protoInfo)) && (JceUtil.equals(this.deviceInfo, req.deviceInfo)) && (JceUtil.equals(this.uid, req.uid)) && (JceUtil.equals(this.smscode, req.smscode)) && (JceUtil.equals(this.sessionData, req.sessionData))) {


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
     * Tags 0, 3, 4 and 5 are always written because readFrom requires them; tags 1 and 2 are
     * omitted when their structs are null.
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
        out.write(this.smscode, 4);
        out.write(this.sessionData, 5);
    }

    /**
     * Templates are created only if still null, so the first decode allocates them and every later
     * one reuses them.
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
        // The current uid is the fallback argument, but tag 3 is read as required.
        this.uid = in.read(this.uid, 3, true);
        this.smscode = in.readString(4, true);
        this.sessionData = in.readString(5, true);
    }

    /**
     * Appends all six fields with labels at the given nesting level, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.header, "header");
        formatter.display(this.protoInfo, "protoInfo");
        formatter.display(this.deviceInfo, "deviceInfo");
        formatter.display(this.uid, "uid");
        formatter.display(this.smscode, "smscode");
        formatter.display(this.sessionData, "sessionData");
    }
}
