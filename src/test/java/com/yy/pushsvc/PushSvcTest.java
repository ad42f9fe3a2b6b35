/*
 * Robolectric tests of the push service's parts: marshalling of control and broadcast packets, the
 * message database and its upgrades from older schema versions, the notification a simple push
 * shows, and how the timer worker treats a relogin task while offline. The upgrade tests use
 * upgradedFrom, which writes a bare push_msg table at an old version number before PushDBHelper
 * opens the file, so the helper's upgrade path runs against an existing row.
 */
package com.yy.pushsvc;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import com.yy.pushsvc.message.BroadcastList;
import com.yy.pushsvc.message.MarshallableFactory;
import com.yy.pushsvc.message.PushCtlInfo;
import com.yy.pushsvc.message.PushMessage;
import com.yy.pushsvc.timer.PushReloginTimerTask;
import com.yy.pushsvc.timer.PushTimerTask;
import com.yy.pushsvc.timer.PushTimerWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushSvcTest {

    @Test
    public void packetsMarshallAndReadBack() {
        PushCtlInfo ctl = new PushCtlInfo();
        ctl.version = 7;
        ctl.params = new TreeMap<String, String>();
        ctl.params.put(PushCtlInfo.stopProc, "1");
        ctl.params.put(PushCtlInfo.autoUploadLog, "true");
        ctl.enabled = true;
        // Factory id 24 builds an empty PushCtlInfo that reads the bytes marshall produced;
        // version, params and enabled must all survive the round trip.
        PushCtlInfo back = (PushCtlInfo) MarshallableFactory.create(24);
        back.unmarshall(ctl.marshall());
        assertEquals(7, back.version);
        assertEquals(ctl.params, back.params);
        assertTrue(back.enabled);

        // a broadcast list as the tunnel delivers it: count, then each message, then the max id
        Marshallable wire = new Marshallable();
        wire.marshallInit();
        // The count comes first; of the fields that follow, the asserts read 3 as msgType, 42 as
        // msgId, the bytes as the body and 99 as maxBroadId.
        wire.pushInt(1);
        wire.pushInt(3);
        wire.pushInt64(11L);
        wire.pushInt64(42L);
        wire.pushInt(0);
        wire.pushBytes("hello".getBytes());
        wire.pushInt64(99L);
        // Factory id 14 builds the BroadcastList that parses these bytes.
        BroadcastList list = (BroadcastList) MarshallableFactory.create(14);
        list.unmarshall(wire.marshall());
        assertEquals(1, list.messages.size());
        PushMessage msg = list.messages.get(0);
        assertEquals(3, msg.msgType);
        assertEquals(42L, msg.msgId);
        assertArrayEquals("hello".getBytes(), msg.body);
        assertEquals(99L, list.maxBroadId);
    }

    @Test
    public void dbStoresMessageAndItsState() {
        Context context = RuntimeEnvironment.getApplication();
        PushDBHelper db = new PushDBHelper(context);
        PushMessage msg = new PushMessage();
        msg.msgId = 5L;
        msg.body = "body".getBytes();
        // isNewMsg turns false once the message is recorded, so a repeated id can be told apart.
        assertTrue(db.isNewMsg(5L));
        assertTrue(db.recordMsg(msg));
        assertFalse(db.isNewMsg(5L));

        // The message ends at state 5 after adding 4, and clearing 1 leaves 4, consistent with the
        // state being bit flags that these calls set and clear.
        db.addMsgState(5L, 4L);
        assertEquals(Long.valueOf(5L), db.getUnreportedMsgs().get(5L));
        db.clearMsgState(5L, 1L);
        assertEquals(Long.valueOf(4L), db.getUnreportedMsgs().get(5L));
        // clearMsgStats empties the whole unreported map.
        db.clearMsgStats();
        assertTrue(db.getUnreportedMsgs().isEmpty());

        db.setStrVal("k", "v1");
        // A second set of the same key replaces the value.
        db.setStrVal("k", "v2");
        assertEquals("v2", db.getStrVal("k"));
        db.close();
    }

    @Test
    public void dbUpgradeKeepsStoredMessages() {
        PushDBHelper db = upgradedFrom(7);
        // the 7 to 8 step adds str_2_str_table; a failed step would rebuild and lose the message
        assertFalse(db.isNewMsg(8L));
        // The key-value table must exist after the upgrade.
        db.setStrVal("k", "v");
        assertEquals("v", db.getStrVal("k"));
        Map<Long, Long> unreported = db.getUnreportedMsgs();
        assertEquals(Long.valueOf(1L), unreported.get(8L));
        db.close();
    }

    @Test
    public void dbUpgradeFromVersion6KeepsStoredMessages() {
        PushDBHelper db = upgradedFrom(6);
        // the 6 to 7 step adds the time tables; a failed step would rebuild and lose the message
        assertFalse(db.isNewMsg(8L));
        db.close();
    }

    @Test
    public void aSimplePushsChineseTitleAndTextShowAsSent() {
        PushService service = Robolectric.buildService(PushService.class).get();
        // The title and text go in as UTF-8 bytes, and the asserts check that they come back
        // unchanged as ticker and content text.
        new Push2AppMsgSender(service).showNotification("课程提醒".getBytes(StandardCharsets.UTF_8), "瑜伽课开始了".getBytes(StandardCharsets.UTF_8));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("课程提醒", String.valueOf(shown.tickerText));
        assertEquals("瑜伽课开始了", String.valueOf(shadowOf(shown).getContentText()));
    }

    @Test
    public void anOfflineReloginTaskLetsTheTasksAfterItRunInTheSameTick() throws Exception {
        PushService service = Robolectric.buildService(PushService.class).create().get();
        ConnectivityManager connectivity = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the service.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PushTimerWorker worker = service.getTimerWorker();
        // Removing any relogin task the service queued itself leaves only the one added below.
        worker.removeTasksOfKind(PushReloginTimerTask.class.getName());
        final int[] runs = new int[2];
        worker.addTask(new PushTimerTask(0L, true) {
            @Override
            public void run2(PushService pushSvc) {
                runs[0]++;
            }
        });
        // The relogin task sits between the two counting tasks in insertion order.
        worker.addTask(new PushReloginTimerTask(0L, false));
        worker.addTask(new PushTimerTask(0L, true) {
            @Override
            public void run2(PushService pushSvc) {
                runs[1]++;
            }
        });
        // Polls for up to about 3 seconds (30 rounds of 100 ms), draining the main looper each
        // time, until the first task has run twice.
        for (int i = 0; i < 30 && runs[0] < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // every tick ran the task after the relogin too, however many ticks came
        assertTrue(runs[0] >= 2);
        // Equal counts show that the task queued after the relogin ran in every tick that the
        // first one did.
        assertEquals(runs[0], runs[1]);
        // Stopping the worker keeps its timer from running on after the test.
        worker.stop();
    }

    /** Leaves a database of the given older version holding message 8, and opens it as the helper. */
    private static PushDBHelper upgradedFrom(int version) {
        Context context = RuntimeEnvironment.getApplication();
        // The old database is written at the path the helper opens under this name, so creating
        // the helper upgrades it rather than starting a new file.
        File path = context.getDatabasePath("com.yy.pushsvc.db");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // Only push_msg is created, with one row for message 8 in state 1; the helper's upgrade
        // must add the rest.
        old.execSQL("create table push_msg(id integer primary key autoincrement, msg_id long, msg_body varchar(4096), state long);");
        old.execSQL("insert into push_msg(msg_id, msg_body, state) values (8, 'x', 1);");
        // The stored schema version decides which upgrade steps run when the helper opens the
        // file.
        old.setVersion(version);
        old.close();

        return new PushDBHelper(context);
    }
}
