/*
 * Wraps one DIDL container or item together with the service it came from, and a device when one
 * is given. The container flag decides which of getContainer or getItem returns the object; the
 * other returns null. Two entries are equal when their ids match.
 */
package tv.master.dlna.model;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

public class MediaEntry {

    private Boolean container;

    private DIDLObject didl;

    private Service service;

    private Device device;

    private String id;

    public MediaEntry(Container container, Service service, Device device) {
        this.device = device;
        this.service = service;
        this.didl = container;
        this.id = container.getId();
        this.container = true;
    }

    /**
     * The device is left null, so getDevice returns null for entries built this way or from an
     * item.
     */
    public MediaEntry(Container container, Service service) {
        this.service = service;
        this.didl = container;
        this.id = container.getId();
        this.container = true;
    }

    public MediaEntry(Item item, Service service) {
        this.service = service;
        this.didl = item;
        this.id = item.getId();
        this.container = false;
    }

    public Container getContainer() {
        return container ? ((Container) this.didl) : null;
    }

    public Item getItem() {
        return container ? null : ((Item) this.didl);
    }

    public Service getService() {
        return this.service;
    }

    public Device getDevice() {
        return device;
    }

    public Boolean isContainer() {
        return this.container;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaEntry that = (MediaEntry) o;

        // Only the DIDL id is compared, so entries of the same class with equal ids are equal even
        // when their services differ.
        return id.equals(that.id);

    }

    @Override
    public int hashCode() {
        return didl.hashCode();
    }

    @Override
    public String toString() {
        // Shows the DIDL title, as in list labels.
        return didl.getTitle();
    }

}
