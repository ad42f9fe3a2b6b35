/*
 * Exercises the catalogue screens against the data served by StubServer: a tag's lesson list, the
 * live list, the discover page's knowledge and video tabs, and the lesson list's fee and tag
 * filters. Screens open either through Start.run, given an activity name, extras and taps, or as a
 * fragment hosted in Screens.Host through Screens.show. Several lists crash in buildScoreSpan
 * while binding a row. The tests read the adapter's item count and assert the crash's method name,
 * so a crash from anywhere else still fails; settleThroughPriceStops applies the same check to
 * each settle after a filter change.
 */
package tv.master.courses;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.jce.YaoGuo.DiscoveryType;
import tv.master.main.discover.DiscoveryVideoListFragment;
import tv.master.main.discover.HeadlineFragment;
import tv.master.main.home.allLive.AllLiveListActivity;
import tv.master.screens.Screens;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;
import tv.master.video.ui.VodVideoListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The lists of the catalogue, a tag's lessons and the discover page's knowledge, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class CatalogueJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; the tests here only read its data, so its handle is not
        // kept.
        StubServer.startForApp();
    }

    @Test
    public void aTagsPageListsItsPaidLessonsWhenNoFeeIsChosen() throws Exception {
        // Yoga's lessons: 101 and 107 free, 102 and 103 paid; no fee type is chosen on the tag page
        Start.Screen screen = Start.run("tv.master.course.bannertaglist.BannerTagLessonListActivity", "tagId=1:int;tagName=Yoga", null);
        RecyclerView list = screen.activity.findViewById(R.id.recyclerview);
        // All four of the tag's lessons are counted, free and paid, because no fee filter narrows
        // the list.
        assertEquals(4, list.getAdapter().getItemCount());
        // the rows stop on their price's blanked colour string (README)
        assertEquals("buildScoreSpan", screen.crash.getStackTrace()[3].getMethodName());
    }

    @Test
    public void theLiveListOpenedWithoutItsTypeClosesQuietly() {
        // Opened with no extras, the activity finishes during setup instead of throwing.
        assertTrue(Robolectric.buildActivity(AllLiveListActivity.class).setup().get().isFinishing());
    }

    @Test
    public void theDiscoverPagesKnowledgeListsItsPostsWithTheirDates() throws Exception {
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        // assertNull expects show to report no failure while the fragment is attached.
        assertNull(Screens.show(host, HeadlineFragment.newInstance(DiscoveryType._KNOWLEDGE)));
        Start.settle(host);
        List<String> lines = new ArrayList<>();
        // Walks the view tree from the decor view and appends one line per view, as an id followed
        // by quoted text, which the assertion searches.
        Start.describe(host.getWindow().getDecorView(), "", lines);
        String shown = String.join("\n", lines);
        // The expected date is formatted in the default time zone, so it matches the app's label
        // wherever the test runs.
        String published = new SimpleDateFormat("yyyy.MM.dd").format(new Date(1765000000000L));
        assertTrue(shown, shown.contains("\"How long to hold a stretch\"") && shown.contains("txt_date \"" + published + "\""));
    }

    @Test
    public void theDiscoverPagesVideoPlaysTheServedMediaToItsEnd() throws Exception {
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        assertNull(Screens.show(host, new DiscoveryVideoListFragment()));
        Start.settle(host);
        host.findViewById(R.id.start_play_btn).performClick();
        // Off Wi-Fi the player asks before it streams.
        CourseJobsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续观看");
        // Lets the player act on the confirmation and start playing.
        ShadowLooper.idleMainLooper();
        VodVideoListView video = host.findViewById(R.id.vod_videoview);
        assertTrue(video.isPlaying());
        // media/action.mp4 lasts two seconds; at its end the replay button shows
        assertEquals(2, video.getDuration());
        assertFalse(host.findViewById(R.id.video_replay_btn).isShown());
        // Advancing the main looper's clock by the media's two seconds brings playback to its end,
        // at which point the replay button is shown.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(host.findViewById(R.id.video_replay_btn).isShown());
    }

    @Test
    public void theLessonListsFilterShowsItsFeeRowAndChoosingPaidListsThePaidLessons() throws Exception {
        // all lessons; their rows stop on the price's blanked colour string (README), here and after the filter
        Start.Screen screen = Start.run("tv.master.course.list.LessonListActivity", null, null);
        // The crash is thrown while the list is first drawn; frame 3 of its stack names the
        // binding method.
        assertEquals("buildScoreSpan", screen.crash.getStackTrace()[3].getMethodName());
        Activity activity = screen.activity;
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Seven lessons in all before any filter is applied.
        assertEquals(7, list.getAdapter().getItemCount());
        activity.findViewById(R.id.btn_filter).performClick();
        settleThroughPriceStops(activity);
        Dialog filter = ShadowDialog.getLatestDialog();
        View paid = filter.findViewById(R.id.tv_tag_pay);
        // getGlobalVisibleRect returns true only if part of the view lies on screen, so the fee
        // row must fit within the 720dp-tall window without scrolling.
        assertTrue("the fee row shows without a swipe", paid != null && paid.getGlobalVisibleRect(new Rect()));
        paid.performClick();
        filter.findViewById(R.id.btn_ok).performClick();
        settleThroughPriceStops(activity);
        // 102, 103 and 106 have a price
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theLessonListsFilterShowsTheTagsWithLessonsAndListsTheLessonsHoldingAChosenTagOfEachGroup() throws Exception {
        Activity activity = Start.run("tv.master.course.list.LessonListActivity", null, null).activity;
        activity.findViewById(R.id.btn_filter).performClick();
        settleThroughPriceStops(activity);
        // The same decor view is used again after the filter is reopened at 514, so the later
        // clicks rely on that same dialog being shown again.
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 功效 holds the kinds, 难易程度 the levels, each tag with lessons that hold it
        assertTrue(CourseJobsTest.find(filter, "Beginner") != null && CourseJobsTest.find(filter, "Core") != null);
        // Chooses a kind in the 功效 group; only lessons holding that tag stay listed.
        CourseJobsTest.find(filter, "Pilates").performClick();
        filter.findViewById(R.id.btn_ok).performClick();
        settleThroughPriceStops(activity);
        // 106 and 107 are Pilates
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // a level chosen beside it narrows: of the two, only 107 is also Beginner
        activity.findViewById(R.id.btn_filter).performClick();
        settleThroughPriceStops(activity);
        // Beginner is added in the level group while Pilates stays chosen, so the groups combine
        // as an intersection: two lessons become one.
        CourseJobsTest.find(filter, "Beginner").performClick();
        filter.findViewById(R.id.btn_ok).performClick();
        settleThroughPriceStops(activity);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /**
     * Start.settle may throw the row crash. Only a RuntimeException whose frame 3 is
     * buildScoreSpan is swallowed; any other method name fails the assertion, and checked
     * exceptions pass through.
     */
    private static void settleThroughPriceStops(Activity activity) throws InterruptedException {
        try {
            Start.settle(activity);
        } catch (RuntimeException stop) {
            assertEquals("buildScoreSpan", stop.getStackTrace()[3].getMethodName());
        }
    }
}
