package tv.master.util;

import com.logging.core.Logger;

/**
 * Sets up the app's logger at start: debug lines only in debug mode.
 */
public class LogHelper {

    public static void init(boolean debugMode) {
        Logger.getInstance().setEnabled(true).setDebug(debugMode);
    }
}
