/*
 * Reports whether the top activity of the most recent running task belongs to a package other than
 * this app, by asking ActivityManager for one task and comparing package names. A null or empty
 * task list yields false, as does a top activity from this app.
 */
package tv.master.utils.task;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;

import java.util.List;

/**
 * Task 管理类
 *
 */

public class TaskUtil {
    /**
     * 判断栈顶 Activity 是否属于其他应用
     *
     */
    public static boolean isOtherAppOnTop() {
        ActivityManager am = (ActivityManager) BaseApp.app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        if (runningTasks != null && !runningTasks.isEmpty()) {
            ComponentName cn = runningTasks.get(0).topActivity;
            Logger.info((Object) ("topActivity:" + cn.flattenToString()));
            String packageName = cn.getPackageName();
            if (!packageName.equals(BaseApp.app.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
