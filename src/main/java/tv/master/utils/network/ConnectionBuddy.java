/*
 * Wraps the connectivity broadcast so that each registering object gets its own receiver, which
 * reduces the active network to connected or disconnected plus Wi-Fi, mobile or none. Receivers
 * sit in a map keyed by the registering object and are registered on the application context. They
 * last until unregisterFromConnectivityEvents is called with the same key. Registering again with
 * a key first replaces its old receiver.
 */
package tv.master.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.duowan.ark.app.BaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells registered screens when the device's network connects, disconnects or changes type.
 */
public class ConnectionBuddy {

    private static final ConnectionBuddy INSTANCE = new ConnectionBuddy();

    /**
     * One receiver per key, guarded by the synchronized register and unregister methods.
     */
    private final Map<Object, BroadcastReceiver> receivers = new HashMap<>();

    public static ConnectionBuddy getInstance() {
        return INSTANCE;
    }

    public boolean hasNetworkConnection() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public void registerForConnectivityEvents(Object object, ConnectivityChangeListener listener) {
        registerForConnectivityEvents(object, listener, false);
    }

    /**
     * listener hears of each later change of state or type; with notifyImmediately it also hears
     * the current state at once.
     */
    public synchronized void registerForConnectivityEvents(Object object, final ConnectivityChangeListener listener,
                                                           boolean notifyImmediately) {
        unregisterFromConnectivityEvents(object);
        // A one-element array lets the anonymous receiver update the last seen event; each
        // receiver has its own copy, starting at the state at registration.
        final ConnectivityEvent[] last = {currentEvent()};
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityEvent event = currentEvent();
                ConnectivityEvent previous = last[0];
                last[0] = event;
                // A state change is reported as a connection change even if the type also changed.
                // A type change alone, such as Wi-Fi to mobile, goes to onConnectionTypeChange,
                // and the same state and type calls nothing.
                if (event.getState() != previous.getState()) {
                    listener.onConnectionChange(event);
                } else if (event.getType() != previous.getType()) {
                    listener.onConnectionTypeChange(event);
                }
            }
        };
        receivers.put(object, receiver);
        BaseApp.app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (notifyImmediately) {
            // Reports the event captured at registration, not a fresh reading.
            listener.onConnectionChange(last[0]);
        }
    }

    public synchronized void unregisterFromConnectivityEvents(Object object) {
        BroadcastReceiver receiver = receivers.remove(object);
        if (receiver != null) {
            BaseApp.app.unregisterReceiver(receiver);
        }
    }

    private ConnectivityEvent currentEvent() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return new ConnectivityEvent(ConnectivityState.DISCONNECTED, ConnectivityType.NONE);
        }
        // Every connected type other than Wi-Fi, including Ethernet, is reported as MOBILE.
        ConnectivityType type = info.getType() == ConnectivityManager.TYPE_WIFI ? ConnectivityType.WIFI
                : ConnectivityType.MOBILE;
        return new ConnectivityEvent(ConnectivityState.CONNECTED, type);
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
