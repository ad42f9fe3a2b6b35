package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Six strings under tags 0 to 5. The constructor, writeTo, readFrom, equals and display all follow
 * this tag order, not the alphabetical declaration order.
 */
public final class ProtoInfo extends JceStruct implements Cloneable {
    public String appSign = "";
    public String appVer = "";
    public String channel = "";
    public String clientIp = "";
    public String lcid = "";
    public String sdkVer = "";

    public ProtoInfo() {
    }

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

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        // Null gives false. An argument of another type throws ClassCastException at the cast.
        ProtoInfo other = (ProtoInfo) o;
        if (e.a((Object) this.appSign, (Object) other.appSign) && e.a((Object) this.appVer, (Object) other.appVer) && e.a((Object) this.sdkVer, (Object) other.sdkVer) && e.a((Object) this.lcid, (Object) other.lcid) && e.a((Object) this.clientIp, (Object) other.clientIp) && e.a((Object) this.channel, (Object) other.channel)) {
            result = true;
        }
        return result;
    }

    /**
     * Always 0, with a stack trace printed on each call.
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
     * appSign and appVer are passed on without a null check. Tags 2 to 5, by contrast, are skipped
     * when null.
     */
    public void writeTo(d _os) {
        _os.c(this.appSign, 0);
        _os.c(this.appVer, 1);
        if (this.sdkVer != null) {
            _os.c(this.sdkVer, 2);
        }
        if (this.lcid != null) {
            _os.c(this.lcid, 3);
        }
        if (this.clientIp != null) {
            _os.c(this.clientIp, 4);
        }
        if (this.channel != null) {
            _os.c(this.channel, 5);
        }
    }

    public void readFrom(c _is) {
        // Only tags 0 and 1 are read with true. Tags 2 to 5 use false, matching the fields writeTo
        // may skip.
        this.appSign = _is.a(0, true);
        this.appVer = _is.a(1, true);
        this.sdkVer = _is.a(2, false);
        this.lcid = _is.a(3, false);
        this.clientIp = _is.a(4, false);
        this.channel = _is.a(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.appSign, "appSign");
        _ds.a(this.appVer, "appVer");
        _ds.a(this.sdkVer, "sdkVer");
        _ds.a(this.lcid, "lcid");
        _ds.a(this.clientIp, "clientIp");
        _ds.a(this.channel, "channel");
    }
}
