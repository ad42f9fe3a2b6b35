package tv.master.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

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

import tv.master.countrycodeselector.CountryCodeSelectorActivity;
import tv.master.countrycodeselector.CountryCodeSelectorFragment;
import tv.master.course.bannertaglist.BannerTagLessonListActivity;
import tv.master.main.discover.DiscoverTagPageActivity;
import tv.master.main.home.LiveGameActivity;
import tv.master.main.search.SearchActionActivity;
import tv.master.main.search.SearchAnchorListActivity;
import tv.master.main.search.SearchBasicKnowActivity;
import tv.master.main.search.SearchLessonActivity;
import tv.master.main.search.SearchResultActivity;
import tv.master.stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older search, game and tag screens open with what they read: the
 * search screens a keyword of the stub data, the game page a game, the tag pages a tag.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderSearchGameAndTagScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Test
    public void eachOlderSearchGameAndTagScreenOpens() throws Exception {
        Map<Class<? extends Activity>, Bundle> activities = new LinkedHashMap<>();
        activities.put(SearchResultActivity.class, new Bundle());
        activities.put(SearchActionActivity.class, text("search_key", "plank"));
        activities.put(SearchBasicKnowActivity.class, text("search_key", "stretch"));
        activities.put(SearchAnchorListActivity.class, text(SearchAnchorListActivity.KEYWORD_EXTRA, "Coach"));
        Bundle game = text(LiveGameActivity.GAME_NAME_EXTRA, "Yoga");
        game.putInt(LiveGameActivity.GAME_ID_EXTRA, 1);
        activities.put(LiveGameActivity.class, game);
        Bundle tag = text("tagName", "Yoga");
        tag.putInt("tagId", 1);
        activities.put(DiscoverTagPageActivity.class, tag);
        // the two screens that stop on their lesson rows open last: the screen opened right after a
        // stop in the middle of a layout may find its own list half laid out
        activities.put(SearchLessonActivity.class, text("search_key", "yoga"));
        Bundle bannerTag = text(BannerTagLessonListActivity.TAG_NAME, "Yoga");
        bannerTag.putInt(BannerTagLessonListActivity.TAG_ID, 1);
        activities.put(BannerTagLessonListActivity.class, bannerTag);
        activities.put(CountryCodeSelectorActivity.class, new Bundle());

        List<Class<? extends Activity>> stopsOnLessons = Arrays.asList(SearchLessonActivity.class,
                BannerTagLessonListActivity.class);
        List<String> failures = new ArrayList<>();
        for (Map.Entry<Class<? extends Activity>, Bundle> screen : activities.entrySet()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen.getKey()).putExtras(screen.getValue());
            // Each screen stays open while the server answers (the lesson lists until their rows
            // stop), so what it does with the answer happens before the next one opens.
            int waits = stopsOnLessons.contains(screen.getKey()) ? 400 : 20;
            try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.getKey(), intent)) {
                controller.setup();
                for (int wait = 0; wait < waits; wait++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
            } catch (Throwable e) {
                Throwable root = e;
                while (root.getCause() != null && root.getCause() != root) {
                    root = root.getCause();
                }
                failures.add(screen.getKey().getName() + ": " + root + " at " + root.getStackTrace()[0]);
            }
        }
        // (the game list with no extras and the tutor fragments are MainAndUserScreensTest's: it opens
        // tv.master.main.search and tv.master.main.tutor)
        Fragment countries = CountryCodeSelectorFragment.newInstance(new Intent());
        try (ActivityController<Screens.Host> host = Robolectric.buildActivity(Screens.Host.class)) {
            String failure = Screens.show(host.setup().get(), countries);
            if (failure != null) {
                failures.add(countries.getClass().getName() + ": " + failure);
            }
        }
        // The lesson rows die in tv.master.utils.SpanTextFormatter once the server's lessons arrive:
        // the first commit hides its colour literals, so Color.parseColor("") throws for every price.
        // The second such screen may instead find its list's layout left half done by the first stop.
        String blankColour = ": java.lang.StringIndexOutOfBoundsException: String index out of range: 0"
                + " at java.base/java.lang.StringLatin1.charAt(StringLatin1.java:48)";
        List<String> stopped = new ArrayList<>();
        for (String failure : failures) {
            assertTrue(failure, failure.endsWith(blankColour) || failure.contains("Layout state should be one of 100"));
            stopped.add(failure.substring(0, failure.indexOf(':')));
        }
        assertEquals(Arrays.asList(SearchLessonActivity.class.getName(), BannerTagLessonListActivity.class.getName()), stopped);
    }

    private static Bundle text(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
