/*
 * Robolectric tests of LiveStatistics. Each test initialises it with a fixed SdkConfig and a
 * params provider that adds ayyuid=7, then inspects only the StatisticsCore events recorded after
 * the mark taken in setUp. One test checks that pages are reported by hand until
 * registerLifecycle, after which onPageEnter records nothing and the activity lifecycle reports
 * the pages. The other checks that startup and endup share a session id and carry the extra
 * params.
 */
package com.dallevex.statistics;

import android.app.Activity;
import android.app.Application;

import com.dallevex.statistics.model.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // LiveStatistics alone, without the app's own init of it
public class LiveStatisticsTest {
    private int mark;

    @Before
    public void setUp() {
        LiveStatistics.init((Application) RuntimeEnvironment.getApplication(),
                new SdkConfig("key", "chn", "1", "yglive"));
        LiveStatistics.setParamsProvider(() -> Collections.singletonMap("ayyuid", "7"));
        // Remembering the list size lets since() skip events recorded before this test.
        mark = StatisticsCore.events().size();
    }

    private List<StatisticsCore.Event> since(String name) {
        List<StatisticsCore.Event> all = StatisticsCore.events();
        List<StatisticsCore.Event> out = new ArrayList<>();
        // Only events after mark that carry the given name are returned, in recorded order.
        for (StatisticsCore.Event e : all.subList(mark, all.size())) {
            if (name.equals(e.name)) {
                out.add(e);
            }
        }
        return out;
    }

    @Test
    public void pagesAreReportedByHandUntilTheLifecycleReportsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LiveStatistics.onPageEnter(activity);
        assertEquals(1, since("pageresume").size());
        assertEquals(0, since("pagepause").size());
        LiveStatistics.onPageExit(activity);
        assertEquals(1, since("pagepause").size());

        LiveStatistics.registerLifecycle();
        // Moving the mark forgets the hand-reported pages, so the asserts below see only lifecycle
        // events.
        mark = StatisticsCore.events().size();
        LiveStatistics.onPageEnter(activity);
        // Once the lifecycle reports pages, a manual enter adds no pageresume.
        assertTrue(since("pageresume").isEmpty());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause();
        assertEquals(Activity.class.getName(), since("pageresume").get(0).extra);
        // The pause event's extra is the class name followed by a dot and the provider's ayyuid,
        // while the resume carries the bare class name.
        assertEquals(Activity.class.getName() + ".7", since("pagepause").get(0).extra);
    }

    @Test
    public void startupAndEndupCarryTheSessionAndExtras() {
        LiveStatistics.setUserId("u1");
        LiveStatistics.setCref("home");
        LiveStatistics.startUp();
        StatisticsCore.Event startup = since("startup").get(0);
        String session = startup.params.get("session_id");
        // The session id must start with the user id and a slash and have at least one more
        // character.
        assertTrue(session, session.startsWith("u1/") && session.length() > 3);
        assertEquals("home", startup.params.get("cref"));
        assertEquals("7", startup.params.get("ayyuid"));
        // Only endup carries a duration.
        assertNull(startup.duration);

        LiveStatistics.endUp();
        StatisticsCore.Event endup = since("endup").get(0);
        assertEquals(session, endup.params.get("session_id"));
        assertNotNull(endup.duration);
    }
}
