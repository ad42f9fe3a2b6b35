/*
 * Holds the metadata sent with a request: a version string, an application id, a timestamp, a
 * request id and a signature, under Jce tags 0 to 4. writeTo emits tags 0 to 3 every time and tag
 * 4 only when a signature is set. readFrom requires the two strings at tags 0 and 1 and treats the
 * other three as optional. Fields start as empty strings and zeros, so a default header already
 * has values for its required tags.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RequestHeader extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.RequestHeader";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RequestHeader";
    }

    /**
     * Strings start empty, not null, so version and appId hold a value before they are written
     * under tags 0 and 1.
     */
    public RequestHeader() {
        this.version = "";
        this.appId = "";
        this.currentTime = 0;
        this.requestId = 0;
        this.signature = "";
    }

    public RequestHeader(String version2, String appId2, long currentTime2, long requestId2, String signature2) {
        this.version = "";
        this.appId = "";
        this.currentTime = 0;
        this.requestId = 0;
        this.signature = "";
        this.version = version2;
        this.appId = appId2;
        this.currentTime = currentTime2;
        this.requestId = requestId2;
        this.signature = signature2;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version2) {
        this.version = version2;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId2) {
        this.appId = appId2;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(long currentTime2) {
        this.currentTime = currentTime2;
    }

    public long getRequestId() {
        return this.requestId;
    }

    public void setRequestId(long requestId2) {
        this.requestId = requestId2;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature2) {
        this.signature = signature2;
    }

    public String version;
    public String appId;
    public long currentTime;
    public long requestId;
    public String signature;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        RequestHeader t = (RequestHeader)o;
        return JceUtil.equals((Object) this.version, (Object) t.version) && JceUtil.equals((Object) this.appId, (Object) t.appId) && JceUtil.equals(this.currentTime, t.currentTime) && JceUtil.equals(this.requestId, t.requestId) && JceUtil.equals((Object) this.signature, (Object) t.signature);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.version, 0);
        _os.write(this.appId, 1);
        _os.write(this.currentTime, 2);
        _os.write(this.requestId, 3);
        // Signature is the only field skipped on write. A null value leaves tag 4 out, which
        // readFrom accepts because tag 4 is not required.
        if (this.signature != null) {
            _os.write(this.signature, 4);
        }

    }


    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are required, so a header lacking version or appId fails to decode instead
        // of keeping the old strings.
        this.version = _is.readString(0, true);
        this.appId = _is.readString(1, true);
        // The two longs take their current values as defaults, so an absent tag 2 or 3 keeps 0 on
        // a fresh header.
        this.currentTime = _is.read(this.currentTime, 2, false);
        this.requestId = _is.read(this.requestId, 3, false);
        // Unlike the long fields, a missing tag 4 yields null here rather than the previous
        // signature.
        this.signature = _is.readString(4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.version, "version");
        _ds.display(this.appId, "appId");
        _ds.display(this.currentTime, "currentTime");
        _ds.display(this.requestId, "requestId");
        _ds.display(this.signature, "signature");
    }
}
