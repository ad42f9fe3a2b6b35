/*
 * Passes push payloads straight to PushMessageParser and checks the outcome under Robolectric. A
 * complete message, once handled, must leave exactly one notification whose text and tap intent
 * carry its data. Incomplete or unknown payloads must parse to null.
 */
package tv.master.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.master.push.offlinepush.NotifyReceiver;
import tv.master.push.offlinepush.PushMessageParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void aRefundPushBecomesANotificationThatOpensTheReceiver() {
        PushMessageParser.PushMessage msg = PushMessageParser.parse("{\"msgtype\":3,\"pid\":\"7\",\"lCourseId\":\"42\","
                + "\"type\":\"1\",\"coursename\":\"Yoga\",\"presenternick\":\"Li\",\"itemtype\":\"0\",\"iItemCount\":\"1\"}");
        msg.handle();
        // Handling may post work to the main looper; idling runs that work, so the notification
        // exists before the manager is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(String.valueOf(shadowOf(shown).getContentText()).contains("Yoga"));
        // The saved intent behind the pending intent shows where a tap goes: to NotifyReceiver,
        // tagged with the refund id.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotifyReceiver.class.getName(), opens.getComponent().getClassName());
        assertEquals(Notifier.ID_LESSON_REFUND, opens.getIntExtra(NotifyReceiver.KEY_NOTIFY_ID, 0));
    }

    @Test
    public void aPushWithoutItsFieldsIsDropped() {
        assertNull(PushMessageParser.parse("{\"msgtype\":3,\"pid\":\"7\"}"));
        // The first payload lacks the course fields; the second has a msgtype the parser does not
        // map.
        assertNull(PushMessageParser.parse("{\"msgtype\":99}"));
    }
}
