// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): one action call on a service, reported to success or failure. This stand-in has no
// network transport (no SOAP client), so an action whose service is known fails with a 503
// "no UPnP transport" response.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public abstract class ActionCallback implements Runnable {

    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    protected ActionCallback(ActionInvocation actionInvocation, ControlPoint controlPoint) {
        this.actionInvocation = actionInvocation;
        this.controlPoint = controlPoint;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public void run() {
        if (actionInvocation.getService() == null) {
            actionInvocation.setFailure(new IllegalStateException("Service is null"));
            failure(actionInvocation, null, "Service is null");
            return;
        }
        UpnpResponse response = new UpnpResponse(503, "No UPnP transport");
        actionInvocation.setFailure(new IllegalStateException(response.getResponseDetails()));
        failure(actionInvocation, response, createDefaultFailureMessage(actionInvocation, response));
    }

    protected String createDefaultFailureMessage(ActionInvocation invocation, UpnpResponse operation) {
        String message = "Error: ";
        if (invocation.getFailure() != null) {
            message += invocation.getFailure().getMessage();
        }
        if (operation != null) {
            message += " (HTTP response was: " + operation.getResponseDetails() + ")";
        }
        return message;
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public String toString() {
        return "(ActionCallback) " + actionInvocation.getActionName();
    }
}
