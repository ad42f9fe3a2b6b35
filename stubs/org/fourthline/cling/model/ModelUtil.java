// Stand-in for Cling 2 (org.fourthline.cling, the UPnP stack; not served by a registry): time strings of the UPnP models.
package org.fourthline.cling.model;

public class ModelUtil {

    /** "H+:MM:SS[.fraction]" to whole seconds; "NOT_IMPLEMENTED" and empty strings give 0. */
    public static long fromTimeString(String s) {
        if (s == null || s.isEmpty() || s.equals("NOT_IMPLEMENTED")) {
            return 0;
        }
        String[] parts = s.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Can't parse time string: " + s);
        }
        String seconds = parts[2];
        int dot = seconds.indexOf('.');
        if (dot >= 0) {
            seconds = seconds.substring(0, dot);
        }
        return Long.parseLong(parts[0].trim()) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(seconds);
    }

    public static String toTimeString(long seconds) {
        return String.format("%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
