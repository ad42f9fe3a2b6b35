package tv.master.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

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

import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.presenter.LivingLandActivity;
import tv.master.presenter.LivingPortActivity;
import tv.master.stubserver.StubServer;
import tv.master.video.portrait.VideoPortraitActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BroadcastAndVideoScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Test
    public void eachScreenOfBroadcastAndVideoOpens() throws Exception {
        Map<String, Bundle> given = new HashMap<>();
        // LivingSettingActivity.startLiveRoom hands either broadcast screen the lesson whole (101 of the server's data)
        LessonInfo lesson = new LessonInfo();
        lesson.setILessonId(101);
        lesson.setSLessonName("Morning flow");
        lesson.setLRoomId(30001);
        lesson.setIGameId(1);
        lesson.setIScreenType(1);
        lesson.setTagIds(new ArrayList<>(Arrays.asList(1)));
        Bundle live = new Bundle();
        live.putInt("lesson_id", 101);
        live.putString("live_name", "Morning flow");
        live.putInt("live_gameid", 1);
        live.putLong("room_id", 30001);
        live.putSerializable("lesson", lesson);
        given.put(LivingLandActivity.class.getName(), live);
        given.put(LivingPortActivity.class.getName(), live);
        // and the older LivingSettingActivity hands its broadcast screen the name, room and game
        given.put("tv.master.living.LivingLandActivity", live);
        // ActivityNavigator.openLocalLesson: the downloaded file's path
        Bundle local = new Bundle();
        local.putString("title", "Breath basics");
        local.putLong("lesson_id", 102L);
        local.putString("EXTRA_LOCAL_PATH", "/sdcard/master/download/102.mp4");
        given.put("tv.master.video.landscape.LocalVideoLandscapeActivity", local);
        given.put("tv.master.video.portrait.LocalVideoPortraitActivity", local);

        List<String> inTheirActivity = Arrays.asList(
                // needs its LivingActivity's lesson; opened below
                "tv.master.presenter.beauty.LivingShareFragment",
                // lists the devices of its DevicesActivity (a VideoActivity or LiveActivity); opened below
                "tv.master.video.ui.DevicesDialogFragment");
        // tv.master.module (the older screens, the settings and language screens) is OlderModuleScreensTest's
        assertEquals("", String.join("\n", Screens.failures(given, inTheirActivity,
                "tv.master.living", "tv.master.presenter", "tv.master.glbarrage", "tv.master.gles",
                "tv.master.painter", "tv.master.video", "tv.master.websocket", "tv.master.biz")));

        // openLivingScreen gives the id only: the share panel shows once the lesson is loaded
        // (up to 20 s on a loaded machine)
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), LivingPortActivity.class).putExtra("lesson_id", 107);
        FragmentActivity living = Robolectric.buildActivity(LivingPortActivity.class, byId).setup().get();
        Fragment share = null;
        for (int i = 0; i < 400 && share == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            share = living.getSupportFragmentManager().findFragmentByTag("LivingShareFragment");
        }
        assertNotNull(share);
        assertNotNull(share.getView());

        // the player's cast button shows the device list
        Intent vod = new Intent(RuntimeEnvironment.getApplication(), VideoPortraitActivity.class)
                .putExtra("title", "Breath basics").putExtra("lesson_id", 102L).putExtra("room_id", 30001L);
        VideoPortraitActivity player = Robolectric.buildActivity(VideoPortraitActivity.class, vod).setup().get();
        player.onPreviousClicked();
        ShadowLooper.idleMainLooper();
        DialogFragment devices = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("device_list_dialog");
        assertTrue(devices.getDialog().isShowing());
    }
}
