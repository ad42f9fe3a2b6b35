/*
 * A JCE struct for a login by credential: request header, protocol and device info, user id,
 * credential bytes and a list of business app ids, at tags 0 to 5. writeTo writes each non-null
 * field and the uid. readFrom reads the same tags back as optional, using the static cache_
 * objects as type templates. equals, hashCode and display run over the six fields in tag order.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Login request of UDB by the credential of an earlier login.
 */
public final class AppCredentialLoginReq extends JceStruct implements Cloneable {
    static RequestHeader cache_header = new RequestHeader();
    static ProtoInfo cache_protoInfo = new ProtoInfo();
    static DeviceInfo cache_deviceInfo = new DeviceInfo();
    static byte[] cache_credential = new byte[1];
    /**
     * A list template: the stream takes the element type from its first element.
     */
    static ArrayList<String> cache_bizAppids = new ArrayList<>();

    static {
        // The single empty string marks the elements as strings. Without an element the template
        // gives the stream no type to decode the list entries as.
        cache_bizAppids.add("");
    }

    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0;
    public byte[] credential = null;
    /**
     * Null by default, so a new request leaves tag 5 out until a list is set. An empty list, by
     * contrast, is still written.
     */
    public ArrayList<String> bizAppids = null;

    public String className() {
        return "wup.AppCredentialLoginReq";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.AppCredentialLoginReq";
    }

    public boolean equals(Object o) {
        if (!(o instanceof AppCredentialLoginReq)) {
            return false;
        }
        AppCredentialLoginReq t = (AppCredentialLoginReq) o;
        return JceUtil.equals(this.header, t.header)
                && JceUtil.equals(this.protoInfo, t.protoInfo)
                && JceUtil.equals(this.deviceInfo, t.deviceInfo)
                && JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.credential, t.credential)
                && JceUtil.equals(this.bizAppids, t.bizAppids);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.header), JceUtil.hashCode(this.protoInfo), JceUtil.hashCode(this.deviceInfo), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.credential), JceUtil.hashCode(this.bizAppids)});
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
        this.header = (RequestHeader) _is.read(cache_header, 0, false);
        this.protoInfo = (ProtoInfo) _is.read(cache_protoInfo, 1, false);
        this.deviceInfo = (DeviceInfo) _is.read(cache_deviceInfo, 2, false);
        // Passing the current uid as the default keeps it when tag 3 is missing.
        this.uid = _is.read(this.uid, 3, false);
        this.credential = _is.read(cache_credential, 4, false);
        // The cast is unchecked. The list comes back with string elements, decoded against the
        // one-element template.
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
