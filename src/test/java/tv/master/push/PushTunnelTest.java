/*
 * Runs the push path end to end under Robolectric. Launching the app starts its push service,
 * whose tunnel connects to the class's server. The device is then bound to user 10001, and the
 * server pushes lesson-begin notices that must come out as the app's notifications. The main
 * looper is idled again and again, with real sleeps while waiting for delivery, because the tunnel
 * works on other threads and hands its results to the main thread.
 */
package tv.master.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.state.ConnectedState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import tv.master.push.offlinepush.NotifyBase;
import tv.master.push.offlinepush.NotifyReceiver;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PushTunnelTest {
    /**
     * Kept from startForApp so the test can push through the same server the app is connected to.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @Test
    public void aLessonNoticePushedForTheDevicesUserBecomesTheAppsNotification() throws Exception {
        // the app starts its push service, whose tunnel logs in and connects
        Start.run(null, null, null);
        // Runs up to 50 rounds of 100 ms of looper time, about five seconds, until the service is
        // ready and its state is ConnectedState.
        for (int i = 0; i < 50 && !(PushMgr.getInstance().isServiceReady() && PushService.getInstance().getState() instanceof ConnectedState); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(PushService.getInstance().getState() instanceof ConnectedState);
        // the app binds the signed-in user to the device (OfflinePushModule, on login)
        assertTrue(PushMgr.getInstance().appBind("10001", "ticket".getBytes()));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // a notice for another user stays on the server; the user's three arrive together, one after another
        assertTrue(server.push().pushLessonBegin(10002, 102));
        assertTrue(server.push().pushLessonBegin(10001, 101));
        assertTrue(server.push().pushLessonBegin(10001, 104));
        assertTrue(server.push().pushLessonBegin(10001, 106));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Stops once three notifications exist or after 50 rounds; each round idles 100 ms of
        // looper time and sleeps 100 ms, so the tunnel's threads can deliver.
        for (int i = 0; i < 50 && shadowOf(manager).getAllNotifications().size() < 3; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // One more second of idling lets any notice beyond the three, such as the one for user
        // 10002, show up before the count is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The TreeMap sorts texts alphabetically, so the expected key list holds no matter which
        // order the notices arrived in.
        Map<String, Notification> byText = new TreeMap<>();
        for (Notification n : shown) {
            byText.put(String.valueOf(shadowOf(n).getContentText()), n);
        }
        assertEquals(String.valueOf(byText.keySet()), 3, shown.size());
        assertEquals("[Coach Gao: Plank ladder, Coach Shen: Pilates posture, Coach Wen: Morning flow]", String.valueOf(byText.keySet()));
        Intent opens = shadowOf(byText.get("Coach Wen: Morning flow").contentIntent).getSavedIntent();
        assertEquals(NotifyReceiver.class.getName(), opens.getComponent().getClassName());
        assertEquals(Notifier.ID_LESSON_BEGIN, opens.getIntExtra(NotifyReceiver.KEY_NOTIFY_ID, 0));
        // The lesson id in the saved data must be 101, the lesson pushed to user 10001 whose text
        // is checked just above.
        assertEquals(101, ((NotifyBase.BeginLessonNotify) opens.getSerializableExtra(NotifyReceiver.KEY_NOTIFY_DATA)).lessonid);
    }
}
