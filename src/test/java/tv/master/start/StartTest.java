package tv.master.start;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import tv.master.R;
import tv.master.application.MasterTVApplication;
import tv.master.main.home.frontpage.follow.FollowListFragment;
import tv.master.screens.Screens;
import tv.master.stubserver.StubServer;
import tv.master.user.PresenterManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Test
    public void theAppStartsOnItsGuide() throws Exception {
        Start.Screen screen = Start.run(null, null, null);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MasterTVApplication);
        assertEquals("tv.master.activity.GuideActivity", screen.activity.getClass().getName());
        assertTrue(String.join("\n", screen.lines), screen.shows("viewpager") && screen.shows("layout_indicator") && !screen.shows("iv_enter"));
        assertTrue(screen.png.length() > 0);
    }

    @Test
    public void theGuideLeadsToTheHomePageWithTheServersTagsAndLives() throws Exception {
        // the first start also offers sign-in, which the user leaves with its back button
        Start.Screen screen = Start.run(null, null, "viewpager>,viewpager>,viewpager>,iv_enter,comm_live_back_btn");
        String shown = String.join("\n", screen.lines);
        assertEquals("tv.master.main.HomePageActivity", screen.activity.getClass().getName());
        assertTrue(shown, screen.shows("tv_tab \"推荐\"") && screen.shows("tv_tab \"Yoga\"") && screen.shows("tv_tab \"Pilates\""));
        // the difficulty group's tags are no category of their own
        assertFalse(shown, screen.shows("tv_tab \"Beginner\""));
        assertTrue(shown, screen.shows("当前共有1个直播"));
        // A lesson's price row stops the app: the first commit blanks the colour strings of
        // SpanTextFormatter.buildScoreSpan, and Color.parseColor("") throws. Nothing else may.
        if (screen.crash != null) {
            StackTraceElement[] at = screen.crash.getStackTrace();
            assertTrue(String.valueOf(screen.crash), screen.crash instanceof StringIndexOutOfBoundsException
                    && "parseColor".equals(at[2].getMethodName()) && "buildScoreSpan".equals(at[3].getMethodName()));
        }
    }

    @Test
    public void theFollowPageOfAGuestListsTheServersLessonsWithTheirAnchors() throws Exception {
        // Shown apart from the home page, where the recommend page beside it binds a price row (see
        // above) and may stop the app before this page's answer arrives.
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        assertNull(Screens.show(host, new FollowListFragment()));
        Start.settle(host);
        List<String> lines = new ArrayList<>();
        Start.describe(host.getWindow().getDecorView(), "", lines);
        String shown = String.join("\n", lines);
        assertTrue(shown, shown.contains("tv_title \"Morning flow\"") && shown.contains("tv_author \"Coach Wen\""));
    }

    private static void signInAsTheAnchor() throws Exception {
        Start.signIn("13800000003", "112233");
        PresenterManager.getInstance().requestPresenterInfo(); // as the Mine page does
    }

    @Test
    public void theAnchorEndsALessonFromTheEndDialogAndTheSettingScreenTakesTheResult() throws Exception {
        signInAsTheAnchor();
        // 结束 is in the end dialog; the push setting screen hands its "lesson ended" result back,
        // and the live setting screen then closes to the anchor's lesson list
        Start.Screen screen = Start.run("tv.master.presenter.LivingSettingActivity", null, "broadcast_setting,end_lesson,结束");
        assertEquals(String.join("\n", screen.lines), "tv.master.course.AnchorLessonListActivity", screen.activity.getClass().getName());
        // its rows stop on the blanked price colour (README), if the answer comes first
        if (screen.crash != null) {
            assertEquals("buildScoreSpan", screen.crash.getStackTrace()[3].getMethodName());
        }
    }

    @Test
    public void aBlankTitleIsTypedAsGivenAndTheCameraAndMicrophoneAreAskedFor() throws Exception {
        signInAsTheAnchor();
        Start.Screen blank = Start.run("tv.master.presenter.LivingSettingActivity", "EXTRA_LESSON_ID=103:int", "living_title=   ,start_living_btn");
        assertEquals("   ", ((TextView) blank.activity.findViewById(R.id.living_title)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.lsa_error_need_title), ShadowToast.getTextOfLatestToast());
        // with its title the broadcast asks for the camera, the microphone and the storage, is allowed, and opens
        Start.Screen screen = Start.run("tv.master.presenter.LivingSettingActivity", "EXTRA_LESSON_ID=103:int", "start_living_btn");
        assertNull(screen.crash);
        assertEquals(PackageManager.PERMISSION_GRANTED, RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.CAMERA));
        assertEquals("tv.master.presenter.LivingPortActivity", screen.activity.getClass().getName());
    }
}
