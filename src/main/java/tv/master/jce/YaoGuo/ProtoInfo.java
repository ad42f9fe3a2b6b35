/*
 * Holds six strings as a JCE struct, two of them required on the wire. appSign and appVer sit
 * under tags 0 and 1; writeTo writes them on every call and readFrom reads them with the required
 * flag set. sdkVer, lcid, clientIp and channel sit under tags 2 to 5; they are optional and
 * skipped when null. As in the other structs here, tag order follows the constructor parameters
 * rather than the order in which the fields are declared.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ProtoInfo extends JceStruct implements Cloneable {
    public String appSign = "";
    public String appVer = "";
    public String channel = "";
    public String clientIp = "";
    public String lcid = "";
    public String sdkVer = "";

    public ProtoInfo() {
    }

    /**
     * The parameters come in tag order 0 to 5. appSign and appVer are later written by writeTo
     * without any null check.
     */
    public ProtoInfo(String appSign, String appVer, String sdkVer, String lcid, String clientIp, String channel) {
        this.appSign = appSign;
        this.appVer = appVer;
        this.sdkVer = sdkVer;
        this.lcid = lcid;
        this.clientIp = clientIp;
        this.channel = channel;
    }

    public String className() {
        return "YaoGuo.ProtoInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ProtoInfo";
    }

    public String getAppSign() {
        return this.appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public String getAppVer() {
        return this.appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getSdkVer() {
        return this.sdkVer;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public String getLcid() {
        return this.lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Compares all six strings with JceUtil.equals. A null argument gives false, and an argument
     * of another type fails at the cast.
     */
    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        ProtoInfo other = (ProtoInfo) o;
        if (JceUtil.equals((Object) this.appSign, (Object) other.appSign) && JceUtil.equals((Object) this.appVer, (Object) other.appVer) && JceUtil.equals((Object) this.sdkVer, (Object) other.sdkVer) && JceUtil.equals((Object) this.lcid, (Object) other.lcid) && JceUtil.equals((Object) this.clientIp, (Object) other.clientIp) && JceUtil.equals((Object) this.channel, (Object) other.channel)) {
            result = true;
        }
        return result;
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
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
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * Tags 0 and 1 are written unconditionally, and the later tags only when their field is
     * non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.appSign, 0);
        _os.write(this.appVer, 1);
        if (this.sdkVer != null) {
            _os.write(this.sdkVer, 2);
        }
        if (this.lcid != null) {
            _os.write(this.lcid, 3);
        }
        if (this.clientIp != null) {
            _os.write(this.clientIp, 4);
        }
        if (this.channel != null) {
            _os.write(this.channel, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The true flag marks tags 0 and 1 as required by the stream, while tags 2 to 5 may be
        // absent. Reads go in ascending tag order, matching writeTo.
        this.appSign = _is.readString(0, true);
        this.appVer = _is.readString(1, true);
        this.sdkVer = _is.readString(2, false);
        this.lcid = _is.readString(3, false);
        this.clientIp = _is.readString(4, false);
        this.channel = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.appSign, "appSign");
        _ds.display(this.appVer, "appVer");
        _ds.display(this.sdkVer, "sdkVer");
        _ds.display(this.lcid, "lcid");
        _ds.display(this.clientIp, "clientIp");
        _ds.display(this.channel, "channel");
    }
}
