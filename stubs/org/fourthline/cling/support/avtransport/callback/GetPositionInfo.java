// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the AVTransport query GetPositionInfo.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {

    public GetPositionInfo(Service service) {
        super(new ActionInvocation(service, "GetPositionInfo"));
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Passes a blank PositionInfo, while Cling reads the result from the action's outputs.
        received(invocation, new PositionInfo());
    }

    public abstract void received(ActionInvocation invocation, PositionInfo result);
}
