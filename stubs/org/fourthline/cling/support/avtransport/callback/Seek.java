// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): the AVTransport action Seek.
package org.fourthline.cling.support.avtransport.callback;

import android.util.Log;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Seek extends ActionCallback {

    public Seek(Service service, String relativeTimeTarget) {
        super(new ActionInvocation(service, "Seek"));
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Unit", "REL_TIME");
        getActionInvocation().setInput("Target", relativeTimeTarget);
    }

    /**
     * This stub's run always reports failure, so success is never called, unlike Cling.
     */
    @Override
    public void success(ActionInvocation invocation) {
        Log.d("Seek", "Execution successful");
    }
}
