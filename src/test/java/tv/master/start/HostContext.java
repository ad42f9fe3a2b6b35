package tv.master.start;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host answers a bound service with no binder. Here a bindService call, from the application or
 * an activity, creates the service that the intent names in this process, as a device would, and
 * hands its onBind answer to the connection.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class HostContext extends ShadowContextImpl {

    @Implementation
    @SuppressWarnings("unchecked")
    protected boolean bindService(final Intent service, final ServiceConnection conn, int flags) {
        Class<? extends Service> type;
        try {
            type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // not in the build: the host answers as before
            return super.bindService(service, conn, flags);
        }
        // what the app's own service throws while it is created stops the app here, as on a device
        final IBinder binder = Robolectric.buildService(type, service).create().get().onBind(service);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                conn.onServiceConnected(service.getComponent(), binder);
            }
        });
        return true;
    }
}
