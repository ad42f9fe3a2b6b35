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
    public void theGuideLeadsToTheHomePageWithTheServersTagsAndLives() throws Exception {
        // the first start also offers sign-in, which the user leaves with its back button
        Start.Screen screen = Start.run(null, null, "viewpager>,viewpager>,viewpager>,iv_enter,comm_live_back_btn");
        String shown = String.join("\n", screen.lines);
        assertEquals("tv.master.main.HomePageActivity", screen.activity.getClass().getName());
        assertTrue(shown, screen.shows("tv_tab \"推荐\"") && screen.shows("tv_tab \"Yoga\"") && screen.shows("tv_tab \"Pilates\""));
        assertTrue(shown, screen.shows("当前共有1个直播"));
    }
}
