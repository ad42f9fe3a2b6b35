// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): the Android service that holds the registry and the control point. No SSDP discovery
// runs (the network stack is not rebuilt): a search finds nothing, and devices enter only through
// Registry.addDevice.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AndroidUpnpServiceImpl extends Service {

    protected Registry registry;
    protected ControlPoint controlPoint;
    protected ExecutorService executor;
    protected Binder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        registry = new RegistryImpl();
        executor = Executors.newCachedThreadPool();
        controlPoint = new ControlPoint() {
            @Override
            public Future execute(ActionCallback callback) {
                callback.setControlPoint(this);
                return executor.submit(callback);
            }

            @Override
            public void execute(SubscriptionCallback callback) {
                callback.setControlPoint(this);
                executor.execute(callback);
            }

            @Override
            public void search() {
                search(3);
            }

            @Override
            public void search(int mxSeconds) {
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        registry.shutdown();
        executor.shutdownNow();
        super.onDestroy();
    }

    protected class LocalBinder extends Binder implements AndroidUpnpService {

        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
