// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): the descriptive details of a device.
package org.fourthline.cling.model.meta;

/**
 * Only a friendly name, manufacturer and model; Cling's DeviceDetails also carries serial number,
 * UPC, presentation URI and DLNA data.
 */
public class DeviceDetails {

    private final String friendlyName;
    private final ManufacturerDetails manufacturerDetails;
    private final ModelDetails modelDetails;

    /**
     * Leaves modelDetails null, where Cling substitutes an empty ModelDetails, so getModelDetails
     * can return null.
     */
    public DeviceDetails(String friendlyName, ManufacturerDetails manufacturerDetails) {
        this(friendlyName, manufacturerDetails, null);
    }

    public DeviceDetails(String friendlyName, ManufacturerDetails manufacturerDetails, ModelDetails modelDetails) {
        this.friendlyName = friendlyName;
        this.manufacturerDetails = manufacturerDetails;
        this.modelDetails = modelDetails;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ManufacturerDetails getManufacturerDetails() {
        return manufacturerDetails;
    }

    public ModelDetails getModelDetails() {
        return modelDetails;
    }
}
