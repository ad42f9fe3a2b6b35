package tv.master.start;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;

import tv.master.application.MasterTVApplication;

/**
 * The app's own application in its host. The host answers a bound service with no binder; here a
 * bindService call creates the service the intent names, as a device would, and hands its onBind
 * answer to the connection. Each start is a new process on a device: what the app sets once per
 * process (Glide's view tag id) starts unset here too.
 */
public class HostApplication extends MasterTVApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field tagId = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("tagId");
            tagId.setAccessible(true);
            tagId.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean bindService(final Intent service, final ServiceConnection conn, int flags) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
            final IBinder binder = Robolectric.buildService(type, service).create().get().onBind(service);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    conn.onServiceConnected(service.getComponent(), binder);
                }
            });
            return true;
        } catch (ClassNotFoundException | RuntimeException | LinkageError e) {
            // not in the build, or a service that only runs on a device (its native library is missing)
            return super.bindService(service, conn, flags);
        }
    }
}
