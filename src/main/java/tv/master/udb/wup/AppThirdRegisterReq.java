/*
 * Holds a third-party registration request (header, protocol and device info, an open id with a
 * numeric type, a list of business app ids and a cookie flag) and converts it to and from JCE
 * tagged fields 0 to 6. writeTo and readFrom must agree on tag numbers and types. Fields that
 * writeTo emits unconditionally are the ones readFrom treats as required, except needCookie, which
 * is always written but read as optional. The static cache fields are templates that readFrom
 * creates once and reuses for every instance.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppThirdRegisterReq extends JceStruct
        implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static int cache_openType;
    /**
     * Template for reading tag 5 as a list; readFrom builds it once with a single empty string in
     * it.
     */
    static ArrayList<String> cache_bizAppids;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String openId = "";

    public int openType = 0;

    /**
     * May stay null; writeTo then leaves tag 5 out entirely.
     */
    public ArrayList<String> bizAppids = null;

    /**
     * Defaults to true, and readFrom passes this current value as the fallback, so a stream
     * without tag 6 leaves a fresh object at true.
     */
    public boolean needCookie = true;

    public AppThirdRegisterReq() {
    }
    public String className() {
        return "wup.AppThirdRegisterReq";
    }
    public String fullClassName() {
        return "tv.master.udb.wup.AppThirdRegisterReq";
    }


    public AppThirdRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String openId, int openType, ArrayList<String> bizAppids, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.openId = openId;
        this.openType = openType;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
    }
    /**
     * Compares all seven fields, including the primitive openType and needCookie, through
     * JceUtil.equals; any other class or null gives false.
     */
    public boolean equals(Object o) {
        boolean bool = true;
        if (this == o) {
            return bool;
        }
        if ((o != null) && (getClass() == o.getClass())) {
            AppThirdRegisterReq req = (AppThirdRegisterReq) o;
            if ((JceUtil.equals(this.header, req.header)) && (JceUtil.equals(this.protoInfo, req.protoInfo)) && (JceUtil.equals(this.deviceInfo, req.deviceInfo)) && (JceUtil.equals(this.openId, req.openId)) && (JceUtil.equals(this.openType, req.openType)) && (JceUtil.equals(this.bizAppids, req.bizAppids)) && (JceUtil.equals(this.needCookie, req.needCookie))) {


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
     * Tags 0, 1, 3, 4 and 6 are written whatever their values, and readFrom on the receiving side
     * requires tags 0, 1, 3 and 4; only deviceInfo and bizAppids are dropped when null.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.header, 0);
        out.write(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            out.write(this.deviceInfo, 2);
        }
        out.write(this.openId, 3);
        out.write(this.openType, 4);
        if (this.bizAppids != null) {
            out.write(this.bizAppids, 5);
        }
        out.write(this.needCookie, 6);
    }

    public void readFrom(JceInputStream in) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        // Header and protoInfo are required, deviceInfo optional, mirroring the null checks in
        // writeTo.
        this.header = ((RequestHeader) in.read(cache_header, 0, true));
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = ((ProtoInfo) in.read(cache_protoInfo, 1, true));
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = ((DeviceInfo) in.read(cache_deviceInfo, 2, false));
        this.openId = in.readString(3, true);
        // The current openType is handed over as the fallback value, but the tag is read as
        // required.
        this.openType = in.read(this.openType, 4, true);
        if (cache_bizAppids == null) {
            // The single empty-string element tells the stream that tag 5 holds a list of strings.
            cache_bizAppids = new ArrayList();
            cache_bizAppids.add("");
        }
        this.bizAppids = ((ArrayList) in.read((Object) cache_bizAppids, 5, false));
        this.needCookie = in.read(this.needCookie, 6, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.header, "header");
        formatter.display(this.protoInfo, "protoInfo");
        formatter.display(this.deviceInfo, "deviceInfo");
        formatter.display(this.openId, "openId");
        formatter.display(this.openType, "openType");
        formatter.display(this.bizAppids, "bizAppids");
        formatter.display(this.needCookie, "needCookie");
    }
}
