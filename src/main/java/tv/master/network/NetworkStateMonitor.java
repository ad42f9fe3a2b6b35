/*
 * Republishes network availability and network type changes as RxJava BehaviorSubjects from one
 * shared instance. register asks NetworkModule to refresh everything and hooks a connectivity
 * broadcast receiver that refreshes state and type on each change. It then registers with the
 * EventBus, so the two subscriber methods get the networkAvailable and networkType value changes.
 * Those methods push the new values into the subjects, and the subjects replay the latest value to
 * each new subscriber.
 */
package tv.master.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.module.NetworkModule;
import com.duowan.ark.signal.Subscribe;

public class NetworkStateMonitor {

    private static NetworkStateMonitor instance;
    /**
     * Holds no value until the first networkAvailable event, so subscribers that arrive earlier
     * wait for it.
     */
    private io.reactivex.subjects.BehaviorSubject<Boolean> networkAvailableSubject = io.reactivex.subjects.BehaviorSubject.create();
    private io.reactivex.subjects.BehaviorSubject<ConnectivityType.Type> networkTypeSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Null until the first networkType event reaches onNetworkTypeChanged.
     */
    private ConnectivityType.Type currentType;

    public static NetworkStateMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkStateMonitor.class) {
                if (instance == null) {
                    instance = new NetworkStateMonitor();
                }
            }
        }
        return instance;
    }

    public io.reactivex.subjects.BehaviorSubject<Boolean> getNetworkAvailableSubject() {
        return networkAvailableSubject;
    }

    public ConnectivityType.Type getCurrentType() {
        return currentType;
    }

    public io.reactivex.subjects.BehaviorSubject<ConnectivityType.Type> getNetworkTypeSubject() {
        return networkTypeSubject;
    }

    public void register() {
        NetworkModule.refreshAll();

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        BaseApp.app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkModule.refreshNetworkState();
                NetworkModule.refreshNetworkType();
            }
        }, intentFilter);
        EventBus.register(this);
    }

    public void unregister() {
    }

    @Subscribe(tags = "networkAvailable", executorId = 1)
    public void onNetworkAvailable(ValueChange<Boolean> available) {
        networkAvailableSubject.onNext(available.newValue);
    }

    @Subscribe(tags = "networkType", executorId = 1)
    public void onNetworkTypeChanged(ValueChange<String> typeName) {
        // Stored before it is emitted, so getCurrentType already returns the new type when
        // subscribers run.
        currentType = ConnectivityTypeParser.parse(typeName.newValue);
        networkTypeSubject.onNext(currentType);
    }
}
