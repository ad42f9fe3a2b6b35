package tv.master.start;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The host answers a bound service with no binder and creates no started service. Here a
 * bindService or startService call, from the application or an activity, creates the service that
 * the intent names in this process, once, as a device would: a bind hands its onBind answer to the
 * connection, a start runs its onStartCommand.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class HostContext extends ShadowContextImpl {
    /** The services created for the application that runs now, by class name. */
    private static final Map<String, Service> created = new HashMap<>();
    private static Application owner;
    private static int startId;

    @Implementation
    protected boolean bindService(final Intent service, final ServiceConnection conn, int flags) {
        Service running = service(service);
        if (running == null) {
            // not in the build: the host answers as before
            return super.bindService(service, conn, flags);
        }
        final IBinder binder = running.onBind(service);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                conn.onServiceConnected(service.getComponent(), binder);
            }
        });
        return true;
    }

    @Implementation
    protected ComponentName startService(final Intent service) {
        ComponentName name = super.startService(service);
        final Service running = service(service);
        if (running != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    running.onStartCommand(service, 0, ++startId);
                }
            });
        }
        return name;
    }

    /** The service the intent names, created on first use; null when its class is not in the build. */
    @SuppressWarnings("unchecked")
    private static Service service(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        Class<? extends Service> type;
        try {
            type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
        if (owner != RuntimeEnvironment.getApplication()) {
            // a new start of the app: the services of the last one are gone with its process
            created.clear();
            owner = RuntimeEnvironment.getApplication();
        }
        Service running = created.get(type.getName());
        if (running == null) {
            // what the app's own service throws while it is created stops the app here, as on a device
            running = Robolectric.buildService(type, intent).create().get();
            created.put(type.getName(), running);
        }
        return running;
    }
}
