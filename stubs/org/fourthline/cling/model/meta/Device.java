// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): a UPnP device with its identity, type, details and services.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Device {

    private final DeviceIdentity identity;
    private final DeviceType type;
    private final DeviceDetails details;
    private final List<Service> services = new ArrayList<>();

    protected Device(DeviceIdentity identity, DeviceType type, DeviceDetails details, Service... services) {
        this.identity = identity;
        this.type = type;
        this.details = details;
        if (services != null) {
            this.services.addAll(Arrays.asList(services));
            for (Service service : services) {
                service.setDevice(this);
            }
        }
    }

    public DeviceIdentity getIdentity() {
        return identity;
    }

    public DeviceType getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public Service[] getServices() {
        return services.toArray(new Service[0]);
    }

    /** The first service that implements the given type, or null. */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().implementsVersion(serviceType)) {
                return service;
            }
        }
        return null;
    }

    public boolean isFullyHydrated() {
        // This stub always returns true, whereas Cling checks whether each service and embedded
        // device has been hydrated.
        return true;
    }

    public String getDisplayString() {
        // This stub uses the friendly name and falls back to the UDN, whereas Cling builds the
        // display string from manufacturer and model details.
        String name = details != null ? details.getFriendlyName() : null;
        return name != null ? name : String.valueOf(identity.getUdn());
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") Identity: " + identity.getUdn() + ", Root: true";
    }
}
