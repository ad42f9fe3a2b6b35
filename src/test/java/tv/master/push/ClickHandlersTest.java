package tv.master.push;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.master.start.Start;
import tv.master.utils.UriRouter;
import tv.master.webview.MasterWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Handlers that a layout names with android:onClick, tapped as a user taps their views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ClickHandlersTest {

    @Test
    public void theAboutPageOpensTheTermsAndThePrivacyPolicy() throws Exception {
        Start.Screen terms = Start.run("tv.master.main.mine.AboutActivity", null, "license");
        assertNull(terms.crash);
        assertEquals(MasterWebActivity.class, terms.activity.getClass());
        assertEquals("https://m.liveclass.example/terms", terms.activity.getIntent().getStringExtra("url"));

        Start.Screen privacy = Start.run("tv.master.main.mine.AboutActivity", null, "privacy_policy");
        assertNull(privacy.crash);
        assertEquals(MasterWebActivity.class, privacy.activity.getClass());
        assertEquals("https://m.liveclass.example/privacy", privacy.activity.getIntent().getStringExtra("url"));
    }

    @Test
    public void aWebPagesLinkWhoseIdOrTypeIsNoNumberIsLeftToThePage() {
        // the router takes links whose scheme is empty
        assertFalse(UriRouter.handleUri(RuntimeEnvironment.getApplication(), "://lessonid=yoga"));
        assertFalse(UriRouter.handleUri(RuntimeEnvironment.getApplication(), "://discoveryid=3&type=video"));
    }
}
