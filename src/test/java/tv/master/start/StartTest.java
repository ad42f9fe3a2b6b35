package tv.master.start;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import tv.master.application.MasterTVApplication;
import tv.master.stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
}
