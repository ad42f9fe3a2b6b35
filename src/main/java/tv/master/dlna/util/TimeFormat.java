package tv.master.dlna.util;

import java.util.Locale;

/**
 * Time strings for the UPnP AVTransport actions.
 */
public final class TimeFormat {

    private TimeFormat() {
    }

    /**
     * A position in milliseconds as the "H:MM:SS" target that Seek takes; negative counts as 0.
     * For example 3725000 gives "1:02:05".
     */
    public static String toTimeString(int millis) {
        long seconds = Math.max(0, millis) / 1000L;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
