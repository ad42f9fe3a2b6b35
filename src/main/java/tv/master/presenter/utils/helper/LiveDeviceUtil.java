/*
 * Reports whether the device counts as problematic for live use, either because it runs an old
 * Android release or because its model is on a fixed list. It logs the model and the result on
 * each call.
 */
package tv.master.presenter.utils.helper;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.ark.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播相关设备工具
 */
public class LiveDeviceUtil {

    /**
     * 是否是有问题的设备
     */
    public static boolean isLowerJellyBean() {
        // The list is rebuilt on every call.
        List<String> problematicDevices = new ArrayList<String>() {{
            add("PE-TL10");
            add("H60-L01");
            add("HUAWEI P7-L05");
        }};

        boolean isLowerJellyBean = false;
        // Returns true on any Android release below API 18 (JELLY_BEAN_MR2).
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) { //Jellybean
            isLowerJellyBean = true;
        }
        String model = android.os.Build.MODEL;
        // This is an exact, case-sensitive match of Build.MODEL against the list. An empty or null
        // model skips this check.
        if (!TextUtils.isEmpty(model) && problematicDevices.contains(model)) {
            isLowerJellyBean = true;
        }
        Logger.info("LiveUtil", "model:%s,isLowerJelly:%b", model, isLowerJellyBean);
        return isLowerJellyBean;
    }
}
