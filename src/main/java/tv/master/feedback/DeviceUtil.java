/*
 * Gathers device and connectivity details as strings for feedback reports. Static tables are
 * filled once at class load: one holds build properties, another maps some API levels to display
 * labels. The lookup and network methods return empty or fixed labels instead of null for
 * unmatched cases, while getDeviceId asks the telephony service directly.
 */
package tv.master.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public class DeviceUtil {

    /**
     * Filled once by the static block below from Build constants; SDK_INT is stored as its decimal
     * string since the map only holds strings.
     */
    static Map<String, String> deviceInfo = new HashMap<String, String>();

    static {
        deviceInfo.put("MODEL", Build.MODEL);
        deviceInfo.put("BRAND", Build.BRAND);
        deviceInfo.put("MANUFACTURER", Build.MANUFACTURER);
        deviceInfo.put("RELEASE", Build.VERSION.RELEASE);
        deviceInfo.put("DEVICE", Build.DEVICE);
        deviceInfo.put("SERIAL", Build.SERIAL);
        deviceInfo.put("FINGERPRINT", Build.FINGERPRINT);
        deviceInfo.put("PRODUCT", Build.PRODUCT);

        deviceInfo.put("SDK_INT", String.valueOf(android.os.Build.VERSION.SDK_INT));
    }

    /**
     * Only the API levels listed below have labels; any other level gets no entry.
     */
    static Map<Integer, String> sdkVersionNames = new HashMap<Integer, String>();

    static {
        sdkVersionNames.put(Build.VERSION_CODES.JELLY_BEAN, "Android 4.1");

        sdkVersionNames.put(Build.VERSION_CODES.FROYO, "Android 2.2");
        sdkVersionNames.put(Build.VERSION_CODES.GINGERBREAD, "Android 3.0");
        sdkVersionNames.put(Build.VERSION_CODES.HONEYCOMB, "Android 4.1.");
        sdkVersionNames.put(Build.VERSION_CODES.ICE_CREAM_SANDWICH, "Android 4.0.");
        sdkVersionNames.put(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1, "Android 4.0.3.");
        sdkVersionNames.put(Build.VERSION_CODES.JELLY_BEAN_MR1, "Android 4.2");
        sdkVersionNames.put(Build.VERSION_CODES.JELLY_BEAN_MR2, "Android 4.3");
        sdkVersionNames.put(Build.VERSION_CODES.KITKAT, "Android 4.4");
    }

    /**
     * Returns the stored label, or "" when the level is not in the map, so callers never see null;
     * for example a level newer than KITKAT yields "".
     */
    public static String getSdkVersionName(int sdkVersion) {
        if (sdkVersionNames.containsKey(sdkVersion)) {
            return sdkVersionNames.get(sdkVersion);
        }

        return "";
    }

    public static String getNetworkType(Context context) {
        // Starts empty but each branch below replaces it, so the result is always one of four
        // fixed labels.
        String strNetworkType = "";

        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null active network and a present but disconnected one both fall to the same
        // no-connection label.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                strNetworkType = "\u79fb\u52a8\u6d41\u91cf";
            } else if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                strNetworkType = "wifi";
            } else {
                strNetworkType = "\u5176\u4ed6";
            }
        } else {
            strNetworkType = "\u6ca1\u6709\u8fde\u63a5\u7f51\u7edc";
        }

        return strNetworkType;
    }

    /**
     * The annotation only silences the lint permission check; the call still needs the phone-state
     * permission at runtime.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
