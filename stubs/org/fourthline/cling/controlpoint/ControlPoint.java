// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): runs action and subscription callbacks and searches the network.
package org.fourthline.cling.controlpoint;

import java.util.concurrent.Future;

public interface ControlPoint {

    Future execute(ActionCallback callback);

    void execute(SubscriptionCallback callback);

    void search();

    void search(int mxSeconds);
}
