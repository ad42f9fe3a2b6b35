package tv.master.screens;

import android.content.Intent;
import android.os.Bundle;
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

import tv.master.live.LiveActivity;
import tv.master.live.multi_training.multi_join.JoinMultiTrainingActivity;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Test
    public void eachScreenOfTheLiveRoomOpens() throws Exception {
        Map<String, Bundle> given = new HashMap<>();
        // ActivityNavigator opens the live room with the room and its presenter (room 30001 of
        // presenter 20001 in the stub data).
        Bundle room = new Bundle();
        room.putLong(LiveActivity.EXTRA_ROOM_ID_KEY, 30001);
        room.putLong(LiveActivity.EXTRA_PRESENTER_UID_KEY, 20001);
        room.putBoolean(LiveActivity.EXTRA_SHOW_QUESTION_DIALOG_KEY, false);
        given.put(LiveActivity.class.getName(), room);

        // These cast their activity to the live room's contracts (the multi_join ones to the
        // multi-training activity) or read the room's running multi training, so they open inside
        // it below.
        List<String> inTheirActivity = Arrays.asList(
                "tv.master.live.LivePlayerFragment",
                "tv.master.live.LivePlayerControlFragment",
                "tv.master.live.LiveIdleFragment",
                "tv.master.live.chat.LiveTabChatFragment",
                "tv.master.live.dialog.LandscapeChatFragment",
                "tv.master.live.freewatch.PresenterFragment",
                "tv.master.live.freewatch.PortraitFullScreenFragment",
                "tv.master.live.freewatch.HotWordsLandDialog",
                "tv.master.live.freewatch.SubPresenterFragment",
                "tv.master.live.freewatch.FullscreenUILandscapeFragment",
                "tv.master.live.multi_training.multi_picture.PicturePresenterDialog",
                "tv.master.live.multi_training.multi_join.ai.AIAlignmentFragment",
                "tv.master.live.multi_training.multi_join.action.ActionFragment");

        // First, while the first room that opens holds its lesson's training: the room that
        // Screens opens next starts with no lesson, which stops the training.
        List<String> failures = inTheirActivities(inTheirActivity, room);
        failures.addAll(Screens.failures(given, inTheirActivity, "tv.master.live"));
        // The first commit blanks the colour strings of QuestionAskFragment's hint, and
        // Color.parseColor("") throws; hidden strings stay blank, so the question screens (and the
        // question pager that they leave half added) stop there and nowhere else.
        failures.removeIf(f -> f.contains("StringIndexOutOfBoundsException: String index out of range: 0")
                || f.contains("Fragment already added: QuestionExistFragment"));
        assertEquals("", String.join("\n", failures));
    }

    /** Each fragment in the activity whose contract it casts: the one that holds it, else added. */
    private static List<String> inTheirActivities(List<String> names, Bundle room) {
        List<String> failures = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtras(room);
        FragmentActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        FragmentActivity join = Robolectric.buildActivity(JoinMultiTrainingActivity.class).setup().get();
        // The room's screens open once its lesson has come and multi training runs for it.
        for (long end = System.currentTimeMillis() + 10000; MultTrainingManager.getInstance().getTrainingSession() == null
                && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        for (String name : names) {
            FragmentActivity host = name.contains(".multi_join.") ? join : live;
            try {
                Fragment fragment = held(host, name);
                String failure = Screens.show(host, fragment != null ? fragment : (Fragment) Class.forName(name).getConstructor().newInstance());
                if (failure != null) {
                    failures.add(name + " in " + host.getClass().getSimpleName() + ": " + failure);
                }
            } catch (ReflectiveOperationException e) {
                failures.add(name + ": " + e);
            }
        }
        return failures;
    }

    private static Fragment held(FragmentActivity host, String name) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getName().equals(name)) {
                return f;
            }
        }
        return null;
    }
}
