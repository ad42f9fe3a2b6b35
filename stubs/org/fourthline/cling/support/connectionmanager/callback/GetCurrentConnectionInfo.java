// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the ConnectionManager query GetCurrentConnectionInfo.
package org.fourthline.cling.support.connectionmanager.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.ConnectionInfo;

public abstract class GetCurrentConnectionInfo extends ActionCallback {

    private final int connectionID;

    public GetCurrentConnectionInfo(Service service, int connectionID) {
        this(service, null, connectionID);
    }

    public GetCurrentConnectionInfo(Service service, ControlPoint controlPoint, int connectionID) {
        super(new ActionInvocation(service, "GetCurrentConnectionInfo"), controlPoint);
        this.connectionID = connectionID;
        getActionInvocation().setInput("ConnectionID", connectionID);
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Reports only the requested ID with status Unknown, while Cling reads the connection info
        // from the action's outputs.
        received(invocation, new ConnectionInfo(connectionID, ConnectionInfo.Status.Unknown));
    }

    public abstract void received(ActionInvocation invocation, ConnectionInfo connectionInfo);
}
