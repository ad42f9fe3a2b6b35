/*
 * Handles taps on lesson, refund and banner notifications by the id extra. If the target package
 * is running, the payload goes by local broadcast to OfflinePushModule's MessageReceiver.
 * Otherwise it rides in the launch intent. Either way, the package's launch activity is started.
 */
package tv.master.push.offlinepush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.logging.core.Logger;

import java.io.Serializable;

import tv.master.push.Notifier;
import tv.master.util.DensityUtil;

/**
 * 点击Notify的接收器 .
 * 如果app存活，把通知数据广播给OfflinePushModule#MessageReceiver处理；
 * 否则把通知数据放到启动app的Intent中，在app启动后直接处理消息点击。
 * 两种情况下都会拉起app。
 */
public class NotifyReceiver extends BroadcastReceiver {

    private static final String TARGET_PACKAGE = "com.dallevex.yaoguo";

    /**
     * Keys shared by Notifier, this receiver and OfflinePushModule; changing one side alone breaks
     * the hand-off.
     */
    public static final String KEY_NOTIFY_ID = "EXTRA_NOTIFY_ID";
    public static final String KEY_NOTIFY_DATA = "EXTRA_NOTIFY_DATA";
    public static final String KEY_NOTIFY_LOCATION = "EXTRA_NOTIFY_LOCATION";

    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("onReceive");
        if (intent == null) {
            Logger.e("onReceive empty intent");
        } else {
            // A missing id reads as -1 and falls to the default branch; only ids 1001–1003 are
            // handled.
            int id = intent.getIntExtra(KEY_NOTIFY_ID, -1);
            switch (id) {
                case Notifier.ID_LESSON_BEGIN:
                case Notifier.ID_LESSON_REFUND:
                case Notifier.ID_BANNER:
                    handleNotification(context, intent);
                    break;
                default:
                    Logger.e("unknow id=" + id);
            }
        }
    }

    /**
     * 处理通知点击
     *
     * @param context @see Context
     * @param intent  @see Intent
     */
    private void handleNotification(Context context, Intent intent) {
        Serializable data = intent.getSerializableExtra(KEY_NOTIFY_DATA);
        int id = intent.getIntExtra(KEY_NOTIFY_ID, -1);
        // Reached from onReceive only with ids 1001–1003, so id > 0 holds and the block runs even
        // when data is null.
        if (data != null || id > 0) {
            boolean isRun = DensityUtil.isAppRunning(context, TARGET_PACKAGE);//判断app是否存活，若存活，广播数据被用于后面的逻辑
            if (isRun) {
                Intent broadcastIntent = new Intent(OfflinePushModule.ACTION_INTENT);
                broadcastIntent.putExtra(KEY_NOTIFY_ID, id);
                broadcastIntent.putExtra(KEY_NOTIFY_DATA, data);
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
            }
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(TARGET_PACKAGE);
            // NEW_TASK is required to start an activity from a receiver context, which has no task
            // of its own.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Extras go into the launch intent only when the app is not running, so a running app
            // receives the payload once, through the broadcast.
            if (!isRun) {
                launchIntent.putExtra(KEY_NOTIFY_ID, id);
                launchIntent.putExtra(KEY_NOTIFY_DATA, data);
            }
            context.startActivity(launchIntent);
        }
    }

}
