/*
 * Posts status-bar notifications whose taps go to RemoteService rather than straight to a target.
 * Each tap intent carries the target under PushNotificationRealIntent, along with the caller's
 * extra intent and the payload. The four send methods differ in the target they set: none, an
 * explicit component, a package's launch activity, or a VIEW intent for a URL. A per-instance
 * counter gives every PendingIntent its request code and the first three methods their notify id,
 * and it is advanced after each post.
 */
package com.yy.pushsvc;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;

import com.yy.pushsvc.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PushNotificationSender {
    private int notificationId = 1;
    /**
     * Fixed id for URL notifications; each one is told apart by its timestamp tag instead.
     */
    private final static int NOTIFY_ID = 5;
    private Context context = null;

    public PushNotificationSender(Context ctx) {
        context = ctx;
    }

    /**
     * Returns null when connecting or reading throws IOException, or when the stream cannot be
     * decoded.
     */
    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns null when the file does not exist, when it cannot be decoded, or when any exception
     * is thrown.
     */
    public Bitmap loadLocalBitmap(final String path) {
        Bitmap result = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                result = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
        }

        return result;
    }

    public void sendNotificationOnly(String ticker,
                                     String contentTitle, String contentText,
                                     byte[] payload, Intent extra) {
        Logger.getInstance().log("PushNotificationSender.sendNotificationOnly");

        NotificationManager manager = (NotificationManager)
            context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Intent extras do not count when PendingIntents are matched, so each notification uses
        // its id as the request code to keep its own PendingIntent and extras.
        Intent svcintent = new Intent(context, RemoteService.class);
        // The real-intent extra is put as null, so this notification carries no target intent.
        svcintent.putExtra("PushNotificationRealIntent", (Parcelable)null);
        svcintent.putExtra("PushNotificationExtraIntent", extra);
        svcintent.putExtra("NotificationPayload", payload);

        Notification.Builder builder = new Notification.Builder(context)
            .setSmallIcon(R.drawable.ic_launcher)
            .setTicker(ticker)
            .setContentTitle(contentTitle).setContentText(contentText)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getService(context, notificationId, svcintent,
                PendingIntent.FLAG_UPDATE_CURRENT));

        Notification notification = builder.getNotification();

        // Assigning defaults replaces the whole field, so only the default sound applies, without
        // the default vibration or lights.
        final int defaults = Notification.DEFAULT_SOUND;
        notification.defaults = defaults;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        manager.notify(notificationId, notification);
        notificationId++;
    }

    public void sendComponentNotification(String ticker,
                                          String contentTitle, String contentText,
                                          String clazzPackage, String clazzName,
                                          byte[] payload, Intent extra) {
        NotificationManager manager = (NotificationManager)
            context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent msgIntent = new Intent();
        msgIntent.setComponent(new ComponentName(clazzPackage, clazzName));
        // The payload is added to the target intent only when present; it is also put on the
        // service intent below.
        if (payload != null) {
            msgIntent.putExtra("NotificationPayload", payload);
        }
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is not an
        // activity.
        msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent svcintent = new Intent(context, RemoteService.class);
        svcintent.putExtra("PushNotificationRealIntent", msgIntent);
        svcintent.putExtra("PushNotificationExtraIntent", extra);
        svcintent.putExtra("NotificationPayload", payload);
        PendingIntent pendingIntent = PendingIntent.getService(context, notificationId,
            svcintent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(context)
            .setSmallIcon(R.drawable.ic_launcher)
            .setTicker(ticker)
            .setContentTitle(contentTitle).setContentText(contentText)
            .setContentIntent(pendingIntent);

        Notification notification = builder.getNotification();

        final int defaults = Notification.DEFAULT_SOUND;
        notification.defaults = defaults;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        manager.notify(notificationId, notification);
        notificationId++;
    }

    public void sendLaunchNotification(String ticker,
                                       String contentTitle,
                                       String contentText, String packageName,
                                       byte[] payload, Intent extra) {
        NotificationManager manager = (NotificationManager)
            context.getSystemService(Context.NOTIFICATION_SERVICE);

        // getLaunchIntentForPackage returns null when the package has no launcher activity or is
        // not installed. No notification is posted then.
        Intent msgIntent = context.getPackageManager()
            .getLaunchIntentForPackage(packageName);
        if (msgIntent == null) {
            Logger.getInstance().log("PushNotificationSender.sendLaunchNotification no launch intent");
            return;
        }
        if (payload != null) {
            msgIntent.putExtra("NotificationPayload", payload);
        }
        msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent svcintent = new Intent(context, RemoteService.class);
        svcintent.putExtra("PushNotificationRealIntent", msgIntent);
        svcintent.putExtra("PushNotificationExtraIntent", extra);
        svcintent.putExtra("NotificationPayload", payload);
        PendingIntent pendingIntent = PendingIntent.getService(context, notificationId,
            svcintent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(context)
            .setSmallIcon(R.drawable.ic_launcher)
            .setTicker(ticker)
            .setContentTitle(contentTitle).setContentText(contentText)
            .setContentIntent(pendingIntent);

        Notification notification = builder.getNotification();

        final int defaults = Notification.DEFAULT_SOUND;
        notification.defaults = defaults;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        manager.notify(notificationId, notification);
        notificationId++;
    }

    public void sendUrlNotification(String url, String ticker,
                                    String contentTitle, String contentText,
                                    byte[] payload, Intent extra) {
        final NotificationManager manager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);

        final Notification.Builder builder = new Notification.Builder(context)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_launcher)
            .setTicker(ticker)
            .setContentTitle(contentTitle)
            .setContentText(contentText);

        Intent msgIntent = new Intent(Intent.ACTION_VIEW);
        msgIntent.setData(Uri.parse(url));
        msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent svcintent = new Intent(context, RemoteService.class);
        svcintent.putExtra("PushNotificationRealIntent", msgIntent);
        svcintent.putExtra("PushNotificationExtraIntent", extra);
        svcintent.putExtra("NotificationPayload", payload);
        // Each URL notification takes its own request code, so FLAG_CANCEL_CURRENT does not
        // cancel the PendingIntent held by an earlier notification.
        builder.setContentIntent(PendingIntent.getService(context, notificationId++,
            svcintent, PendingIntent.FLAG_CANCEL_CURRENT));

        // The tag is the current time in milliseconds, so URL notifications stack side by side
        // under NOTIFY_ID, unless two are posted in the same millisecond, in which case the later
        // replaces the earlier.
        manager.notify(String.valueOf(System.currentTimeMillis()), NOTIFY_ID, builder.build());
    }
}
