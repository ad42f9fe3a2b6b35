/*
 * Builds status bar notifications and posts them through the system NotificationManager. The show
 * methods for update, banner, lesson-begin and refund notices each build an Intent and hand off to
 * a shared builder method. For the lesson and banner notices, that Intent carries a routing id and
 * a Serializable payload. Each builder method holds a static wake lock while it builds and posts,
 * plays the default sound only during daytime hours, and wraps the Intent in a PendingIntent.
 * Notification ids come from a small rolling counter unless the caller overwrites them with a
 * fixed id. Tagged posts let several notices share one id. All state is static and is shared by
 * every caller.
 */
package tv.master.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Logger;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import tv.master.R;
import tv.master.jce.YaoGuo.Banner;
import tv.master.main.HomePageActivity;
import tv.master.push.offlinepush.NotifyBase;
import tv.master.push.offlinepush.NotifyReceiver;

/**
 * Builds and posts the app's status bar notifications.
 */
public class Notifier {

    /*
    * 定义广播的动作
    * */
    public static final String UPDATE_DIALOG_ACTION = "com.duowan.kiwi.updateDialog";
    public static final String BEGIN_LIVE_RECEIVER_ACTION = "tv.master.push.offlinepush.BeginLiveReceiver";

    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    //更新
    public static final int ID_UPDATE = 1000;
    // 标记上课id
    public static final int ID_LESSON_BEGIN = 1001;
    // 课程退款id
    public static final int ID_LESSON_REFUND = 1002;
    //Banner
    public static final int ID_BANNER = 1003;

    /**
     * Fixed id used by showUpdateNotification. cancelDefaultNotification removes the notification
     * by this id.
     */
    private static final int ID_DEFAULT_CANCEL = 3;
    private static final int ID_SECONDARY_CANCEL = 4;
    private static final int ID_TERTIARY_CANCEL = 5;
    /**
     * Also the first value of the rolling id range handed out by nextNotifyId.
     */
    private static final int ID_QUATERNARY_CANCEL = 6;

    private static final int MAX_ROTATION_SIZE = 4;
    /**
     * Exclusive upper bound of the rolling ids. When the counter reaches it, the counter wraps
     * back to ID_QUATERNARY_CANCEL.
     */
    private static final int ID_ROTATION_LIMIT = 10;

    /**
     * Held only for the span of one show call. Null means no lock is held, and acquireWakeLock
     * creates a new lock only in that case.
     */
    private static PowerManager.WakeLock wakeLock;
    // 通知id在6到9之间循环使用
    private static int rollingId = ID_QUATERNARY_CANCEL;

    /**
     * Supplies a distinct PendingIntent request code for each tagged post.
     */
    private static AtomicInteger requestCodeCounter = new AtomicInteger();
    /**
     * Time of the last notification that was given sound. Only showCustomNotification and
     * showNotificationWithPendingIntent read or update it.
     */
    private static long lastNotifyTime = 0L;
    /**
     * Minimum spacing in ms between two sounded notifications from the two methods that check
     * lastNotifyTime.
     */
    private static long minNotifyIntervalMs = 5000l;

    /**
     * Posts under the fixed id 3 rather than a rolling id, so a second update notice replaces the
     * first. The tap Intent carries only the action and is sent as a broadcast.
     */
    public static void showUpdateNotification(String info) {
        Intent intent = new Intent(UPDATE_DIALOG_ACTION);//点击跳到更新界面
        String title = BaseApp.app.getResources().getString(R.string.update_notify_title);
        String update_notify_short_message = BaseApp.app.getString(R.string.update_notify_short_message, info);

        // Constructing NotifyId advances the rolling counter even though the id is overwritten on
        // the next line.
        NotifyId notifyId = new NotifyId();
        notifyId.notifyId = ID_DEFAULT_CANCEL;
        showNotificationWithIntent(title, update_notify_short_message, notifyId, 0, intent, true);
    }

    /**
     * Does nothing for a null banner or an empty title. The notice keeps the rolling id from
     * NotifyId and is tagged with the banner id. Tapping opens HomePageActivity directly, with the
     * id, the banner and the screen type as extras.
     */
    public static void showBannerNotification(Banner banner, String title, int iscreenType) {
        if (banner == null || TextUtils.isEmpty(title)) {
            return;
        }
        String name = BaseApp.app.getResources().getString(R.string.app_name);
        NotifyId notifyId = new NotifyId();

        Intent intent = new Intent(BaseApp.app, HomePageActivity.class);
        // ID_BANNER is only a routing value in the extras here; the notification itself is posted
        // under the rolling id.
        intent.putExtra(NotifyReceiver.KEY_NOTIFY_ID, ID_BANNER);
        intent.putExtra(NotifyReceiver.KEY_NOTIFY_DATA, banner);
        intent.putExtra(NotifyReceiver.KEY_NOTIFY_LOCATION, iscreenType);
        showNotificationWithTag(name, title, String.valueOf(banner.bannerId), notifyId, intent, false);
    }

