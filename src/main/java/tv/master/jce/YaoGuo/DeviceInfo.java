package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * 终端信息
 */
public final class DeviceInfo extends JceStruct implements Cloneable {

    /**
     * 终端类型
     */
    public int terminalType = 0;

    public String deviceName = "";

    public String deviceId = "";

    public String systemInfo = "";

    public String systemVer = "";

    /**
     * Width and height are held and sent as strings, for example "1080" rather than 1080; parse
     * them before doing arithmetic.
     */
    public String widthPixels = "";

    public String heightPixels = "";

    public String className() {
        return "YaoGuo.DeviceInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DeviceInfo";
    }

    public DeviceInfo() {
    }

    /**
     * Any null string passed here is kept and later left out by writeTo.
     */
    public DeviceInfo(int terminalType, String deviceName, String deviceId, String systemInfo, String systemVer, String widthPixels, String heightPixels) {
        this.terminalType = terminalType;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.systemInfo = systemInfo;
        this.systemVer = systemVer;
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSystemInfo() {
        return systemInfo;
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }

    public String getSystemVer() {
        return systemVer;
    }

    public void setSystemVer(String systemVer) {
        this.systemVer = systemVer;
    }

    public String getWidthPixels() {
        return widthPixels;
    }

    public void setWidthPixels(String widthPixels) {
        this.widthPixels = widthPixels;
    }

    public String getHeightPixels() {
        return heightPixels;
    }

    public void setHeightPixels(String heightPixels) {
        this.heightPixels = heightPixels;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        return (e.a(this.terminalType, other.terminalType) && e.a(this.deviceName, other.deviceName) && e.a(this.deviceId, other.deviceId) && e.a(this.systemInfo, other.systemInfo) && e.a(this.systemVer, other.systemVer) && e.a(this.widthPixels, other.widthPixels) && e.a(this.heightPixels, other.heightPixels));
    }

    /**
     * Always returns 0 and prints a stack trace on every call.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        // Null is returned only if super.clone() throws and assertions are disabled.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * terminalType is always written first as field 0; each of the six strings is written only
     * when non-null, so fields 1 to 6 may be absent.
     */
    @Override
    public void writeTo(d _os) {
        _os.a(this.terminalType, 0);
        if (this.deviceName != null) {
            _os.c(this.deviceName, 1);
        }
        if (this.deviceId != null) {
            _os.c(this.deviceId, 2);
        }
        if (this.systemInfo != null) {
            _os.c(this.systemInfo, 3);
        }
        if (this.systemVer != null) {
            _os.c(this.systemVer, 4);
        }
        if (this.widthPixels != null) {
            _os.c(this.widthPixels, 5);
        }
        if (this.heightPixels != null) {
            _os.c(this.heightPixels, 6);
        }
    }

    @Override
    public void readFrom(c _is) {
        // Only terminalType is read with true as the last argument; the other six fields pass
        // false. writeTo always writes it as field 0.
        this.terminalType = _is.a(this.terminalType, 0, true);
        // The string reads are given no current value, so any string set before readFrom plays no
        // part in the result.
        this.deviceName = _is.a(1, false);
        this.deviceId = _is.a(2, false);
        this.systemInfo = _is.a(3, false);
        this.systemVer = _is.a(4, false);
        this.widthPixels = _is.a(5, false);
        this.heightPixels = _is.a(6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.terminalType, "terminalType");
        _ds.a(this.deviceName, "deviceName");
        _ds.a(this.deviceId, "deviceId");
        _ds.a(this.systemInfo, "systemInfo");
        _ds.a(this.systemVer, "systemVer");
        _ds.a(this.widthPixels, "widthPixels");
        _ds.a(this.heightPixels, "heightPixels");
    }

}
