/*
 * Turns device hardware, storage and screen facts into values and short text for a device report.
 * HardwareInfo reads build fields, system memory, runtime heap figures, storage totals and
 * package-manager feature flags. ScreenInfo reads fresh display metrics of an activity's default
 * display on each call. Byte counts from both go through formatSize, which picks GB or MB. Every
 * method is static and keeps no state, so calls may come in any order.
 */
package tv.master.utils.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Locale;

/**
 * Hardware and screen facts of the device, as text for the device information report.
 */
public class InfoManager {

    public static class HardwareInfo {

        /**
         * The build type, for example "user".
         */
        public static String getChar() {
            return Build.TYPE;
        }

        /**
         * The Android version name of an API level, e.g. 35 gives "Android 15 (API 35)".
         */
        public static String getVersionCode(int sdkInt) {
            return "Android " + Build.VERSION.RELEASE + " (API " + sdkInt + ")";
        }

        public static String getMemory() {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            // Total RAM is read through the application-wide context, so no activity is needed; if
            // the activity service is unavailable, the result is an empty string rather than a
            // size.
            ActivityManager am = (ActivityManager) com.duowan.ark.app.BaseApp.gContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return "";
            }
            am.getMemoryInfo(info);
            return formatSize(info.totalMem);
        }

        public static String getHeapSize() {
            return formatSize(Runtime.getRuntime().maxMemory());
        }

        public static String getHeapStartSize() {
            // totalMemory is the heap the runtime has reserved at this moment, so the value grows
            // as the app allocates and differs from call to call.
            return formatSize(Runtime.getRuntime().totalMemory());
        }

        public static String getHeapGrowthLimit() {
            return formatSize(Runtime.getRuntime().maxMemory());
        }

        public static String getTotalInternalStorage() {
            return totalSize(Environment.getDataDirectory());
        }

        public static String getTotalExternalStorage() {
            // Empty when external storage is not mounted, so StatFs is never asked about an absent
            // path.
            return isSDSupported() ? totalSize(Environment.getExternalStorageDirectory()) : "";
        }

        public static boolean isSDSupported() {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        public static boolean hasTelephony(Context activity) {
            return has(activity, PackageManager.FEATURE_TELEPHONY);
        }

        public static boolean hasCellular(Context activity) {
            return has(activity, PackageManager.FEATURE_TELEPHONY_GSM) || has(activity, PackageManager.FEATURE_TELEPHONY_CDMA);
        }

        public static boolean hasGps(Context activity) {
            return has(activity, PackageManager.FEATURE_LOCATION_GPS);
        }

        public static boolean hasBluetooth(Context activity) {
            return has(activity, PackageManager.FEATURE_BLUETOOTH);
        }

        public static boolean hasWiFi(Context activity) {
            return has(activity, PackageManager.FEATURE_WIFI);
        }

        public static boolean hasWiFiDirect(Context activity) {
            return has(activity, PackageManager.FEATURE_WIFI_DIRECT);
        }

        public static boolean hasOTG(Context activity) {
            return has(activity, PackageManager.FEATURE_USB_HOST);
        }

        public static boolean hasAOA(Context activity) {
            return has(activity, PackageManager.FEATURE_USB_ACCESSORY);
        }

        public static boolean hasNFC(Context activity) {
            return has(activity, PackageManager.FEATURE_NFC);
        }

        public static boolean hasNFCHost(Context activity) {
            return has(activity, PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
        }

        /**
         * The Google services framework id of the device in hex, or null without Google services.
         */
        public static String getGsfAndroidId(Context activity) {
            Uri uri = Uri.parse("content://com.google.android.gsf.gservices");
            Cursor cursor = null;
            try {
                // Queries the services provider with android_id as the selection argument; the
                // value sits in the second column, so a row with fewer than two columns counts as
                // absent.
                cursor = activity.getContentResolver().query(uri, null, null, new String[]{"android_id"}, null);
                if (cursor == null || !cursor.moveToFirst() || cursor.getColumnCount() < 2) {
                    return null;
                }
                // The stored id is decimal text; it is parsed as a long and rendered again in hex,
                // and a non-numeric value throws NumberFormatException, which is caught below as
                // null.
                return Long.toHexString(Long.parseLong(cursor.getString(1)));
            } catch (Exception e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        private static boolean has(Context activity, String feature) {
            return activity.getPackageManager().hasSystemFeature(feature);
        }

        private static String totalSize(File dir) {
            StatFs stat = new StatFs(dir.getPath());
            // Total space, not free space: block count times block size, both long, so large
            // volumes do not overflow an int.
            return formatSize(stat.getBlockCountLong() * stat.getBlockSizeLong());
        }
    }

    public static class ScreenInfo {

        public static String getResolutionPX(Activity activity) {
            DisplayMetrics dm = metrics(activity);
            return dm.widthPixels + "x" + dm.heightPixels;
        }

        public static String getResolutionDP(Activity activity) {
            DisplayMetrics dm = metrics(activity);
            // Pixels divided by density and truncated: 1080x1920 at density 3.0 gives "360x640".
            return (int) (dm.widthPixels / dm.density) + "x" + (int) (dm.heightPixels / dm.density);
        }

        public static float getDpiX(Activity activity) {
            return metrics(activity).xdpi;
        }

        public static float getDpiY(Activity activity) {
            return metrics(activity).ydpi;
        }

        public static int getDpi(Activity activity) {
            return metrics(activity).densityDpi;
        }

        /**
         * The diagonal in inches, one decimal.
         */
        public static String getScreenSize(Activity activity) {
            DisplayMetrics dm = metrics(activity);
            // Physical width and height in inches come from the measured dpi, and the diagonal
            // from Pythagoras: 1080 and 1920 px at 400 dpi give 2.7 and 4.8 inches, sqrt(30.33) is
            // about 5.507, printed as "5.5".
            double x = dm.widthPixels / (double) dm.xdpi;
            double y = dm.heightPixels / (double) dm.ydpi;
            return String.format(Locale.US, "%.1f", Math.sqrt(x * x + y * y));
        }

        public static float getDensity(Activity activity) {
            return metrics(activity).density;
        }

        public static boolean getMultitouch(Activity activity) {
            return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
        }

        private static DisplayMetrics metrics(Activity activity) {
            // A new DisplayMetrics on each call, filled from the activity window's default
            // display, so the values follow the current rotation.
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm;
        }
    }

    /**
     * Binary units: from 1073741824 bytes upward the result is in GB, below that in MB, each with
     * two decimals; 3221225472 gives "3.00 GB" and 536870912 gives "512.00 MB". Locale.US keeps
     * the decimal point a dot on any device language, and the float division loses low digits of
     * very large counts.
     */
    static String formatSize(long bytes) {
        if (bytes >= 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2f GB", bytes / (1024f * 1024 * 1024));
        }
        return String.format(Locale.US, "%.2f MB", bytes / (1024f * 1024));
    }
}
