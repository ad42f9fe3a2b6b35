/*
 * Bundles the common parameters sent with a request: a header, protocol and device info, a
 * credential blob, a uid and user name, a cookie flag, a list of business app ids and a second
 * byte blob. writeTo emits them under tags 0 through 8, and readFrom decodes them in the same
 * ascending order, so the two methods must change together when a field is added or retagged. On
 * read only tag 0 is required. On write, null reference fields are skipped, while uid and
 * needCookie are always written.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppHuyaCommonParam extends JceStruct implements Cloneable {
    // Prototype instances handed to the reader when decoding nested fields
    static ArrayList<String> cache_bizAppids;
    /**
     * These are shared by all instances and built on first use in readFrom, and they serve to tell
     * the reader what type to build for each tag.
     */
    static byte[] cache_credential;
    static DeviceInfo cache_deviceInfo;
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static byte[] cache_yycredit;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public byte[] credential = null;
    public long uid = 0;
    public String user = "";
    /**
     * needCookie defaults to true, so a fresh instance decoded from a stream without tag 6 keeps
     * it true.
     */
    public boolean needCookie = true;
    public ArrayList<String> bizAppids = null;
    public byte[] yycredit = null;

    public String className() {
        return "wup.AppHuyaCommonParam";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppHuyaCommonParam";
    }

    public AppHuyaCommonParam() {
    }

    public AppHuyaCommonParam(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, byte[] credential, long uid, String user, boolean needCookie, ArrayList<String> bizAppids, byte[] yycredit) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.credential = credential;
        this.uid = uid;
        this.user = user;
        this.needCookie = needCookie;
        this.bizAppids = bizAppids;
        this.yycredit = yycredit;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppHuyaCommonParam _o = (AppHuyaCommonParam) o;
        // Compares all nine fields in tag order and returns false at the first one that differs.
        if (!JceUtil.equals(this.header, _o.header) || !JceUtil.equals(this.protoInfo, _o.protoInfo) || !JceUtil.equals(this.deviceInfo, _o.deviceInfo) || !JceUtil.equals((Object) this.credential, (Object) _o.credential) || !JceUtil.equals(this.uid, _o.uid) || !JceUtil.equals((Object) this.user, (Object) _o.user) || !JceUtil.equals(this.needCookie, _o.needCookie) || !JceUtil.equals((Object) this.bizAppids, (Object) _o.bizAppids) || !JceUtil.equals((Object) this.yycredit, (Object) _o.yycredit)) {
            return false;
        }
        return true;
    }

    /**
     * As in the other structs here, each call prints a stack trace and returns 0, so every
     * instance shares one hash.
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
        // The header is written without a null check, which matches its required read at tag 0,
        // while the optional reference fields below are skipped when null.
        _os.write(this.header, 0);
        if (this.protoInfo != null) {
            _os.write(this.protoInfo, 1);
        }
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 2);
        }
        if (this.credential != null) {
            _os.write(this.credential, 3);
        }
        // uid and needCookie are primitives, so they are always written, even at their defaults of
        // 0 and true.
        _os.write(this.uid, 4);
        if (this.user != null) {
            _os.write(this.user, 5);
        }
        _os.write(this.needCookie, 6);
        if (this.bizAppids != null) {
            _os.write(this.bizAppids, 7);
        }
        if (this.yycredit != null) {
            _os.write(this.yycredit, 8);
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
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        if (cache_credential == null) {
            // A one-byte array is passed as the prototype so that the reader decodes tag 3 as a
            // byte array; cache_yycredit does the same for tag 8.
            cache_credential = new byte[1];
            cache_credential[0] = (byte) 0;
        }
        this.credential = _is.read(cache_credential, 3, false);
        // Primitive reads pass the current field value as the fallback, so if tag 4 is missing,
        // uid stays as it was, which is 0 on a fresh instance.
        this.uid = _is.read(this.uid, 4, false);
        this.user = _is.readString(5, false);
        this.needCookie = _is.read(this.needCookie, 6, false);
        if (cache_bizAppids == null) {
            // The single empty string gives the reader the element type, String, for the list at
            // tag 7.
            cache_bizAppids = new ArrayList<>();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList) _is.read((Object) cache_bizAppids, 7, false);
        if (cache_yycredit == null) {
            cache_yycredit = new byte[1];
            cache_yycredit[0] = (byte) 0;
        }
        this.yycredit = _is.read(cache_yycredit, 8, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.credential, "credential");
        _ds.display(this.uid, "uid");
        _ds.display(this.user, "user");
        _ds.display(this.needCookie, "needCookie");
        _ds.display(this.bizAppids, "bizAppids");
        _ds.display(this.yycredit, "yycredit");
    }
}
