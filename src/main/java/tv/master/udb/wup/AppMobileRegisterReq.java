package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Registration request numbered 0 to 8. Here bizAppids is 6 and needCookie is 7, the reverse of
 * AppHuyaCommonParam, so the two classes cannot share field numbering.
 */
public final class AppMobileRegisterReq extends JceStruct implements Cloneable {
    // Prototype instances handed to the reader when decoding nested fields
    static ArrayList<String> cache_bizAppids;
    static DeviceInfo cache_deviceInfo;
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public String mobile = "";
    public String password = "";
    public String smsCode = "";
    public ArrayList<String> bizAppids = null;
    /**
     * Defaults to true, so a fresh instance writes true at number 7 unless it is cleared.
     */
    public boolean needCookie = true;
    public String sessionData = "";

    public String className() {
        return "wup.AppMobileRegisterReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppMobileRegisterReq";
    }

    public AppMobileRegisterReq() {
    }

    public AppMobileRegisterReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String password, String smsCode, ArrayList<String> bizAppids, boolean needCookie, String sessionData) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
        this.sessionData = sessionData;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppMobileRegisterReq _o = (AppMobileRegisterReq) o;
        if (!e.a(this.header, _o.header) || !e.a(this.protoInfo, _o.protoInfo) || !e.a(this.deviceInfo, _o.deviceInfo) || !e.a((Object) this.mobile, (Object) _o.mobile) || !e.a((Object) this.password, (Object) _o.password) || !e.a((Object) this.smsCode, (Object) _o.smsCode) || !e.a((Object) this.bizAppids, (Object) _o.bizAppids) || !e.a(this.needCookie, _o.needCookie) || !e.a((Object) this.sessionData, (Object) _o.sessionData)) {
            return false;
        }
        return true;
    }

    /**
     * Always 0 after printing a stack trace. Equal objects still share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: bizAppids and the nested header, protoInfo and deviceInfo objects are shared.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * header, protoInfo, mobile and needCookie are written without a null check, so writeTo passes
     * them on even when null. readFrom reads the first three with true.
     */
    public void writeTo(d _os) {
        _os.a(this.header, 0);
        _os.a(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            _os.a(this.deviceInfo, 2);
        }
        _os.c(this.mobile, 3);
        if (this.password != null) {
            _os.c(this.password, 4);
        }
        if (this.smsCode != null) {
            _os.c(this.smsCode, 5);
        }
        if (this.bizAppids != null) {
            _os.a(this.bizAppids, 6);
        }
        _os.a(this.needCookie, 7);
        if (this.sessionData != null) {
            _os.c(this.sessionData, 8);
        }
    }

    public void readFrom(c _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.b(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.b(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.b(cache_deviceInfo, 2, false);
        // mobile is the only string in this request read with true.
        this.mobile = _is.a(3, true);
        this.password = _is.a(4, false);
        this.smsCode = _is.a(5, false);
        if (cache_bizAppids == null) {
            cache_bizAppids = new ArrayList<>();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList) _is.a((Object) cache_bizAppids, 6, false);
        // needCookie passes its current value, which is true on a fresh instance.
        this.needCookie = _is.a(this.needCookie, 7, false);
        this.sessionData = _is.a(8, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.protoInfo, "protoInfo");
        _ds.a(this.deviceInfo, "deviceInfo");
        _ds.a(this.mobile, "mobile");
        _ds.a(this.password, "password");
        _ds.a(this.smsCode, "smsCode");
        _ds.a(this.bizAppids, "bizAppids");
        _ds.a(this.needCookie, "needCookie");
        _ds.a(this.sessionData, "sessionData");
    }
}
