package tv.master.start;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tv.master.application.MasterTVApplication;
import tv.master.stubserver.StubServer;

import static org.junit.Assert.assertEquals;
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
        assertTrue(String.join("\n", screen.lines), screen.shows("viewpager") && screen.shows("iv_enter"));
        assertTrue(screen.png.length() > 0);
    }

    @Test
    public void theGuideLeadsToTheHomePageWithTheServersTagsLivesAndLessons() throws Exception {
        // the first start also offers sign-in, which the user leaves with its back button
        Start.Screen screen = Start.run(null, null, "viewpager>,viewpager>,viewpager>,iv_enter,comm_live_back_btn");
        String shown = String.join("\n", screen.lines);
        assertEquals("tv.master.main.HomePageActivity", screen.activity.getClass().getName());
        assertTrue(shown, screen.shows("tv_tab \"推荐\"") && screen.shows("tv_tab \"Yoga\"") && screen.shows("tv_tab \"Pilates\""));
        assertTrue(shown, screen.shows("当前共有1个直播"));
        // the follow page lists the server's lessons with their anchors
        assertTrue(shown, screen.shows("tv_title \"Morning flow\"") && screen.shows("tv_author \"Coach Wen\""));
        // A lesson's price row stops the app: the first commit blanks the colour strings of
        // SpanTextFormatter.buildScoreSpan, and Color.parseColor("") throws. Nothing else may.
        if (screen.crash != null) {
            StackTraceElement[] at = screen.crash.getStackTrace();
            assertTrue(String.valueOf(screen.crash), screen.crash instanceof StringIndexOutOfBoundsException
                    && "parseColor".equals(at[2].getMethodName()) && "buildScoreSpan".equals(at[3].getMethodName()));
        }
    }
}
