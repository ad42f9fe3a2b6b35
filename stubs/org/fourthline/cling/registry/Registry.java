// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): the devices known to the control point and their listeners.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;

import java.util.Collection;

public interface Registry {

    void addListener(RegistryListener listener);

    void removeListener(RegistryListener listener);

    Collection<RegistryListener> getListeners();

    void addDevice(RemoteDevice device);

    boolean removeDevice(RemoteDevice device);

    Collection<Device> getDevices();

    Device getDevice(UDN udn, boolean rootOnly);

    void shutdown();
}