    /*
    * 点击服务器端的推送通知啊
    *
    * */
    public static void showLessonBeginNotification(long lPid, String title, int iSeriesID, int iLessonId, boolean isPresenter, int iType, int screenType) {
        // Tapping sends a broadcast to NotifyReceiver, which dispatches on KEY_NOTIFY_ID.
        // ID_LESSON_BEGIN serves both as the posted id and as that routing value.
        Intent intent = new Intent(BaseApp.app, NotifyReceiver.class);
        String content = BaseApp.app.getResources().getString(R.string.app_name);
        NotifyId notifyId = new NotifyId();
        notifyId.notifyId = ID_LESSON_BEGIN;
        intent.putExtra(NotifyReceiver.KEY_NOTIFY_ID, notifyId.notifyId);
        intent.putExtra(NotifyReceiver.KEY_NOTIFY_DATA, new NotifyBase.BeginLessonNotify(lPid, iSeriesID, iLessonId, isPresenter, iType, title, screenType));
        // The system keys notifications by (tag, id), so tagging by lesson id gives one entry per
        // lesson. Notices for lessons 12 and 34 both stay visible, while a second notice for
        // lesson 12 replaces the first.
        showNotificationWithTag(content, title, String.valueOf(iLessonId), notifyId, intent, true);
    }

    /*
    * 课程退款消息的通知
    * intent Data:收到课程退款的广播
    * */
    public static void showLessonRefundNotification(String msg, long PID, int reason, String iLessonName) {
        Intent intent = new Intent(BaseApp.app, NotifyReceiver.class);
        String title = BaseApp.app.getResources().getString(R.string.app_name);
        NotifyId notifyId = new NotifyId();
        notifyId.notifyId = ID_LESSON_REFUND;
        intent.putExtra(NotifyReceiver.KEY_NOTIFY_ID, notifyId.notifyId);
        intent.putExtra(NotifyReceiver.KEY_NOTIFY_DATA, new NotifyBase.LessonRefundNotify(msg, reason, iLessonName));
        // Tagged by PID, so each PID keeps one entry under ID_LESSON_REFUND. The reason and lesson
        // name travel in the payload for the in-app handler.
        showNotificationWithTag(title, msg, String.valueOf(PID), notifyId, intent, true);
    }

