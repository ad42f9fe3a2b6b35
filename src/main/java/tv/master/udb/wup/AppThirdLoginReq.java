/*
 * Holds a third-party login request and converts it to and from the JCE tagged binary form.
 * writeTo emits each field under a fixed tag from 0 to 6 and skips null references. readFrom reads
 * the same tags back as optional, so the tag numbers in the two methods must stay paired. The
 * static cache_ instances are shared by all objects and only tell the input stream which types to
 * decode; equals, hashCode and display cover the same seven fields.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Login request of UDB by a third-party account: its open type (OPENTYPE value), open id
 * and access token.
 */
public final class AppThirdLoginReq extends JceStruct implements Cloneable {
    /**
     * Shared type samples for readFrom; writeTo never uses them, and swapping one for another type
     * would change what the stream decodes.
     */
    static RequestHeader cache_header = new RequestHeader();
    static ProtoInfo cache_protoInfo = new ProtoInfo();
    static DeviceInfo cache_deviceInfo = new DeviceInfo();
    static ArrayList<String> cache_bizAppids = new ArrayList<>();

    static {
        // The single element gives the reader a sample of the list's element type, String.
        cache_bizAppids.add("");
    }

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public int openType = 0;
    public String openId = "";
    public String accessToken = "";
    public ArrayList<String> bizAppids = null;

    public String className() {
        return "wup.AppThirdLoginReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppThirdLoginReq";
    }

    public boolean equals(Object o) {
        if (!(o instanceof AppThirdLoginReq)) {
            return false;
        }
        AppThirdLoginReq t = (AppThirdLoginReq) o;
        // Compares every field in tag order; a null o fails the instanceof test and yields false.
        return JceUtil.equals(this.header, t.header)
                && JceUtil.equals(this.protoInfo, t.protoInfo)
                && JceUtil.equals(this.deviceInfo, t.deviceInfo)
                && JceUtil.equals(this.openType, t.openType)
                && JceUtil.equals(this.openId, t.openId)
                && JceUtil.equals(this.accessToken, t.accessToken)
                && JceUtil.equals(this.bizAppids, t.bizAppids);
    }

    public int hashCode() {
        // Folds the hashes of the same fields that equals compares, so equal requests hash alike.
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.header), JceUtil.hashCode(this.protoInfo), JceUtil.hashCode(this.deviceInfo), JceUtil.hashCode(this.openType), JceUtil.hashCode(this.openId), JceUtil.hashCode(this.accessToken), JceUtil.hashCode(this.bizAppids)});
    }

    /**
     * openType is a primitive and is always written under tag 3; a reference field is written only
     * when not null, so a null header or list just leaves its tag out.
     */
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
        _os.write(this.openType, 3);
        if (this.openId != null) {
            _os.write(this.openId, 4);
        }
        if (this.accessToken != null) {
            _os.write(this.accessToken, 5);
        }
        if (this.bizAppids != null) {
            _os.write(this.bizAppids, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.header = (RequestHeader) _is.read(cache_header, 0, false);
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, false);
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        // The current openType is passed as the value to keep if tag 3 is absent.
        this.openType = _is.read(this.openType, 3, false);
        this.openId = _is.readString(4, false);
        this.accessToken = _is.readString(5, false);
        this.bizAppids = (ArrayList<String>) _is.read(cache_bizAppids, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.openType, "openType");
        _ds.display(this.openId, "openId");
        _ds.display(this.accessToken, "accessToken");
        _ds.display(this.bizAppids, "bizAppids");
    }
}
