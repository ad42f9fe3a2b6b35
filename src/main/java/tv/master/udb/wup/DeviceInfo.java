package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Device that a udb request comes from; the pixel sizes are sent as text.
 */
public final class DeviceInfo extends JceStruct implements Cloneable {
    public String deviceId = "";
    public String deviceName = "";
    public String systemInfo = "";
    public String systemVer = "";
    public String heightPixels = "";
    public String widthPixels = "";

    public String className() {
        return "wup.DeviceInfo";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.DeviceInfo";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceInfo t = (DeviceInfo) o;
        return JceUtil.equals(this.deviceId, t.deviceId)
                && JceUtil.equals(this.deviceName, t.deviceName)
                && JceUtil.equals(this.systemInfo, t.systemInfo)
                && JceUtil.equals(this.systemVer, t.systemVer)
                && JceUtil.equals(this.heightPixels, t.heightPixels)
                && JceUtil.equals(this.widthPixels, t.widthPixels);
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[]{deviceId, deviceName, systemInfo, systemVer, heightPixels, widthPixels});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.deviceId != null) {
            _os.write(this.deviceId, 0);
        }
        if (this.deviceName != null) {
            _os.write(this.deviceName, 1);
        }
        if (this.systemInfo != null) {
            _os.write(this.systemInfo, 2);
        }
        if (this.systemVer != null) {
            _os.write(this.systemVer, 3);
        }
        if (this.heightPixels != null) {
            _os.write(this.heightPixels, 4);
        }
        if (this.widthPixels != null) {
            _os.write(this.widthPixels, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.deviceId = _is.readString(0, false);
        this.deviceName = _is.readString(1, false);
        this.systemInfo = _is.readString(2, false);
        this.systemVer = _is.readString(3, false);
        this.heightPixels = _is.readString(4, false);
        this.widthPixels = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.deviceId, "deviceId");
        _ds.display(this.deviceName, "deviceName");
        _ds.display(this.systemInfo, "systemInfo");
        _ds.display(this.systemVer, "systemVer");
        _ds.display(this.heightPixels, "heightPixels");
        _ds.display(this.widthPixels, "widthPixels");
    }
}
