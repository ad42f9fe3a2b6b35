/*
 * Describes a client terminal: a numeric terminal type plus name, id, system info, system version,
 * and screen width and height, the last two kept as strings. writeTo and readFrom map these seven
 * fields to tags 0 to 6 in declaration order. Only the terminal type is mandatory when decoding.
 * Every string field is optional and is left out of the output when null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
     * Screen width is kept as text, not a number, so it is written and read as a string at tag 5
     * and compared as text by equals.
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
     * Stores all seven arguments as given. Any string may be null, and writeTo then omits that
     * string's tag.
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

    /**
     * Returns false for null. Otherwise it compares the terminal type and all six strings pairwise
     * through JceUtil.equals, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        return (JceUtil.equals(this.terminalType, other.terminalType) && JceUtil.equals(this.deviceName, other.deviceName) && JceUtil.equals(this.deviceId, other.deviceId) && JceUtil.equals(this.systemInfo, other.systemInfo) && JceUtil.equals(this.systemVer, other.systemVer) && JceUtil.equals(this.widthPixels, other.widthPixels) && JceUtil.equals(this.heightPixels, other.heightPixels));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Delegates to super.clone(). The result is null only if CloneNotSupportedException is caught
     * while assertions are disabled.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * terminalType is always written at tag 0, which readFrom requires. Each string is written
     * only when non-null, so a null deviceId leaves tag 2 out of the output, and readFrom accepts
     * that because tag 2 is optional.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.terminalType, 0);
        if (this.deviceName != null) {
            _os.write(this.deviceName, 1);
        }
        if (this.deviceId != null) {
            _os.write(this.deviceId, 2);
        }
        if (this.systemInfo != null) {
            _os.write(this.systemInfo, 3);
        }
        if (this.systemVer != null) {
            _os.write(this.systemVer, 4);
        }
        if (this.widthPixels != null) {
            _os.write(this.widthPixels, 5);
        }
        if (this.heightPixels != null) {
            _os.write(this.heightPixels, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Marked required (true), unlike the other reads here. Input without tag 0 therefore makes
        // the stream fail the read instead of leaving terminalType at its current value.
        this.terminalType = _is.read(this.terminalType, 0, true);
        // String reads take no fallback argument, so an absent tag yields whatever readString
        // returns for a missing optional field.
        this.deviceName = _is.readString(1, false);
        this.deviceId = _is.readString(2, false);
        this.systemInfo = _is.readString(3, false);
        this.systemVer = _is.readString(4, false);
        this.widthPixels = _is.readString(5, false);
        this.heightPixels = _is.readString(6, false);
    }

    /**
     * Appends all seven fields with their names at indentation level _level, in tag order,
     * starting with terminalType.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.terminalType, "terminalType");
        _ds.display(this.deviceName, "deviceName");
        _ds.display(this.deviceId, "deviceId");
        _ds.display(this.systemInfo, "systemInfo");
        _ds.display(this.systemVer, "systemVer");
        _ds.display(this.widthPixels, "widthPixels");
        _ds.display(this.heightPixels, "heightPixels");
    }

}
