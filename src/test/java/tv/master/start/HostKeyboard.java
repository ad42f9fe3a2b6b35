package tv.master.start;

import android.graphics.Rect;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.WindowRelayoutResult;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host has no soft keyboard: its InputMethodManager only notes whether one is shown. Here the
 * keyboard opens when the app asks for it (showSoftInput) and closes when the app hides or toggles
 * it, and it takes the display's lower part, as a phone's does: the window of the field it serves
 * (unless it asks for no adjustment) is laid out above it, at its measured size and by its gravity,
 * as a device shows a window with a field over its keyboard (a dialog rises, a full window shrinks).
 */
public class HostKeyboard {
    /** The keyboard's height, as a phone's. */
    private static final int HEIGHT_DP = 260;
    /** The window the open keyboard serves; null while it is closed. */
    private static ViewRootImpl served;

    @Implements(InputMethodManager.class)
    public static class Input extends ShadowInputMethodManager {
        @Override
        @Implementation
        protected boolean showSoftInput(View view, int flags, ResultReceiver resultReceiver) {
            boolean shown = super.showSoftInput(view, flags, resultReceiver);
            if (view.getViewRootImpl() != null && view.getViewRootImpl() != served) {
                // it serves the field's window now, and no longer the last one
                close();
                served = view.getViewRootImpl();
                relayout(served);
            }
            return shown;
        }

        @Override
        @Implementation
        protected boolean hideSoftInputFromWindow(IBinder windowToken, int flags, ResultReceiver resultReceiver) {
            boolean hidden = super.hideSoftInputFromWindow(windowToken, flags, resultReceiver);
            close();
            return hidden;
        }

        @Override
        @Implementation
        protected void toggleSoftInput(int showFlags, int hideFlags) {
            super.toggleSoftInput(showFlags, hideFlags);
            if (!isSoftInputVisible()) {
                close();
            }
        }

        /** Each test is a new start: its keyboard is closed. */
        @Resetter
        public static void reset() {
            ShadowInputMethodManager.reset();
            served = null;
        }

        private static void close() {
            ViewRootImpl window = served;
            served = null;
            if (window != null) {
                relayout(window);
            }
        }

        /** The window is laid out again, as after the window manager's answer on the keyboard. */
        private static void relayout(ViewRootImpl window) {
            ReflectionHelpers.setField(window, "mForceNextWindowRelayout", true);
            window.requestLayout();
        }
    }

    @Implements(value = WindowManagerGlobal.class, isInAndroidSdk = false)
    public static class Windows extends ShadowWindowManagerGlobal {
        @Override
        protected WindowSessionDelegate createWindowSessionDelegate() {
            return new WindowSessionDelegate() {
                @Override
                protected int relayout(Object[] args) {
                    int result = super.relayout(args);
                    ViewRootImpl window = served;
                    WindowManager.LayoutParams attrs = window == null ? null : window.mWindowAttributes;
                    if (attrs != null && args[0] == ReflectionHelpers.getField(window, "mWindow")
                            && (attrs.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                            != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                        for (Object arg : args) {
                            if (arg instanceof WindowRelayoutResult) {
                                Rect frame = ((WindowRelayoutResult) arg).frames.frame;
                                Rect above = new Rect(((WindowRelayoutResult) arg).frames.displayFrame);
                                above.bottom -= Math.round(HEIGHT_DP * window.getView().getResources().getDisplayMetrics().density);
                                Gravity.apply(attrs.gravity, Math.min((int) args[2], above.width()),
                                        Math.min((int) args[3], above.height()), above, attrs.x, attrs.y, frame);
                            }
                        }
                    }
                    return result;
                }
            };
        }
    }
}
