/*
 * Posts status-bar notifications through NotificationManager and cancels them by id. Each full
 * sendNotification overload builds a NotificationCompat notification and holds a wake lock around
 * building and posting. It plays the default sound only between 08:00 and 22:59 local time, and
 * posts under the id carried in a NotifyId. Ids 1 to 3 are named for specific uses. Other NotifyId
 * instances take ids that cycle through a small pool after 4, so a newer notification can replace
 * an older one with the same id. The short overloads supply a fresh pooled id and a zero count,
 * then delegate.
 */
package tv.master.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.L;

import java.util.Calendar;

import tv.master.R;

/**
 * 发送推送通知栏的类
 * 注意，各个推送模块的notifyid必须维护好，不然可能会被覆盖
 */
public class Notify {
    // 更新提醒通知点击时发送的广播action
    public static final String UPDATE_NOTIFY_ACTION = "com.duowan.kiwi.updateDialog";

    // 各个模块的notify
    public static final int TIEBA_DOWNLOADING_NOTIFY_ID = 1;
    public static final int UPDATE_DOWNLOADING_NOTIFY_ID = 2;
    // 更新提醒的notifyid
    private static final int UPDATE_NOTIFY_ID = 3;
    // 维护一组通用的notifyid，用来提示的
    private static final int GLOBAL_NOTIFY_ID = 4;
    /**
     * The pool runs from 5 to 7. NOTIFY_ID_END is 8 and exclusive, so at most three pooled
     * notifications coexist before the oldest id is reused.
     */
    private static final int NOTIFY_ID_START = GLOBAL_NOTIFY_ID + 1;
    private static final int NOTIFY_ID_COUNT = 3;

    private static final int NOTIFY_ID_END = NOTIFY_ID_START + NOTIFY_ID_COUNT;

    /**
     * Next pooled id to hand out. It advances on every NotifyId construction, including ones whose
     * id is then overwritten.
     */
    private static int sCurrentNotifyId = NOTIFY_ID_START;

    /**
     * The constructor is private, so only Notify creates instances, and only Notify can set
     * mNotifyId directly.
     */
    public static class NotifyId{
        private int mNotifyId ;

        private NotifyId(){
            mNotifyId = generateNotifyId();
        }
    }

    /**
     * Time of the last notification that played a sound. With gap (5000 ms) it keeps sounds from
     * the two PendingIntent-based full overloads more than five seconds apart; for example, posts
     * at t=0 and t=3 s ring only once.
     */
    private static long mLastTime = 0L;
    private static long gap = 5 * 1000L;
    /**
     * Held only during a single sendNotification call. The null checks in acquire and release mean
     * at most one lock exists at a time.
     */
    private static PowerManager.WakeLock mWakeLock;




    /**
     * 检查更新提醒
     * @param version
     */
    public static void sendUpdateBroadcastNotify(String version){
        // Clicking this notification sends the UPDATE_NOTIFY_ACTION broadcast rather than opening
        // an activity, because isBroadcast is true below.
        Intent intent = new Intent(UPDATE_NOTIFY_ACTION);
        String title = BaseApp.gContext.getResources().getString(R.string.update_notify_title);
        String notify = BaseApp.gContext.getString(R.string.update_notify_short_message, version);
        // 消除一堆消息
        NotifyId id = new NotifyId();
        id.mNotifyId = UPDATE_NOTIFY_ID;
        sendNotification(title, notify, id, 0, intent, true);
    }


    /**
     * @param contentTitle 标题
     * @param contentText 内容
     * @param pendingIntent 事件
     */
    public static void sendNotification(CharSequence contentTitle, CharSequence contentText, PendingIntent pendingIntent) {
        // Uses a fresh pooled id and no badge count.
        sendNotification(contentTitle, contentText, new NotifyId(), 0, pendingIntent);
    }

    /**
     * 自定义
     * @param textTitle 发送信息标题
     * @param pendingIntent
     * @param remoteView
     */
    public static void sendNotification(String textTitle, PendingIntent pendingIntent, RemoteViews remoteView){
        // Uses a fresh pooled id and no badge count.
        sendNotification(textTitle, new NotifyId(), 0, pendingIntent, remoteView);
    }

