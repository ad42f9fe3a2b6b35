/*
 * Provides debug-only assertion helpers: every fail method throws a RuntimeException when the
 * shared static flag is on and returns silently otherwise.
 */
package tv.master.util;

import android.content.Context;
import android.content.res.Resources;

public class Logger {
    /**
     * Process-wide and initially off, so the fail methods do nothing until setDebugEnabled(true)
     * is called; it is a plain static field with no synchronization.
     */
    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean getDebugEnabled() {
        return debugEnabled;
    }

    public static void failUnreachable() {
        if (debugEnabled) {
            throw new RuntimeException("Cannot run to here!");
        }

    }

    public static void failWithCode(int idString) {
        if (debugEnabled) {
            // The code is appended as a number, not resolved as a string resource.
            throw new RuntimeException("Cannot run to here! Fail message: " + idString);
        }

    }

    public static void failWithMessage(String message) {
        if (debugEnabled) {
            throw new RuntimeException("Cannot run to here! Fail message: " + message);
        }
    }

    public static void failWithResource(final Context context, final int resId) {
        // The resource string is looked up before the flag is checked, so an unknown resId throws
        // Resources.NotFoundException even when debugging is off.
        final Context applicationContext = context.getApplicationContext();
        Resources resource = applicationContext.getResources();
        String message = resource.getString(resId);
        if (debugEnabled) {
            throw new RuntimeException("Cannot run to here! Fail message: " + message);
        }

    }

    public static void failWithResourceMessage(final Context context, final int resId,
                                               final String debugMessage) {
        final Context applicationContext = context.getApplicationContext();
        Resources resource = applicationContext.getResources();
        String message = resource.getString(resId) + "  " + debugMessage;
        if (debugEnabled) {
            throw new RuntimeException("Cannot run to here! Fail message: " + message);
        }
    }
}
