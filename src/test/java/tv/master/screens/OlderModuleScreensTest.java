package tv.master.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import tv.master.module.live.LiveGameActivity;
import tv.master.module.live.MGameLiveListFragment;
import tv.master.module.room.LiveRoomActivity;
import tv.master.module.search.SearchAnchorList;
import tv.master.stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class OlderModuleScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Test
    public void eachScreenOfTheOlderModulesOpens() throws Exception {
        Map<String, Bundle> given = new HashMap<>();
        // activity.StartActivity hands the older screens what they read: startLiveGameActivity
        // the game (1, Yoga of the stub data), goSearchAnchorList the keyword,
        // goBroadcastSettingActivity the room and its last game; MGameLiveListFragment.create the
        // game tab.
        Bundle game = new Bundle();
        game.putInt(LiveGameActivity.MASTERTV_LIVE_GAME_ID, 1);
        game.putString(LiveGameActivity.MASTERTV_LIVE_GAME_NAME, "Yoga");
        given.put(LiveGameActivity.class.getName(), game);
        Bundle anchors = new Bundle();
        anchors.putString(SearchAnchorList.SEARCH_ANCHOR_KEYWORK, "yoga");
        given.put(SearchAnchorList.class.getName(), anchors);
        Bundle broadcast = new Bundle();
        broadcast.putLong("roomId", 30001);
        broadcast.putInt("lastGameId", 1);
        given.put("tv.master.module.user.setting.BroadcastSettingActivity", broadcast);
        Bundle tab = new Bundle();
        tab.putInt(MGameLiveListFragment.LIVE_TAB_GAME_ID, 1);
        tab.putString(MGameLiveListFragment.LIVE_TAB_GAME_NAME, "Yoga");
        given.put(MGameLiveListFragment.class.getName(), tab);
        // MasterPlayerFragment hands the landscape chat the text its bottom bar holds
        Bundle chat = new Bundle();
        chat.putString("chat_content", "Good morning");
        given.put("tv.master.module.room.player.dialog.LandScapeChatFragment", chat);

        // The room's tabs cast their activity to the older live room; they open in it below, with
        // its player (module.room and module.room.player hold only those and the room).
        List<String> inTheirActivity = Arrays.asList(
                "tv.master.module.room.tab.chat.TabChatFragment",
                "tv.master.module.room.tab.presenter.TabPresenterFragment");
        assertEquals("", String.join("\n", Screens.failures(given, inTheirActivity, "tv.master.module.home",
                "tv.master.module.live", "tv.master.module.main", "tv.master.module.search", "tv.master.module.user",
                "tv.master.module.room.player.dialog", "tv.master.module.room.tab")));

        // goLiveRoom: the room, its presenter, nick and attendees (room 30001 of presenter 20001)
        Intent room = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(LiveRoomActivity.EXTRA_ROOM_ID, 30001L)
                .putExtra(LiveRoomActivity.EXTRA_PRESENTER_UID, 20001L)
                .putExtra(LiveRoomActivity.EXTRA_NICK_NAME, "Coach Wen")
                .putExtra(LiveRoomActivity.EXTRA_ATTENDEE_COUNT_ID, 23L);
        BlockingQueue<Throwable> stops = new ArrayBlockingQueue<>(4);
        Thread.UncaughtExceptionHandler crashReporter = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> stops.offer(e));
        try {
            LiveRoomActivity live = Robolectric.buildActivity(LiveRoomActivity.class, room).setup().get();
            ShadowLooper.idleMainLooper();
            List<String> shown = new ArrayList<>();
            for (Fragment f : live.getSupportFragmentManager().getFragments()) {
                assertNotNull(f.getClass().getName(), f.getView());
                shown.add(f.getClass().getSimpleName());
            }
            assertEquals("[MasterPlayerFragment, TabChatFragment, TabPresenterFragment]", shown.toString());

            // The player writes the device's info 100 ms after it starts, and the first commit
            // blanks the key of XorCipher that encrypts it: the write stops on the null text, on
            // the player's work thread, as on a device (hidden strings stay blank).
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Throwable stop = stops.poll(20, TimeUnit.SECONDS);
            assertNotNull(stop);
            assertEquals("tv.master.utils.device.DeviceInformation.writeDeviceInfoToFile",
                    stop.getStackTrace()[0].getClassName() + "." + stop.getStackTrace()[0].getMethodName());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashReporter);
        }
    }
}
