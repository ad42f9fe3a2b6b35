/*
 * Adds the keep-screen-on window flag while a lesson is live and clears it when it stops; release
 * clears it once more and drops the activity, after which both calls do nothing.
 */
package tv.master.common.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen of the live room on while the lesson is live.
 */
public class LivingHelper {
    private Activity activity;

    public LivingHelper(Activity activity) {
        this.activity = activity;
    }

    public void onLivingStart() {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void onLivingStop() {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void release() {
        onLivingStop();
        activity = null;
    }
}
