package tv.master.start;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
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

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The host answers a bound service with no binder and creates no started service. Here a
 * bindService or startService call, from the application or an activity, creates the service that
 * the intent names in this process, once, as a device would: a bind hands its onBind answer to the
 * connection, a start runs its onStartCommand.
 * Ordered broadcasts go out one after another, each once the last has reached all its receivers, as
 * on a device: the host would set each new one's result on a receiver still due to get the last one.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class HostContext extends ShadowContextImpl {
    /** The services created for the application that runs now, by class name. */
    private static final Map<String, Service> created = new HashMap<>();
    private static Application owner;
    private static int startId;
    /** The ordered broadcasts of the application that runs now: the first is under way. */
    private static final Deque<Runnable> ordered = new ArrayDeque<>();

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

    @Implementation
    protected void sendOrderedBroadcast(final Intent intent, final String permission) {
        thisStart();
        synchronized (ordered) {
            ordered.add(new Runnable() {
                @Override
                public void run() {
                    HostContext.super.sendOrderedBroadcast(intent, permission, new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent done) {
                            synchronized (ordered) {
                                ordered.poll();
                                if (!ordered.isEmpty()) {
                                    ordered.peek().run();
                                }
                            }
                        }
                    }, null, 0, null, null);
                }
            });
            if (ordered.size() == 1) {
                ordered.peek().run();
            }
        }
    }

    /** A new start of the app: the services and broadcasts of the last one are gone with its process. */
    private static void thisStart() {
        if (owner != RuntimeEnvironment.getApplication()) {
            created.clear();
            ordered.clear();
            owner = RuntimeEnvironment.getApplication();
        }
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
        thisStart();
        Service running = created.get(type.getName());
        if (running == null) {
            // what the app's own service throws while it is created stops the app here, as on a device
            running = Robolectric.buildService(type, intent).create().get();
            created.put(type.getName(), running);
        }
        return running;
    }
}
