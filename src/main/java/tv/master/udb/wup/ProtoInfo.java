package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Client version, locale, channel and signature that a udb request carries.
 */
public final class ProtoInfo extends JceStruct implements Cloneable {
    public String appVer = "";
    public String sdkVer = "";
    public String lcid = "";
    public String clientIp = "";
    public String channel = "";
    public String appSign = "";

    public String className() {
        return "wup.ProtoInfo";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.ProtoInfo";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProtoInfo t = (ProtoInfo) o;
        return JceUtil.equals(this.appVer, t.appVer)
                && JceUtil.equals(this.sdkVer, t.sdkVer)
                && JceUtil.equals(this.lcid, t.lcid)
                && JceUtil.equals(this.clientIp, t.clientIp)
                && JceUtil.equals(this.channel, t.channel)
                && JceUtil.equals(this.appSign, t.appSign);
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[]{appVer, sdkVer, lcid, clientIp, channel, appSign});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.appVer != null) {
            _os.write(this.appVer, 0);
        }
        if (this.sdkVer != null) {
            _os.write(this.sdkVer, 1);
        }
        if (this.lcid != null) {
            _os.write(this.lcid, 2);
        }
        if (this.clientIp != null) {
            _os.write(this.clientIp, 3);
        }
        if (this.channel != null) {
            _os.write(this.channel, 4);
        }
        if (this.appSign != null) {
            _os.write(this.appSign, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.appVer = _is.readString(0, false);
        this.sdkVer = _is.readString(1, false);
        this.lcid = _is.readString(2, false);
        this.clientIp = _is.readString(3, false);
        this.channel = _is.readString(4, false);
        this.appSign = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.appVer, "appVer");
        _ds.display(this.sdkVer, "sdkVer");
        _ds.display(this.lcid, "lcid");
        _ds.display(this.clientIp, "clientIp");
        _ds.display(this.channel, "channel");
        _ds.display(this.appSign, "appSign");
    }
}
