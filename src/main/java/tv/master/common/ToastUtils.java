/*
 * Shows toasts either by handing them straight to ArkToast or through its own path that drops
 * repeats. That path posts a ToastTask with BaseApp.post. The task shares lastMessage, showing,
 * toast and cancelRunnable with the class, so repeating the text on screen does nothing, and each
 * toast is cancelled DURATION_MS after it appears.
 */
package tv.master.common;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkToast;
import com.duowan.ark.util.DensityUtil;

/**
 * 系统的Toast与自定义Toast管理器
 */

public class ToastUtils {

    private static final int LENGTH_LONG = Toast.LENGTH_LONG;


    /**
     * Toasts shown through ToastTask are cancelled after 3000 ms, even though they are created
     * with LENGTH_LONG.
     */
    private static final int DURATION_MS = 3 * 1000;


    private static String lastMessage; // 上次一显示的内容
    private static boolean showing = false; // 是否正在显示

    private static Toast toast;

    /**
     * Ends the repeat window: clearing showing lets the same text show again, and the current
     * toast is cancelled.
     */
    private static final Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            showing = false;
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    public static void showResource(int resId) {
        ArkToast.showRes(resId);
    }

    public static void showMessage(String msg) {
        ArkToast.show((CharSequence) msg);
    }

    public static void showResourceWithGravity(int resId, int gravity) {
        ArkToast.show(resId, gravity);
    }

    public static void showWithDuration(CharSequence msg, int durationMs) {
        ArkToast.show(msg, durationMs);
    }

    /**
     * 显示toast
     * @param resId    资源id
     * @param centered 是否居中显示
     */
    public static void showResourceCentered(int resId, boolean centered) {
        // Resolves the string first, so an empty resource string is dropped by
        // showMessageCentered.
        showMessageCentered(BaseApp.app.getString(resId), centered);
    }


    public static void showMessageCentered(String msg, boolean centered) {
        // Null or empty text is ignored; otherwise the work is posted through BaseApp.post rather
        // than run in the caller.
        if (!TextUtils.isEmpty(msg)) {
            BaseApp.post(new ToastTask(msg, centered));
        }
    }

    /**
     * 显示不居中的Toast
     */
    public static void showResourceShort(int resId) {
        showMessageShort(BaseApp.app.getString(resId));
    }


    public static void showMessageShort(String msg) {
        showMessageCentered(msg, false);
    }

    private static class ToastTask
            implements Runnable {
        private String  message;
        private boolean centered;

        public ToastTask(String message, boolean centered) {
            this.message = message;
            this.centered = centered;
        }

        @Override
        public void run() {
            // Skipped only when the same text is still within its 3-second window. For example,
            // "Saved" twice within 3 s shows once, while after cancelRunnable has run, or for a
            // different text, a new toast replaces the old one.
            if (!message.equals(lastMessage) || !showing) {
                if (toast != null) {
                    toast.cancel();
                }
                showing = true;
                toast = makeToast(message);
                if (centered) {
                    // Centres the toast and moves it 50 dp up, converted to pixels for this
                    // device.
                    toast.setGravity(Gravity.CENTER, 0, DensityUtil.dip2px(BaseApp.app, -50.0F));
                }
                toast.show();

                // Removing the pending cancel before posting a new one restarts the 3-second
                // window from the latest show.
                BaseApp.removeCallbacks(cancelRunnable);
                BaseApp.postDelayed(cancelRunnable, DURATION_MS);
            }
        }


        private static Toast makeToast(String msg) {
            // Records the text as lastMessage and keeps the toast in the shared field so
            // cancelRunnable can cancel it.
            lastMessage = msg;
            toast = Toast.makeText(BaseApp.app, msg, LENGTH_LONG);
            return toast;
        }
    }
}
