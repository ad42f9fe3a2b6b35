/*
 * Fragment base that gives subclasses handlers for posting work to the shared player looper or to
 * the main thread, and reports network connect and disconnect through hooks they can override. The
 * handlers are created in onViewCreated, so posts made before then are dropped without notice.
 * Connectivity listening is registered in onStart and removed in onStop, so the hooks fire only
 * while the fragment is started. onDestroy clears every pending callback on both handlers and
 * passes the fragment to the LeakCanary watcher when one exists.
 */
package tv.master.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.duowan.ark.util.L;
import com.duowan.ark.util.ThreadUtils;
import com.squareup.leakcanary.RefWatcher;

import tv.master.application.MasterTVApplication;
import tv.master.common.base.BaseFragment;
import tv.master.utils.network.ConnectionBuddy;
import tv.master.utils.network.ConnectivityChangeListener;
import tv.master.utils.network.ConnectivityEvent;
import tv.master.utils.network.ConnectivityState;

public class MBaseFragment extends BaseFragment {
    private Handler mWorkHandler;
    private Handler mMainHandler;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initHandler();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initHandler() {
        mWorkHandler = new Handler(MasterTVApplication.getPlayerLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Does nothing if called before onViewCreated, because the handler is still null at that
     * point; the same holds for the other three post methods.
     */
    public void runOnWorkThread(Runnable runable) {
        if (mWorkHandler != null) {
            mWorkHandler.post(runable);
        }
    }

    public void runOnWorkThread(Runnable runable, int msec) {
        if (mWorkHandler != null) {
            mWorkHandler.postDelayed(runable, msec);
        }
    }

    public void runOnMainThread(Runnable runable) {
        if (mMainHandler != null) {
            mMainHandler.post(runable);
        }
    }

    public void runOnMainThread(Runnable runable, int msec) {
        if (mMainHandler != null) {
            mMainHandler.postDelayed(runable, msec);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, new ConnectivityChangeListener() {
            @Override
            public void onConnectionChange(final ConnectivityEvent event) {
                // Connected events reach onNetWorkConnect after a 500 ms delay through
                // ThreadUtils, disconnected events reach onNetWorkDisConnect at once, and any
                // other state is ignored.
                if (ConnectivityState.CONNECTED == event.getState()) {
                    ThreadUtils.runAsyncOnCurrentThread(new Runnable() {
                        @Override
                        public void run() {
                            onNetWorkConnect(event);
                        }
                    }, 500);
                } else if (ConnectivityState.DISCONNECTED == event.getState()) {
                    onNetWorkDisConnect(event);
                }
            }

            @Override
            public void onConnectionTypeChange(ConnectivityEvent event) {

            }
        }, true);
    }

    /**
     * The default hooks only log the subclass name; subclasses override them to react to network
     * changes.
     */
    public void onNetWorkConnect(ConnectivityEvent event) {
        L.debug(getClass().getSimpleName(), "onNetWorkConnect");
    }

    public void onNetWorkDisConnect(ConnectivityEvent event) {
        L.debug(getClass().getSimpleName(), "onNetWorkDisConnect");
    }

    @Override
    public void onStop() {
        super.onStop();
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The handlers are still null if onViewCreated never ran; the catch absorbs that
            // exception so the leak watch below still happens.
            mWorkHandler.removeCallbacksAndMessages(null);
            mMainHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RefWatcher refWatcher = MasterTVApplication.getRefWatcher(MasterTVApplication.gContext);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
    }
}
