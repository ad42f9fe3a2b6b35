/*
 * Wraps a Cling device and keys it by UDN. Equality and hash use only the UDN, so two wrappers
 * built separately for the same device are equal; DevicesActivity relies on this for contains and
 * remove. equals and hashCode need udn, which the no-arg constructor leaves null.
 */
package tv.master.dlna.model;

import android.graphics.drawable.Drawable;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.UDN;

public class RendererDevice {
    /**
     * 设备ID
     */
    private UDN udn;
    /**
     * 设备真实对象
     */
    private Device device;
    /**
     * 设备额外信息
     */
    private String[] extras;
    private Drawable icon;

    public RendererDevice(Device device) {
        this.udn = device.getIdentity().getUdn();
        this.device = device;
    }

    /**
     * Extras are kept as given, for example a friendly name followed by display strings.
     */
    public RendererDevice(Device device, String... extras) {
        this.udn = device.getIdentity().getUdn();
        this.device = device;
        this.extras = extras;
    }

    public RendererDevice() {
    }

    public UDN getUdn() {
        return udn;
    }

    public Device getDevice() {
        return device;
    }

    public String[] getExtras() {
        return extras;
    }

    public void setExtras(String[] extras) {
        this.extras = extras;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RendererDevice that = (RendererDevice) o;

        return udn.equals(that.udn);

    }

    @Override
    public int hashCode() {
        return udn.hashCode();
    }

    @Override
    public String toString() {
        // Uses the friendly name, or the device display string when the name is null. The name
        // gets " *" appended while the device is not fully hydrated, giving for example "Living
        // Room *".
        String name = device.getDetails().getFriendlyName() != null
                ? device.getDetails().getFriendlyName()
                : device.getDisplayString();
        return name + ( device.isFullyHydrated() ? "" : " *" );
    }
}
