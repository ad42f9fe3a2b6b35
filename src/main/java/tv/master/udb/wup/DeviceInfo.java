/*
 * Holds the client device description and encodes it as JCE tags 0 to 6: terminalType as an
 * integer under tag 0, then the six strings. writeTo always writes terminalType and skips null
 * strings. readFrom reads every tag as optional, so a message lacking a tag still decodes. Both
 * methods, equals, hashCode and display all walk the fields in the same tag order.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Device details sent with every UDB request; the pixel sizes are decimal text.
 */
public final class DeviceInfo extends JceStruct implements Cloneable {
    public int terminalType = 0;
    public String deviceName = "";
    public String deviceId = "";
    public String systemInfo = "";
    public String systemVer = "";
    /**
     * Width and height are kept as text, not numbers, so callers must convert them; a 1080-pixel
     * width is stored as "1080".
     */
    public String widthPixels = "";
    public String heightPixels = "";

    public String className() {
        return "wup.DeviceInfo";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.DeviceInfo";
    }

    public boolean equals(Object o) {
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo t = (DeviceInfo) o;
        // All seven fields must match for equality; a null o fails the instanceof test.
        return JceUtil.equals(this.terminalType, t.terminalType)
                && JceUtil.equals(this.deviceName, t.deviceName)
                && JceUtil.equals(this.deviceId, t.deviceId)
                && JceUtil.equals(this.systemInfo, t.systemInfo)
                && JceUtil.equals(this.systemVer, t.systemVer)
                && JceUtil.equals(this.widthPixels, t.widthPixels)
                && JceUtil.equals(this.heightPixels, t.heightPixels);
    }

    public int hashCode() {
        // Combines the field hashes in the same order that equals uses, so equal objects get equal
        // hashes.
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.terminalType), JceUtil.hashCode(this.deviceName), JceUtil.hashCode(this.deviceId), JceUtil.hashCode(this.systemInfo), JceUtil.hashCode(this.systemVer), JceUtil.hashCode(this.widthPixels), JceUtil.hashCode(this.heightPixels)});
    }

    /**
     * terminalType is a primitive with no null case, so it is written unconditionally under tag 0.
     */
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

    public void readFrom(JceInputStream _is) {
        // The current terminalType is passed in as the value kept when tag 0 is absent.
        this.terminalType = _is.read(this.terminalType, 0, false);
        this.deviceName = _is.readString(1, false);
        this.deviceId = _is.readString(2, false);
        this.systemInfo = _is.readString(3, false);
        this.systemVer = _is.readString(4, false);
        this.widthPixels = _is.readString(5, false);
        this.heightPixels = _is.readString(6, false);
    }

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
