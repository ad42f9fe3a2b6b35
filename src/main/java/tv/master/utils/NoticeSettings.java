/*
 * Keeps a "show notices" flag under the key show_notice in the app's default Config2 store, and
 * the flag reads as true while the key is absent. Each change through setNoticeShown saves the
 * value immediately and shows a toast confirming the new state.
 */
package tv.master.utils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Config2;

import tv.master.R;

public class NoticeSettings {

    public static boolean isNoticeShown() {
        return Config2.getDefault(BaseApp.app).getBoolean("show_notice", true);
    }

    public static void enableNotice() {
        setNoticeShown(true);
    }

    public static void disableNotice() {
        setNoticeShown(false);
    }

    public static void setNoticeShown(boolean shown) {
        Config2.getDefault(BaseApp.app).commitBoolean("show_notice", shown);
        if (shown) {
            tv.master.common.ToastUtils.showResource(R.string.open_inform);
        } else {
            tv.master.common.ToastUtils.showResource(R.string.close_inform);
        }
    }

}
