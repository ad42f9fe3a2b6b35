// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the RenderingControl action SetVolume.
package org.fourthline.cling.support.renderingcontrol.callback;

import android.util.Log;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Unlike Cling, which wraps DesiredVolume in UnsignedIntegerTwoBytes and rejects values outside 0
 * to 65535, this stub passes the long unchecked.
 */
public abstract class SetVolume extends ActionCallback {

    public SetVolume(Service service, long newVolume) {
        super(new ActionInvocation(service, "SetVolume"));
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Channel", "Master");
        getActionInvocation().setInput("DesiredVolume", newVolume);
    }

    @Override
    public void success(ActionInvocation invocation) {
        Log.d("SetVolume", "Executed successfully");
    }
}
