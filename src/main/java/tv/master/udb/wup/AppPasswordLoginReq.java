package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Login with user name and password; the converter sends the password as its SHA-1 hex.
 */
public final class AppPasswordLoginReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    public RequestHeader header = null;
    static ProtoInfo cache_protoInfo;
    public ProtoInfo protoInfo = null;
    static DeviceInfo cache_deviceInfo;
    public DeviceInfo deviceInfo = null;
    public String user = "";
    public String password = "";
    static ArrayList<String> cache_bizAppids;
    public ArrayList<String> bizAppids = null;

    public String className() {
        return "wup.AppPasswordLoginReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppPasswordLoginReq";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppPasswordLoginReq t = (AppPasswordLoginReq) o;
        return JceUtil.equals(this.header, t.header)
                && JceUtil.equals(this.protoInfo, t.protoInfo)
                && JceUtil.equals(this.deviceInfo, t.deviceInfo)
                && JceUtil.equals(this.user, t.user)
                && JceUtil.equals(this.password, t.password)
                && JceUtil.equals(this.bizAppids, t.bizAppids);
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[]{header, protoInfo, deviceInfo, user, password, bizAppids});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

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
        if (this.user != null) {
            _os.write(this.user, 3);
        }
        if (this.password != null) {
            _os.write(this.password, 4);
        }
        if (this.bizAppids != null) {
            _os.write(this.bizAppids, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        this.header = (RequestHeader) _is.read(cache_header, 0, false);
        if (cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, false);
        if (cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        this.user = _is.readString(3, false);
        this.password = _is.readString(4, false);
        if (cache_bizAppids == null) {
            cache_bizAppids = new ArrayList<String>();
            cache_bizAppids.add("");
        }
        this.bizAppids = (ArrayList<String>) _is.read(cache_bizAppids, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.protoInfo, "protoInfo");
        _ds.display(this.deviceInfo, "deviceInfo");
        _ds.display(this.user, "user");
        _ds.display(this.password, "password");
        _ds.display(this.bizAppids, "bizAppids");
    }
}
