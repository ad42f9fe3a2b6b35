// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): an event subscription on a service.
package org.fourthline.cling.model.gena;

import org.fourthline.cling.model.meta.Service;

public class GENASubscription {

    private final Service service;
    private final int requestedDurationSeconds;

    public GENASubscription(Service service, int requestedDurationSeconds) {
        this.service = service;
        this.requestedDurationSeconds = requestedDurationSeconds;
    }

    public Service getService() {
        return service;
    }

    public int getRequestedDurationSeconds() {
        return requestedDurationSeconds;
    }
}
