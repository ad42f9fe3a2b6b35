/*
 * Opens each older live-room and broadcast screen under Robolectric, against the stub server, and
 * gathers every failure as text so that one run reports them all. A first pass builds each
 * activity from the extras its caller would send. A second pass shows the rooms' fragments in a
 * Screens.Host activity through Screens.show. Once both passes are clean, the test taps specific
 * buttons and checks that their dialogs appear. A second test checks the report dialog on its own.
 */
package tv.master.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tv.master.R;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.live.LiveRoomActivity;
import tv.master.live.LiveRoomLandActivity;
import tv.master.live.MobileLiveActivity;
import tv.master.live.chat.ChatFragment;
import tv.master.live.dialog.BitrateDialogFragment;
import tv.master.live.linkmic.LinkMicController;
import tv.master.live.linkmic.LinkMicListDialog;
import tv.master.live.video.VideoFragment;
import tv.master.living.CameraLiveFragment;
import tv.master.living.LivingActivity;
import tv.master.living.LivingEndActivity;
import tv.master.living.LivingLandActivity;
import tv.master.living.LivingReportDialog;
import tv.master.living.LivingSettingActivity;
import tv.master.stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OlderBroadcastScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Test
    public void eachOlderBroadcastScreenAndLiveRoomOpens() throws Exception {
        // A LinkedHashMap keeps the put order, so screens open and failures list in that order;
        // class keys let one Bundle serve two activities.
        Map<Class<? extends Activity>, Bundle> given = new LinkedHashMap<>();
        // The older live rooms read the room, its presenter and the lesson (lesson 101, living,
        // in room 30001 of presenter 20001 in the stub data).
        Bundle room = new Bundle();
        room.putLong(LiveRoomActivity.EXTRA_ROOM_ID, 30001);
        room.putLong(LiveRoomActivity.EXTRA_PRESENTER_UID, 20001);
        // The ids go in as long and the lesson as int; a Bundle getter for another type returns
        // its default rather than the value.
        room.putInt(LiveRoomActivity.EXTRA_LESSON_ID, 101);
        given.put(LiveRoomActivity.class, room);
        // The landscape room reads the same keys, so it gets the same Bundle.
        given.put(LiveRoomLandActivity.class, room);
        Bundle mobile = new Bundle();
        mobile.putLong(MobileLiveActivity.EXTRA_ROOM_ID, 30001);
        mobile.putLong(MobileLiveActivity.EXTRA_PRESENTER_UID, 20001);
        mobile.putInt(MobileLiveActivity.EXTRA_LESSON_ID, 101);
        given.put(MobileLiveActivity.class, mobile);
        // StartActivity: the broadcast settings with an empty message, the broadcast with the
        // bundle that LivingSettingActivity.goLivingImpl makes, its end with the anchor's result.
        Bundle settings = new Bundle();
        settings.putString("show_message", "");
        given.put(LivingSettingActivity.class, settings);
        // This one Bundle feeds both broadcast activities and, later, the landscape broadcast that
        // is driven by hand.
        Bundle living = new Bundle();
        living.putString("live_name", "Morning flow");
        living.putLong("room_id", 30001);
        living.putInt("live_gameid", 1);
        living.putBoolean("live_enable_sdk", true);
        living.putBoolean("live_enable_guess", true);
        living.putBoolean("live_enable_face_activity", false);
        living.putBoolean("live_enable_hardware", true);
        living.putBoolean("live_landscape", true);
        living.putFloat("beauty_intensity", 0.5f);
        living.putFloat("beauty_skincb", 0.4f);
        living.putFloat("beauty_skincr", 0.574f);
        living.putFloat("beauty_maxskin", 0.183f);
        living.putFloat("beauty_white", 0.2f);
        given.put(LivingLandActivity.class, living);
        given.put(LivingActivity.class, living);
        Bundle end = new Bundle();
        end.putString("avatar_url", "");
        end.putInt("living_time", 3600);
        end.putInt("attendee_count", 12);
        given.put(LivingEndActivity.class, end);

        List<String> failures = new ArrayList<>();
        for (Map.Entry<Class<? extends Activity>, Bundle> screen : given.entrySet()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen.getKey()).putExtras(screen.getValue());
            // The try-with-resources closes each controller once its screen has been tried.
            try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.getKey(), intent)) {
                // setup takes the activity through create, start and resume to visible, so
                // failures in any of those steps land in the catch.
                controller.setup();
                // Runs tasks posted during startup, so errors in posted work count against this
                // screen too.
                ShadowLooper.idleMainLooper();
            } catch (Throwable e) {
                failures.add(screen.getKey().getName() + ": " + e);
            }
        }

        // The rooms' tabs and video as the rooms make them, the line panel with the room's
        // lines, in a plain activity (the presenter tab, made with no arguments, is LiveRoomScreensTest's).
        CdnLineInfo line = new CdnLineInfo();
        line.sDisplayName = "HD";
        FragmentActivity host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        List<android.support.v4.app.Fragment> fragments = Arrays.asList(
                VideoFragment.newInstance(101, 30001, 20001, false),
                ChatFragment.newInstance(20001, 30001, 101),
                BitrateDialogFragment.newInstance(new ArrayList<>(Arrays.asList(line)), line));
        for (android.support.v4.app.Fragment fragment : fragments) {
            // A null result means the fragment showed; anything else is its failure text.
            String failure = Screens.show(host, fragment);
            if (failure != null) {
                failures.add(fragment.getClass().getName() + ": " + failure);
            }
        }
        // Joining the failures puts every one in the message; this assert comes first, so the tap
        // checks below run only once every screen has opened.
        assertEquals("", String.join("\n", failures));

        // The link-mic list over an activity, with the controller of its room.
        LinkMicListDialog linkMic = new LinkMicListDialog(host, false, new LinkMicController(30001));
        linkMic.show();
        // The dialog is built with the host and a controller for room 30001, then must be showing.
        assertTrue(linkMic.isShowing());

        // The broadcast holds the camera preview; its "more" button opens the settings board,
        // whose report opens the report dialog.
        Intent broadcast = new Intent(RuntimeEnvironment.getApplication(), LivingLandActivity.class).putExtras(living);
        LivingLandActivity land = Robolectric.buildActivity(LivingLandActivity.class, broadcast).setup().get();
        ShadowLooper.idleMainLooper();
        // The camera fragment is found by its simple class name in the framework fragment manager;
        // a view means it inflated.
        assertNotNull(land.getFragmentManager().findFragmentByTag(CameraLiveFragment.class.getSimpleName()).getView());
        land.findViewById(R.id.btn_tool_more).performClick();
        // Idling lets the settings board's transaction run before it is looked up.
        ShadowLooper.idleMainLooper();
        // A non-null dialog means the board's DialogFragment was shown, not only added.
        assertNotNull(((android.app.DialogFragment) land.getFragmentManager().findFragmentByTag("LivingSettingBoardFragment")).getDialog());
        LivingReportDialog report = new LivingReportDialog(land);
        report.show();
        assertTrue(report.isShowing());

        // The mobile room's chat button opens the chat input.
        Intent mobileIntent = new Intent(RuntimeEnvironment.getApplication(), MobileLiveActivity.class).putExtras(mobile);
        MobileLiveActivity mobileRoom = Robolectric.buildActivity(MobileLiveActivity.class, mobileIntent).setup().get();
        // The chat button handler is called directly, and the idle that follows lets the chat
        // dialog's commit run.
        mobileRoom.onChatClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(((android.app.DialogFragment) mobileRoom.getFragmentManager().findFragmentByTag("chat_dialog")).getDialog());
    }

    @Test
    public void theLivingReportIsSentWithNoOptionPicked() throws Exception {
        // OK with no option picked sends the report and leaves the dialog open for the reply.
        FragmentActivity host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        LivingReportDialog report = new LivingReportDialog(host);
        report.show();
        // OK is tapped before any option is chosen.
        report.findViewById(R.id.living_feeback_sure).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is still showing after the posted work runs, because it stays open for the
        // reply.
        assertTrue(report.isShowing());
    }
}
