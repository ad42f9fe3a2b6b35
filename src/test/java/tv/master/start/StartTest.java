package tv.master.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startShowsTheAppAndDrawsIt() throws Exception {
        Start.Screen screen = Start.run(null, null, null);
        assertTrue(String.join("\n", screen.lines), screen.shows("MasterTV"));
        assertTrue(screen.png.length() > 0);
    }
}
