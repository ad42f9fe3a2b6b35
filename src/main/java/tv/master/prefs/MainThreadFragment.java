/*
 * Fragment that owns a Handler on the main looper, created when the view is created, so subclasses
 * can post work to the main thread; pending work is dropped on destroy.
 */
package tv.master.prefs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import tv.master.common.base.BaseFragment;

/**
 * 这个Fragment可以丢一些任务到主线程执行
 */
public class MainThreadFragment extends BaseFragment {
    private Handler mainHandler;

    public MainThreadFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The handler exists only from here on; posts made before this are silently dropped by the
        // null checks below.
        initHandler();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void postToMainThread(Runnable runnable) {
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }
    }

    public void postToMainThreadDelayed(Runnable runnable, int delayInMillis) {
        if (mainHandler != null) {
            mainHandler.postDelayed(runnable, delayInMillis);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // A null token clears every pending runnable and message; the catch covers a handler
            // that was never created because no view was made.
            mainHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
