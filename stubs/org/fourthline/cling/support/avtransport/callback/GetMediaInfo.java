// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the AVTransport query GetMediaInfo.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.MediaInfo;

public abstract class GetMediaInfo extends ActionCallback {

    public GetMediaInfo(Service service) {
        super(new ActionInvocation(service, "GetMediaInfo"));
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Passes a blank MediaInfo, while Cling reads the result from the action's outputs.
        received(invocation, new MediaInfo());
    }

    public abstract void received(ActionInvocation invocation, MediaInfo result);
}
