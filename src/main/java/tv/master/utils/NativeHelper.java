package tv.master.utils;

import android.content.Context;

import java.security.MessageDigest;

/**
 * The app's security id ("sec mid") that some requests carry. The first commit's native library
 * is not part of it: this Java stand-in keeps the same calls. After nativeSecMidInit, the id for
 * an input is the MD5 hex of the package name, the version code and the input.
 */
public class NativeHelper {
    private static final NativeHelper INSTANCE = new NativeHelper();
    private static String packageName = "";
    private static int versionCode;

    public static NativeHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @return 0 on success, -1 without a context
     */
    public static int nativeSecMidInit(Context context, int version) {
        if (context == null) {
            return -1;
        }
        packageName = context.getPackageName();
        versionCode = version;
        return 0;
    }

    public String getNativeGetSecMid(String input) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((packageName + ":" + versionCode + ":" + input).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
