/*
 * Reports whether Build.MODEL matches one fixed model string, ignoring case.
 */
package tv.master.upgrade;

import android.os.Build;

public class OppoNotifyUtils {
    public static boolean isOppoR7() {
        return Build.MODEL.equalsIgnoreCase("OPPO R7sm");
    }

}
