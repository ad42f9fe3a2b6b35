/*
 * Callback contract with one hook for a completed UPnP action invocation and one for a failed
 * invocation, which also carries the response and a message.
 */
package tv.master.dlna.dmc;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public interface ActionCallback {

	void onSuccess(ActionInvocation actionInvocation);

	void onFailure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
