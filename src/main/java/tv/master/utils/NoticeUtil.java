/*
 * Reads and stores the notification on/off flag in persistent config, defaulting to on, and shows
 * a toast on every change.
 */
package tv.master.utils;

import tv.master.common.ToastUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Config;

import tv.master.R;

public  class NoticeUtil {

    public static boolean isNoticeOpened() {
        return Config.getInstance(BaseApp.gContext).getBoolean("show_notice", true);
    }

    public static void openNoticeSetting() {
        setNoticeStatus(true);
    }

    public static void closeNoticeSetting() {
        setNoticeStatus(false);
    }

    public static void setNoticeStatus(boolean isOpen) {
        Config.getInstance(BaseApp.gContext)
                .setBoolean("show_notice", isOpen);
        // The toast is shown even when the stored value did not change.
        ToastUtils.showResource( isOpen ? R.string.open_inform : R.string.close_inform);
    }

}
