package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Login with the uid and credential of an earlier login.
 */
public final class AppCredentialLoginReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header;
    public RequestHeader header = null;
    static ProtoInfo cache_protoInfo;
    public ProtoInfo protoInfo = null;
    static DeviceInfo cache_deviceInfo;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    static byte[] cache_credential;
    public byte[] credential = null;
    static ArrayList<String> cache_bizAppids;
    public ArrayList<String> bizAppids = null;

    public String className() {
        return "wup.AppCredentialLoginReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppCredentialLoginReq";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppCredentialLoginReq t = (AppCredentialLoginReq) o;
        return JceUtil.equals(this.header, t.header)
                && JceUtil.equals(this.protoInfo, t.protoInfo)
                && JceUtil.equals(this.deviceInfo, t.deviceInfo)
                && JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.credential, t.credential)
                && JceUtil.equals(this.bizAppids, t.bizAppids);
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[]{header, protoInfo, deviceInfo, uid, credential, bizAppids});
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
        _os.write(this.uid, 3);
        if (this.credential != null) {
            _os.write(this.credential, 4);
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
        this.uid = _is.read(this.uid, 3, false);
        if (cache_credential == null) {
            cache_credential = new byte[]{0};
        }
        this.credential = _is.read(cache_credential, 4, false);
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
        _ds.display(this.uid, "uid");
        _ds.display(this.credential, "credential");
        _ds.display(this.bizAppids, "bizAppids");
    }
}
