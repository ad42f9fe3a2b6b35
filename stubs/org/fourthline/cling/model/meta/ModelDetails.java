// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): the model of a device.
package org.fourthline.cling.model.meta;

public class ModelDetails {

    private final String modelDescription;

    public ModelDetails(String modelDescription) {
        this.modelDescription = modelDescription;
    }

    public String getModelDescription() {
        return modelDescription;
    }
}
