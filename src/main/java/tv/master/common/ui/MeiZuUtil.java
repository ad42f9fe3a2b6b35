/*
 * Checks the device model and Android release against a static model-to-version table; needFilter
 * returns true only when both match exactly.
 */
package tv.master.common.ui;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class MeiZuUtil {

    private static Map<String, String> mBlackList = new HashMap<>();

    static {
        mBlackList.put("M351", "4.4.4");
    }

    public static boolean needFilter() {
        boolean result = false;

        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;

        if (!TextUtils.isEmpty(model) && !TextUtils.isEmpty(version)) {
            String v = mBlackList.get(model);
            // An unlisted model gives null, which isEmpty treats as empty, so the result stays
            // false.
            if (!TextUtils.isEmpty(v) && v.equals(version)) {
                result = true;
            }
        }

        return result;
    }
}
