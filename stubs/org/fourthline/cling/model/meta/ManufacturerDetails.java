// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): the manufacturer of a device.
package org.fourthline.cling.model.meta;

public class ManufacturerDetails {

    private final String manufacturer;

    public ManufacturerDetails(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturer() {
        return manufacturer;
    }
}
