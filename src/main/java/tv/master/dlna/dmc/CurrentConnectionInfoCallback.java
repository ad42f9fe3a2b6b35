/*
 * Runs the ConnectionManager GetCurrentConnectionInfo action and only logs the outcome. On success
 * it logs the returned connection ID and status, and on failure it logs a fixed message, so
 * callers get no value back.
 */
package tv.master.dlna.dmc;

import android.util.Log;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.connectionmanager.callback.GetCurrentConnectionInfo;
import org.fourthline.cling.support.model.ConnectionInfo;

public class CurrentConnectionInfoCallback extends GetCurrentConnectionInfo {
  /**
   * selectIdx is passed through as the connection ID that the action asks the renderer about.
   */
  public CurrentConnectionInfoCallback(Service service, ControlPoint controlPoint, int selectIdx) {
    super(service, controlPoint, selectIdx);
  }

  private String tag = "CurrentConnectionInfoCallback";

  @Override public void failure(ActionInvocation invocation, UpnpResponse operation, String msg) {
    Log.e(tag, "failed");
  }

  @Override public void received(ActionInvocation invocation, ConnectionInfo connectionInfo) {
    Log.e(tag, "" + connectionInfo.getConnectionID());
    Log.e(tag, "" + connectionInfo.getConnectionStatus());
  }
}