    private static void acquireWakeLock() {
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) BaseApp.gContext.getSystemService(Context.POWER_SERVICE);
            // A new lock is created and acquired only when none is held, so each acquire pairs
            // with the single release that follows.
            mWakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.PARTIAL_WAKE_LOCK, "KiwiService");
            if (null != mWakeLock)
                mWakeLock.acquire();
        }
    }

    private static void releaseWakeLock() {
        if (mWakeLock != null) {
            // Cleared after release so the next send creates a new lock.
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * 自定义
     * @param textTitle
     * @param notifyId
     * @param messageCount
     * @param pendingIntent
     * @param remoteViews
     */
    public static void sendNotification(String textTitle, NotifyId notifyId,
                                        int messageCount, PendingIntent pendingIntent, RemoteViews remoteViews) {
        // The caller's RemoteViews is the whole content, so no title, text or large icon is set;
        // textTitle only becomes the ticker.
        acquireWakeLock();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(BaseApp.gContext)
                .setSmallIcon(R.drawable.notification_icon)
                .setContent(remoteViews).setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(textTitle, remoteViews);

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Sound plays only from 08:00 to 22:59, and only if more than 5 s have passed since the
        // last sounding post. At 23:10, or 3 s after a previous sound, the notification arrives
        // silently.
        if (8 <= hour && hour <= 22 && System.currentTimeMillis() - mLastTime > gap) {
            mLastTime = System.currentTimeMillis();
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }

        // A count of 0 or less leaves the number unset.
        if(messageCount > 0){
            mBuilder.setNumber(messageCount);
        }

        mBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) BaseApp.gContext
                .getSystemService(BaseApp.gContext.NOTIFICATION_SERVICE);
        // mId allows you to update the notification later on.
        mNotificationManager.notify(notifyId.mNotifyId, mBuilder.build());
        // Released right after notify, so the lock covers only building and posting.
        releaseWakeLock();
    }

    /**
     * 自定义
     * @param contentTitle
     * @param contentText
     * @param notifyId
     * @param messageCount
     * @param pendingIntent
     */
    public static void sendNotification(CharSequence contentTitle,
                                        CharSequence contentText, NotifyId notifyId, int messageCount, PendingIntent pendingIntent) {
        // Same flow as the RemoteViews variant, but sets a standard title and text plus a large
        // icon decoded from action_bar_logo on every call.
        acquireWakeLock();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(BaseApp.gContext)
                .setContentTitle(contentTitle)
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(BaseApp.gContext.getResources(), R.drawable.action_bar_logo))
                .setContentText(contentText).setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(contentTitle);

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if (8 <= hour && hour <= 22 && System.currentTimeMillis() - mLastTime > gap) {
            mLastTime = System.currentTimeMillis();
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }

        if(messageCount > 0){
            mBuilder.setNumber(messageCount);
        }

        mBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) BaseApp.gContext
                .getSystemService(BaseApp.gContext.NOTIFICATION_SERVICE);
        // mId allows you to update the notification later on.
        mNotificationManager.notify(notifyId.mNotifyId, mBuilder.build());
        releaseWakeLock();
    }

    /**
     * 发送一个notification
     * @param contentTitle
     * @param contentText
     * @param notifyId
     * @param messageCount
     * @param intent
     * @param isBroadcast
     */
    public static void sendNotification(CharSequence contentTitle,
                                        CharSequence contentText, NotifyId notifyId, int messageCount, Intent intent, boolean isBroadcast) {
        acquireWakeLock();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(BaseApp.gContext)
                .setContentTitle(contentTitle)
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(BaseApp.gContext.getResources(), R.drawable.action_bar_logo))
                .setContentText(contentText).setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(contentTitle);

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Unlike the other overloads, this one neither checks nor updates mLastTime. Update
        // reminders therefore sound whenever posted in the daytime window, and they do not delay
        // the others' sounds.
        if (8 <= hour && hour <= 22)
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);

        if(messageCount > 0){
            mBuilder.setNumber(messageCount);
        }

        // A null intent leaves no content intent. With request code 0 and FLAG_CANCEL_CURRENT,
        // each send replaces any existing matching PendingIntent of the same kind, so the latest
        // extras are used.
        if(null != intent){
            if(isBroadcast)
                mBuilder.setContentIntent(PendingIntent.getBroadcast(BaseApp.gContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
            else
                mBuilder.setContentIntent(PendingIntent.getActivity(BaseApp.gContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        }

        NotificationManager mNotificationManager = (NotificationManager) BaseApp.gContext
                .getSystemService(BaseApp.gContext.NOTIFICATION_SERVICE);
        // mId allows you to update the notification later on.
        mNotificationManager.notify(notifyId.mNotifyId, mBuilder.build());
        releaseWakeLock();
    }

    /**
     * 清除本应用发送的所有通知
     */
    public static void cleanAllNotifications() {
        NotificationManager mNotificationManager = (NotificationManager) BaseApp.gContext
                .getSystemService(BaseApp.gContext.NOTIFICATION_SERVICE);
        try {
            // Any exception from cancelAll is logged and swallowed, so callers never see it.
            mNotificationManager.cancelAll();
        } catch (Exception e) {
            L.error("Notify", "clean all notification error");
        }
    }

    /**
     * 清除更新通知
     */
    public static void cleanUpdateNotification() {
        cleanNotification(UPDATE_NOTIFY_ID);
    }

    /**
     * 清除指定id的通知
     */
    public static void cleanNotification(int notifyId) {
        NotificationManager mNotificationManager = (NotificationManager) BaseApp.gContext
                .getSystemService(BaseApp.gContext.NOTIFICATION_SERVICE);
        // Unlike cleanAllNotifications, this call is not wrapped in exception handling.
        mNotificationManager.cancel(notifyId);
    }

    private static int generateNotifyId(){
        // Wraps back to 5 once the counter reaches 8, giving 5, 6, 7, 5, and so on. The
        // post-increment returns the current id and then advances the counter.
        if(sCurrentNotifyId >= NOTIFY_ID_END){
            sCurrentNotifyId = NOTIFY_ID_START;
        }
        return sCurrentNotifyId ++;
    }

}
