package tv.master.courses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.global.UserHelper;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;
import tv.master.user.LoginModule;
import tv.master.video.ui.VodVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of lessons, series, course management, schedule, ratings, downloads, VOD and casting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CourseJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @Test
    public void theSchedulesSecondDayLoadsItsLesson() throws Exception {
        Start.Screen screen = Start.run("tv.master.schedule.ScheduleActivity", null, "view_pager>");
        ViewPager pager = screen.activity.findViewById(R.id.view_pager);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        // The day's one lesson reaches the page's list, whose row then stops on the price's
        // blanked colour string (README).
        RecyclerView list = page.findViewById(R.id.recycler_view_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("bindLessonInfo", screen.crash.getStackTrace()[4].getMethodName());
    }

    @Test
    public void aReplayPlaysTheServersRecording() throws Exception {
        signIn("13800000001", "246810");
        Start.Screen screen = Start.run("tv.master.course.CourseActivity", "lessonId=104:int", "ll_lesson_live");
        // Off Wi-Fi the player asks before it streams.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续训练");
        Start.settle(screen.activity);
        VodVideoView video = screen.activity.findViewById(R.id.videoview);
        assertEquals(server.httpUrl() + "/media/lesson.mp4", video.getVideoUrlDataSource());
        assertTrue(video.isPlaying());
    }

    @Test
    public void castingStartsFromThePlayersButton() throws Exception {
        signIn("13800000001", "246810");
        Start.Screen screen = Start.run("tv.master.course.CourseActivity", "lessonId=104:int", "ll_lesson_live,img_multicast");
        // No device answers on this host: the list holds its help link, which opens the guide.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "投屏帮助");
        Intent next = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals("tv.master.dlna.activity.MulticastGuideActivity", next.getComponent().getClassName());
    }

    static void signIn(String phone, String code) throws InterruptedException {
        ((LoginModule) ArkModuleLocator.getModule(LoginModule.class)).loginPhone(phone, code);
        for (int wait = 0; wait < 100 && !UserHelper.isLoggedIn(); wait++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(UserHelper.isLoggedIn());
    }

    /**
     * Taps the visible view under root that shows the text where a touch lands: on it, or on the
     * first clickable view that holds it.
     */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
