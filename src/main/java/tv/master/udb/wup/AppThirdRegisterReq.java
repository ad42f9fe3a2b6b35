package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Request with seven numbered fields, 0 to 6. A fresh object starts with openType 0, needCookie
 * true and every reference null except openId.
 */
public final class AppThirdRegisterReq extends JceStruct
        implements Cloneable {
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    static int cache_openType;
    /**
     * Built once in readFrom as a one-element list holding an empty string, then shared by all
     * instances and passed for field 5.
     */
    static ArrayList<String> cache_bizAppids;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String openId = "";

    public int openType = 0;

    public ArrayList<String> bizAppids = null;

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
    public boolean equals(Object o) {
        boolean bool = true;
        if (this == o) {
            return bool;
        }
        if ((o != null) && (getClass() == o.getClass())) {
            AppThirdRegisterReq req = (AppThirdRegisterReq) o;
            // Every one of the seven fields must match. openType and needCookie take part as well
            // as the objects.
            if ((e.a(this.header, req.header)) && (e.a(this.protoInfo, req.protoInfo)) && (e.a(this.deviceInfo, req.deviceInfo)) && (e.a(this.openId, req.openId)) && (e.a(this.openType, req.openType)) && (e.a(this.bizAppids, req.bizAppids)) && (e.a(this.needCookie, req.needCookie))) {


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

    /**
     * The copy shares header, protoInfo, deviceInfo and the bizAppids list with the original.
     */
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
     * Only deviceInfo and bizAppids have null checks. header, protoInfo, openId, openType and
     * needCookie are always passed on, even when null.
     */
    public void writeTo(d out) {
        out.a(this.header, 0);
        out.a(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            out.a(this.deviceInfo, 2);
        }
        out.c(this.openId, 3);
        out.a(this.openType, 4);
        if (this.bizAppids != null) {
            out.a(this.bizAppids, 5);
        }
        out.a(this.needCookie, 6);
    }

    /**
     * Fields 0, 1, 3 and 4 are read with the flag true, and 2, 5 and 6 with false. needCookie is
     * always written but still read with false.
     */
    public void readFrom(c in) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = ((RequestHeader) in.b(cache_header, 0, true));
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = ((ProtoInfo) in.b(cache_protoInfo, 1, true));
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = ((DeviceInfo) in.b(cache_deviceInfo, 2, false));
        this.openId = in.a(3, true);
        // The current value is passed in along with the number. On a fresh object that is 0 here
        // and true for needCookie below.
        this.openType = in.a(this.openType, 4, true);
        if (cache_bizAppids == null) {
            // The empty string is added only when the list is first created, so the shared list
            // keeps exactly one element.
            cache_bizAppids = new ArrayList();
            cache_bizAppids.add("");
        }
        // The result comes back as a raw ArrayList and is stored unchecked as ArrayList<String>.
        this.bizAppids = ((ArrayList) in.a((Object) cache_bizAppids, 5, false));
        this.needCookie = in.a(this.needCookie, 6, false);
    }

    public void display(StringBuilder builder, int level) {
        b formatter = new b(builder, level);
        formatter.a(this.header, "header");
        formatter.a(this.protoInfo, "protoInfo");
        formatter.a(this.deviceInfo, "deviceInfo");
        formatter.a(this.openId, "openId");
        formatter.a(this.openType, "openType");
        formatter.a(this.bizAppids, "bizAppids");
        formatter.a(this.needCookie, "needCookie");
    }
}
