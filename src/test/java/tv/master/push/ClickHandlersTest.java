/*
 * Checks click routes under Robolectric. Two taps on the about screen must each open the web
 * activity with a given url extra. Three links are passed straight to UriRouter.handleUri: its
 * boolean says whether the router took the link, and the intent it started is read back from the
 * shadowed application.
 */
package tv.master.push;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.master.main.discover.DiscoveryDetailActivity;
import tv.master.start.Start;
import tv.master.utils.UriRouter;
import tv.master.webview.MasterWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Handlers that a layout names with android:onClick, tapped as a user taps their views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ClickHandlersTest {

    @Test
    public void theAboutPageOpensTheTermsAndThePrivacyPolicy() throws Exception {
        // Start.run returns the screen reached after the tap, so its activity is the one the tap
        // opened, not the about screen.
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
        // Here the id is a number, so the word given as the type is enough for the router to
        // refuse the link.
        assertFalse(UriRouter.handleUri(RuntimeEnvironment.getApplication(), "://discoveryid=3&type=video"));
    }

    @Test
    public void aDiscoveryLinkOpensTheDiscoveryPageAtItsUrlPastAParameterWithoutValue() {
        Application app = RuntimeEnvironment.getApplication();
        // The bare title parameter, which has no equals sign, must not stop the parse; the url
        // value arrives percent-decoded, with %3A becoming a colon and %2F a slash.
        assertTrue(UriRouter.handleUri(app, "://discoveryid=3&title&type=1&url=https%3A%2F%2Fm.liveclass.example%2Fd%2F3"));
        // getNextStartedActivity returns the intent that handleUri started on the application.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DiscoveryDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://m.liveclass.example/d/3", opened.getStringExtra("url"));
    }
}
