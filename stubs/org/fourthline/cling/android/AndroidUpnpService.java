// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): what the bound Android UPnP service hands to its clients.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {

    Registry getRegistry();

    ControlPoint getControlPoint();
}
