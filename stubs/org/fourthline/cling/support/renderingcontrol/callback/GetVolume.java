// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the RenderingControl query GetVolume.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class GetVolume extends ActionCallback {

    public GetVolume(Service service) {
        super(new ActionInvocation(service, "GetVolume"));
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Channel", "Master");
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Always passes volume 0, while Cling parses CurrentVolume from the action's outputs.
        received(invocation, 0);
    }

    public abstract void received(ActionInvocation actionInvocation, int currentVolume);
}
