// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): keeps the devices by UDN and tells the listeners of each change.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegistryImpl implements Registry {

    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<UDN, RemoteDevice> devices = new LinkedHashMap<>();

    @Override
    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Collection<RegistryListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    @Override
    public void addDevice(RemoteDevice device) {
        boolean updated;
        synchronized (devices) {
            updated = devices.put(device.getIdentity().getUdn(), device) != null;
        }
        // Listeners are called one after another on the calling thread here, while Cling passes
        // these notices to its registry listener executor.
        for (RegistryListener listener : listeners) {
            if (updated) {
                listener.remoteDeviceUpdated(this, device);
            } else {
                listener.remoteDeviceAdded(this, device);
            }
        }
    }

    @Override
    public boolean removeDevice(RemoteDevice device) {
        RemoteDevice removed;
        synchronized (devices) {
            removed = devices.remove(device.getIdentity().getUdn());
        }
        if (removed == null) {
            return false;
        }
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, removed);
        }
        return true;
    }

    @Override
    public Collection<Device> getDevices() {
        synchronized (devices) {
            return new ArrayList<Device>(devices.values());
        }
    }

    @Override
    public Device getDevice(UDN udn, boolean rootOnly) {
        // This stub ignores rootOnly and finds only the UDNs of added devices, while Cling also
        // searches embedded devices when rootOnly is false.
        synchronized (devices) {
            return devices.get(udn);
        }
    }

    @Override
    public void shutdown() {
        for (RegistryListener listener : listeners) {
            listener.beforeShutdown(this);
        }
        synchronized (devices) {
            devices.clear();
        }
        for (RegistryListener listener : listeners) {
            listener.afterShutdown();
        }
        listeners.clear();
    }
}
