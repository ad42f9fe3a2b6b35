/*
 * Maps a network type name to ConnectivityType.Type by exact, case-sensitive match; any other
 * name, including null or "Wifi", becomes MOBILE.
 */
package tv.master.network;

import android.text.TextUtils;

public class ConnectivityTypeParser {

    public static ConnectivityType.Type parse(String name) {
        return TextUtils.equals(name, "wifi") ? ConnectivityType.Type.WIFI
                : TextUtils.equals(name, "none") ? ConnectivityType.Type.NONE
                : TextUtils.equals(name, "unknown") ? ConnectivityType.Type.UNKNOWN : ConnectivityType.Type.MOBILE;
    }
}
