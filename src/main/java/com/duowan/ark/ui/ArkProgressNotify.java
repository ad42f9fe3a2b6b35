/*
 * Shows and updates a percentage progress bar in a status-bar notification under a fixed id. Call
 * setRes before start, because start reads the icon, title and text into a new builder. setValue
 * reuses that builder, and it is ignored until start has run and again after cancel.
 */
package com.duowan.ark.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.duowan.ark.app.BaseApp;

/**
 * 通知栏中的进度条（如下载进度）
 */
public class ArkProgressNotify {
    private static final String CHANNEL_ID = "ark_progress";

    private final int notifyId;
    private final NotificationManager manager;
    private NotificationCompat.Builder builder;
    private int smallIcon = android.R.drawable.stat_sys_download;
    private String title = "";
    private String content = "";

    public ArkProgressNotify(int notifyId) {
        this.notifyId = notifyId;
        this.manager = (NotificationManager) BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setRes(int smallIcon, String title, int contentRes) {
        this.smallIcon = smallIcon;
        this.title = title;
        this.content = BaseApp.gContext.getString(contentRes);
    }

    /**
     * 显示进度为 0 的通知
     */
    public void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a channel is needed, and its user-visible name is the current
            // title.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing keeps the notification from being swiped away, alert-once stops each progress
        // update from sounding again, and progress starts at 0 of 100.
        builder = new NotificationCompat.Builder(BaseApp.gContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        manager.notify(notifyId, builder.build());
    }

    /**
     * 更新进度，offset/total 换算为百分比
     */
    public void setValue(int offset, int total) {
        if (builder == null || total <= 0) {
            return;
        }
        // The multiplication is done as long to avoid int overflow on large offsets; an offset of
        // 50 out of a total of 200 gives 25.
        builder.setProgress(100, (int) (offset * 100L / total), false);
        manager.notify(notifyId, builder.build());
    }

    public void cancel() {
        manager.cancel(notifyId);
        builder = null;
    }
}