    /**
     * Creates and acquires a partial wake lock with the wakeup flag only when none is held, so a
     * repeated call before release does not add a second lock.
     */
    private static void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) BaseApp.app.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "KeepLiveService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Clearing the field after release lets the next acquireWakeLock create a fresh lock.
     */
    private static void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @SuppressLint("WrongConstant")
    public static void showCustomNotification(String msg, NotifyId notifyId, int number, PendingIntent contentIntent, RemoteViews remoteViews) {
        acquireWakeLock();
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(BaseApp.app).setSmallIcon(R.drawable.notification_icon)
                        .setContent(remoteViews)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setTicker(msg, remoteViews);
        // HOUR_OF_DAY runs 0–23, so the range check allows sound from 08:00 through 22:59. The
        // notice also needs more than 5000 ms since the last sounded one. For example, a notice at
        // t=3000 ms after one at t=0 is posted silently and leaves lastNotifyTime unchanged.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        //早上8点到晚上10点范围内才响铃&间隔大于指定的时间
        if (8 <= hour && hour <= 22 && System.currentTimeMillis() - lastNotifyTime > minNotifyIntervalMs) {
            lastNotifyTime = System.currentTimeMillis();
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }
        // The count is set only for positive numbers; 0 or less leaves the builder default.
        if (number > 0) {
            mBuilder.setNumber(number);
        }

        mBuilder.setContentIntent(contentIntent);
        NotificationManager manager = (NotificationManager) BaseApp.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // notify returns once the post is handed to the system, so the wake lock is released right
        // after.
        manager.notify(notifyId.notifyId, mBuilder.build());
        releaseWakeLock();
    }

    /**
     * Same flow as showCustomNotification, but with a standard title, text, large logo icon and
     * ticker instead of RemoteViews. It shares the same 5-second sound spacing through
     * lastNotifyTime.
     */
    @SuppressLint("WrongConstant")
    public static void showNotificationWithPendingIntent(CharSequence title, CharSequence content,
                                                         NotifyId notifyId, int number, PendingIntent intent) {
        acquireWakeLock();
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(BaseApp.app).setContentTitle(title)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(BaseApp.app.getResources(), R.drawable.default_icon_logo))
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setTicker(title);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        //早上8点到晚上10点范围内才响铃&间隔大于指定的时间
        if (8 <= hour && hour <= 22 && System.currentTimeMillis() - lastNotifyTime > minNotifyIntervalMs) {
            lastNotifyTime = System.currentTimeMillis();
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (number > 0) {
            builder.setNumber(number);
        }
        builder.setContentIntent(intent);
        NotificationManager manager = (NotificationManager) BaseApp.app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notifyId.notifyId, builder.build());
        releaseWakeLock();
    }

    /**
     * Like showNotificationWithPendingIntent, but wraps a raw Intent itself. Its sound rule checks
     * only the hour and never touches lastNotifyTime. A null intent leaves the notification with
     * no tap action.
     */
    @SuppressLint("WrongConstant")
    public static void showNotificationWithIntent(CharSequence title, CharSequence content,
                                                  NotifyId notifyId, int number, Intent intent, boolean isBroadcast) {
        acquireWakeLock();
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(BaseApp.app).setContentTitle(title)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(BaseApp.app.getResources(), R.drawable.default_icon_logo))
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setTicker(title);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        //早上8点到晚上10点范围内才响铃
        if (8 <= hour && hour <= 22) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (number > 0) {
            builder.setNumber(number);
        }
        if (intent != null) {
            // Request code 0 with FLAG_CANCEL_CURRENT means a matching pending intent from an
            // earlier call is cancelled and replaced. A match is the same request code and an
            // intent that differs only in extras, so the newest extras win.
            builder.setContentIntent(isBroadcast ?
                    PendingIntent.getBroadcast(BaseApp.app, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT) :
                    PendingIntent.getActivity(BaseApp.app, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        }
        NotificationManager manager = (NotificationManager) BaseApp.app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notifyId.notifyId, builder.build());
        releaseWakeLock();
    }

    /**
     * Posts with a tag plus an id and always shows a count of 1. Sound follows the hour-only rule,
     * as in showNotificationWithIntent.
     */
    @SuppressLint("WrongConstant")
    private static void showNotificationWithTag(CharSequence title,
                                                CharSequence content,
                                                String tag,
                                                NotifyId notifyId,
                                                Intent intent,
                                                boolean isBroadcast) {
        acquireWakeLock();
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(BaseApp.app).setContentTitle(title)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(BaseApp.app.getResources(), R.drawable.default_icon_logo))
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setTicker(title);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        //早上8点到晚上10点范围内才响铃
        if (8 <= hour && hour <= 22) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        builder.setNumber(1);
        if (intent != null) {
            // A fresh request code per call keeps each notification's PendingIntent distinct.
            // FLAG_CANCEL_CURRENT therefore does not cancel the tap targets and extras of notices
            // still on screen.
            builder.setContentIntent(isBroadcast ?
                    PendingIntent.getBroadcast(BaseApp.app, requestCodeCounter.getAndIncrement(), intent, PendingIntent.FLAG_CANCEL_CURRENT) :
                    PendingIntent.getActivity(BaseApp.app, requestCodeCounter.getAndIncrement(), intent, PendingIntent.FLAG_CANCEL_CURRENT));
        }
        NotificationManager manager = (NotificationManager) BaseApp.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Because this post carries a tag, cancelNotification(id), which passes no tag, does not
        // remove it.
        manager.notify(tag, notifyId.notifyId, builder.build());
        releaseWakeLock();
    }

    /**
     * Removes every notification this app posted; any exception from the manager is logged and
     * swallowed.
     */
    public static void cancelAllNotifications() {
        NotificationManager manager = (NotificationManager) BaseApp.app.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            manager.cancelAll();
        } catch (Exception e) {
            Logger.e("Notify", "clean all notification error");
        }
    }

    /**
     * Removes the notification posted by showUpdateNotification under ID_DEFAULT_CANCEL.
     */
    public static void cancelDefaultNotification() {
        cancelNotification(ID_DEFAULT_CANCEL);
    }

    /**
     * Cancels only the untagged notification with this id; tagged posts from
     * showNotificationWithTag are not matched.
     */
    public static void cancelNotification(int notifyId) {
        NotificationManager cancel = (NotificationManager) BaseApp.app.getSystemService(Context.NOTIFICATION_SERVICE);
        cancel.cancel(notifyId);
    }


    /**
     * Hands out 6, 7, 8, 9 and then wraps: once rollingId reaches 10, it is reset to 6 before
     * returning. Untagged rolling notices therefore use at most four ids, and the fifth call
     * reuses 6.
     */
    private static int nextNotifyId() {
        if (rollingId >= ID_ROTATION_LIMIT) {
            rollingId = ID_QUATERNARY_CANCEL;
        }
        return rollingId++;
    }

    /**
     * Each instance takes the next rolling id at construction, and methods in Notifier may
     * overwrite it with a fixed id. The private constructor limits creation to Notifier, while
     * other code can still pass instances around.
     */
    public static class NotifyId {
        private int notifyId = Notifier.nextNotifyId();

        private NotifyId() {
        }
    }

}
