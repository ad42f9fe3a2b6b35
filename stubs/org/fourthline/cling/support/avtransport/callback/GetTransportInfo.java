// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the AVTransport query GetTransportInfo.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;

public abstract class GetTransportInfo extends ActionCallback {

    public GetTransportInfo(Service service) {
        super(new ActionInvocation(service, "GetTransportInfo"));
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Passes a default TransportInfo, while Cling reads the result from the action's outputs.
        received(invocation, new TransportInfo());
    }

    public abstract void received(ActionInvocation invocation, TransportInfo result);
}
