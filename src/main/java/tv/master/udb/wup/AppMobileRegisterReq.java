/*
 * Describes a mobile-number registration request: a header, protocol and device info, the mobile
 * number, password, SMS code, business app ids, a cookie flag and session data. writeTo emits tags
 * 0 to 8, and readFrom decodes them in the same order. Header, protoInfo and mobile at tags 0, 1
 * and 3 are required on read and are written without null checks. The other reference fields are
 * skipped on write when null.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppMobileRegisterReq extends JceStruct implements Cloneable {
    // Prototype instances handed to the reader when decoding nested fields
    static ArrayList<String> cache_bizAppids;
    /**
     * These are static prototypes that are built on the first readFrom and then shared by all
     * instances to tell the reader what type each tag holds.
     */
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
     * needCookie defaults to true, and a fresh instance decoded from a stream without tag 7 keeps
     * that value.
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
        // Checks all nine fields in tag order and returns false at the first mismatch.
        if (!JceUtil.equals(this.header, _o.header) || !JceUtil.equals(this.protoInfo, _o.protoInfo) || !JceUtil.equals(this.deviceInfo, _o.deviceInfo) || !JceUtil.equals((Object) this.mobile, (Object) _o.mobile) || !JceUtil.equals((Object) this.password, (Object) _o.password) || !JceUtil.equals((Object) this.smsCode, (Object) _o.smsCode) || !JceUtil.equals((Object) this.bizAppids, (Object) _o.bizAppids) || !JceUtil.equals(this.needCookie, _o.needCookie) || !JceUtil.equals((Object) this.sessionData, (Object) _o.sessionData)) {
            return false;
        }
        return true;
    }

    /**
     * Each call prints a stack trace and returns 0, so every instance has the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
        // protoInfo is always written here because this class reads tag 1 as required, whereas
        // AppHuyaCommonParam treats tag 1 as optional.
        _os.write(this.protoInfo, 1);
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 2);
        }
        // mobile is the one unconditional string, which matches its required read at tag 3.
        _os.write(this.mobile, 3);
        if (this.password != null) {
            _os.write(this.password, 4);
        }
        if (this.smsCode != null) {
            _os.write(this.smsCode, 5);
        }
        if (this.bizAppids != null) {
            _os.write(this.bizAppids, 6);
        }
        // The primitive flag is always written, even at its default of true.
        _os.write(this.needCookie, 7);
        if (this.sessionData != null) {
            _os.write(this.sessionData, 8);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.read(cache_header, 0, true);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        // Unlike the device info at tag 2, protoInfo is read as required, so a stream without tag
        // 1 fails to decode.
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, true);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        // mobile is the only required string, so a stream without tag 3 fails to decode.
        this.mobile = _is.readString(3, true);
        this.password = _is.readString(4, false);
        this.smsCode = _is.readString(5, false);
        if (cache_bizAppids == null) {
            // The single empty string tells the reader that the list at tag 6 holds String
            // elements.
            cache_bizAppids = new ArrayList<>();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList) _is.read((Object) cache_bizAppids, 6, false);
        // The current value is passed as the fallback, so a missing tag 7 keeps needCookie as it
        // was.
        this.needCookie = _is.read(this.needCookie, 7, false);
        this.sessionData = _is.readString(8, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.mobile, "mobile");
        _ds.display(this.password, "password");
        _ds.display(this.smsCode, "smsCode");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.needCookie, "needCookie");
        _ds.display(this.sessionData, "sessionData");
    }
}
