package com.yy.hdpush.api;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

/** The app's own look for notification messages. */
public interface INotificationBuilder {
    NotificationCompat.Builder getNotificationBuilder(Context context, Message msg);
}
