/*
 * Drives lesson, series and course-management screens end to end against StubServer.startForApp,
 * signing in by phone through LoginModule and then opening screens with Start.run or Robolectric.
 * The helpers at the end do what a user's touch would. find and click locate a visible view by its
 * text, and tapShown checks that a view has a size before tapping it. rate fills in and submits
 * the rating form, and formsAfterTurning counts form fragments after a recreate. Tests that swap a
 * global hook, such as the RxJava computation scheduler, put it back in finally.
 */
package tv.master.courses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.course.LessonEditActivity;
import tv.master.course.LessonSubCreateActivity;
import tv.master.course.LessonSubEditActivity;
import tv.master.course.SelectEditItemActivity;
import tv.master.course.SeriesEditActivity;
import tv.master.course.courseManage.detect_manage.ManageDetectActivity;
import tv.master.course.view.DateTimePickerLayout;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetLessonInfoListReq;
import tv.master.jce.YaoGuo.GetLessonInfoListRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.SeriesInfo;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;
import tv.master.user.LoginModule;
import tv.master.user.PresenterManager;
import tv.master.video.portrait.LocalVideoPortraitActivity;
import tv.master.video.ui.MediaWidget;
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
    /**
     * Kept so tests can build URLs from httpUrl() and change server data through api().
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @Test
    public void theSchedulesDaysAfterTodayLoadTheirLessons() throws Exception {
        Start.Screen screen = Start.run("tv.master.schedule.ScheduleActivity", null, "view_pager>");
        // Today has no lesson, each of the next days one. A day's page gets its lesson, and its row
        // stops on the price's blanked colour string (README) as soon as the page is drawn.
        ViewPager pager = screen.activity.findViewById(R.id.view_pager);
        // Counts the pages the pager holds as children whose list is visible with exactly one
        // lesson; pages not yet created are not seen, so one match is enough.
        int loaded = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recycler_view_list);
            loaded += list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1 ? 1 : 0;
        }
        assertTrue(String.join("\n", screen.lines), loaded > 0);
        // Here the binding crash surfaces at frame 4, one frame deeper than in the list screens,
        // and its method is bindLessonInfo.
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
        // The player streams the recording from the server's media path, not from a local file.
        assertEquals(server.httpUrl() + "/media/lesson.mp4", video.getVideoUrlDataSource());
        assertTrue(video.isPlaying());
        // the recording's length shows, and its position goes on with the clock
        assertEquals("01:00", ((TextView) screen.activity.findViewById(R.id.time)).getText().toString());
        // Position and clock are compared in seconds: idling three seconds must move the position
        // from at to at + 3.
        long at = video.getCurrentPosition();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(at + 3, video.getCurrentPosition());
        // a tap on the video shows or hides its controls
        MediaWidget widget = screen.activity.findViewById(R.id.activity_main);
        boolean shown = widget.isControlsShown();
        // A down and then an up at the video's centre make one tap; both events carry time 0,
        // which is enough for a tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            widget.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, video.getWidth() / 2, video.getTop() + video.getHeight() / 2, 0));
        }
        // The one-second idle lets the widget finish toggling its controls.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(!shown, widget.isControlsShown());
    }

    @Test
    public void aPaidReplaysFreeTrialShowsTheTimeLeftAndItsTimeUpPanelWhenTheTimeIsUp() throws Exception {
        signIn("13800000001", "246810");
        // the trial's five minutes pass on this clock
        TestScheduler clock = new TestScheduler();
        // Makes Schedulers.computation() return clock, so the trial's countdown only moves when
        // advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Start.Screen screen = Start.run("tv.master.course.CourseActivity", "lessonId=106:int", "ll_lesson_live");
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续训练");
            Start.settle(screen.activity);
            View panel = screen.activity.findViewById(R.id.btn_live_free_watch_join);
            assertTrue(((VodVideoView) screen.activity.findViewById(R.id.videoview)).isPlaying());
            assertFalse(panel.isShown());
            // the top bar tells the time left of the trial
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            Start.settle(screen.activity);
            TextView left = screen.activity.findViewById(R.id.free_watch_text);
            assertTrue(left.isShown());
            assertEquals("免费试看 04:50", left.getText().toString());
            // Another 290 seconds bring the total to 300, the end of the five minutes, and the
            // time-up panel appears.
            clock.advanceTimeBy(290, TimeUnit.SECONDS);
            Start.settle(screen.activity);
            assertTrue(panel.isShown());
        } finally {
            // Restored even when an assertion fails, so later tests get the real computation
            // scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void castingStartsFromThePlayersButton() throws Exception {
        signIn("13800000001", "246810");
        Start.Screen screen = Start.run("tv.master.course.CourseActivity", "lessonId=104:int", "ll_lesson_live,img_multicast");
        // No device answers on this host: the list holds its help link, which opens the guide.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "投屏帮助");
        // getNextStartedActivity takes the next intent the screen started; it must be the guide.
        Intent next = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals("tv.master.dlna.activity.MulticastGuideActivity", next.getComponent().getClassName());
    }

    @Test
    public void aRatingIsKeptAndARepeatedOneIsRefused() throws Exception {
        signIn("13800000002", "135790");
        // The rating form's extras are the series id, its name and a cover URL on the server.
        String series = "seriesId=502:int;lessonName=Core in ten minutes;imgUrl=" + server.httpUrl() + "/media/cover.png";
        // The first rating is accepted and closes the form; the second for the same series keeps
        // the form open and shows a toast.
        assertTrue(rate(series, "Clear cues").isFinishing());
        assertFalse(rate(series, "Once more").isFinishing());
        assertEquals("已经评价过课程", ShadowToast.getTextOfLatestToast());
        // The series page lists the rating that the server kept.
        assertTrue(Start.run("tv.master.course.CourseActivity", "seriesId=502:int", null).shows("Clear cues"));
    }

    @Test
    public void aLessonTheAnchorCreatesIsKeptByTheServer() throws Exception {
        signIn("13800000003", "112233");
        PresenterManager.getInstance().requestPresenterInfo(); // as the Mine page does, whence the form opens
        Activity form = Start.run("tv.master.course.courseManage.CreateCourseActivity", "TO_ANCHOR_LIST=true:boolean",
                "course_title=Hip opener,course_desc_text=Open the hips gently.,org_prices=0,Beginner,start_time_layout").activity;
        // The start's wheels turned to an evening ten days on, past the schedule's week.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The start is ten days from now at 19 h, minutes left as they are; for example, an
        // afternoon on the 1st gives 19 h on the 11th.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 10);
        start.set(Calendar.HOUR_OF_DAY, 19);
        ((DateTimePickerLayout) picker.findViewById(R.id.date_time_picker)).setCurrentSelectCalendar(start);
        click(picker.getWindow().getDecorView(), "确定");
        // The tag dialog: a kind picked shows as chosen, and the form keeps it for the lesson.
        form.findViewById(R.id.course_tag_layout).performClick();
        View tags = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(tags, "Yoga");
        // Picking one kind selects only that kind; other kinds stay unselected.
        assertTrue(find(tags, "Yoga").isSelected() && !find(tags, "Core").isSelected());
        click(tags, "确定");
        // The form shows the chosen tag with a leading " # ".
        assertEquals(" # Yoga", ((TextView) form.findViewById(R.id.course_tag_detail)).getText().toString());
        // The cover: picked from the gallery, cropped into the file the form names, then uploaded.
        form.findViewById(R.id.cover_picture_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // Relative path, resolved against the test's working directory.
        File picture = new File("stubs/tv/master/stubserver/media/cover.png");
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertFalse(ShadowToast.showedToast("读写手机存储权限未开启，请开启后继续")); // the device's storage is mounted
        // After the gallery result, the form starts the cropper and names its output file in the
        // "output" extra.
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        File cropped = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
        // The test writes the crop itself by copying the picture into the named file, making the
        // parent folders first.
        cropped.getParentFile().mkdirs();
        Files.copy(picture.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The crop result carries no data; the form reads the file it named.
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, null);
        Start.settle(form);
        form.findViewById(R.id.submit_btn).performClick();
        Start.settle(form);
        // The latest toast is the failure message if submitting did not close the form.
        assertTrue(ShadowToast.getTextOfLatestToast(), form.isFinishing());
        // Each call removes one started intent, so the loop empties the queue left by this test.
        while (shadowOf(form).getNextStartedActivity() != null) {
            continue; // the gallery and the cropper, answered above, and the anchor's list
        }
        // The anchor's lesson list asks the server for the anchor's lessons (its rows then stop on
        // the price's blanked colour string, README): the new one is there, and its page shows it.
        GetLessonInfoListReq mine = new GetLessonInfoListReq();
        // Asks for the lessons of the signed-in anchor, by user id.
        mine.lPid = UserHelper.getUserId();
        LessonInfo created = null;
        GetLessonInfoListRsp kept = ApiFactory.create(YaoGuoService.class).getLessonInfoListV2(mine).blockingFirst();
        // Keeps the last lesson named Hip opener; with none, created stays null and the next line
        // throws.
        for (LessonInfo lesson : kept.vAdvanceLessons) {
            created = "Hip opener".equals(lesson.sLessonName) ? lesson : created;
        }
        assertEquals("Open the hips gently.", created.sIntroduction);
        // The cover was uploaded: its URL points under the server's /uploads/ path.
        assertTrue(created.sLessonPicUrl.startsWith(server.httpUrl() + "/uploads/"));
        Start.Screen page = Start.run("tv.master.course.CourseActivity", "lessonId=" + created.iLessonId + ":int", null);
        assertTrue(String.join("\n", page.lines), page.shows("tv_name \"Hip opener\"") && page.shows("tv_tag1 \"Yoga\"")
                && page.shows("tv_tag2 \"Beginner\""));
    }

    @Test
    public void theAnchorPicksATogetherLessonsPoseInTheDialogAndTheFormShowsIt() throws Exception {
        signIn("13800000003", "112233");
        PresenterManager.getInstance().requestPresenterInfo();
        Activity form = Start.run("tv.master.course.courseManage.CreateCourseActivity", "TO_ANCHOR_LIST=true:boolean", "together_yes").activity;
        // Each tap lands on a view that has room on the screen: the form's pose row, the grid's add cell.
        tapShown(form.findViewById(R.id.layout_detect_style));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The pose screen is built from the intent the form started for a result; as the two
        // activities are built apart, the result is handed back by hand at 775.
        Activity poses = Robolectric.buildActivity(ManageDetectActivity.class, pick.intent).setup().get();
        Start.settle(poses);
        tapShown(((RecyclerView) poses.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.container));
        Start.settle(poses);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((TextView) picker.findViewById(R.id.search_widget)).setText("Cat");
        Start.settle(poses);
        tapShown(((RecyclerView) picker.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.btn_add));
        picker.findViewById(R.id.btn_close).performClick();
        Start.settle(poses);
        poses.findViewById(R.id.btn_option).performClick();
        // Passes the pose screen's result code and intent to the form as its activity result.
        shadowOf(form).receiveResult(pick.intent, shadowOf(poses).getResultCode(), shadowOf(poses).getResultIntent());
        Start.settle(form);
        // The form counts one chosen pose.
        assertEquals("已选择1个", ((TextView) form.findViewById(R.id.tv_detect_style)).getText().toString());
    }

    @Test
    public void theDownloadManagerListsAFinishedDownloadAndPlaysItsFile() throws Exception {
        signIn("13800000002", "135790");
        // Marks series 501 as bought by user 10002, so the lesson's download button leads to the
        // selection screen.
        server.api().markSeriesPurchased(10002, 501);
        Activity select = Start.run("tv.master.course.CourseActivity", "lessonId=102:int", "btn_download").activity;
        click(select.getWindow().getDecorView(), "第一期 Breath basics");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续下载"); // asked off Wi-Fi
        Start.Screen manager = Start.run("tv.master.download.DownloadManagerActivity", null, null);
        // The download runs in the background; the manager is reopened up to 20 times until it
        // lists one finished download.
        for (int wait = 0; wait < 20 && !manager.shows("已下载（1）"); wait++) {
            manager = Start.run("tv.master.download.DownloadManagerActivity", null, null);
        }
        assertTrue(String.join("\n", manager.lines), manager.shows("tv_title \"Yoga for beginners\""));
        // The series opens to its lesson, which plays from the downloaded file.
        click(manager.activity.getWindow().getDecorView(), "Yoga for beginners");
        Start.settle(manager.activity);
        click(manager.activity.getWindow().getDecorView(), "第1期 Breath basics");
        Intent play = shadowOf(manager.activity).getNextStartedActivity();
        // A null intent means no player was started; the latest toast then explains why.
        assertNotNull(ShadowToast.getTextOfLatestToast(), play);
        Activity player = Robolectric.buildActivity(LocalVideoPortraitActivity.class, play).setup().get();
        Start.settle(player);
        VodVideoView video = player.findViewById(R.id.videoview);
        // The player's source is a path to an existing local file, not a URL.
        assertTrue(new File(video.getVideoUrlDataSource()).isFile());
        assertTrue(video.isPlaying());
    }

    @Test
    public void aRatingWithBlankLinesPastedInKeepsOneLineBreakBetweenItsParts() throws Exception {
        String series = "seriesId=502:int;lessonName=Core in ten minutes;imgUrl=" + server.httpUrl() + "/media/cover.png";
        // The text pasted holds blank lines between its three sentences.
        Start.Screen screen = Start.run("tv.master.course.RatingActivity", series, "edit_rating=Clear cues.\n\nGood pace.\n\nThanks!");
        assertTrue(String.valueOf(screen.crash), screen.crash == null);
        // Each double line break is reduced to a single one.
        assertEquals("Clear cues.\nGood pace.\nThanks!", ((TextView) screen.activity.findViewById(R.id.edit_rating)).getText().toString());
    }

    @Test
    public void aCourseFormTurnedWithTheScreenStaysOneForm() throws Exception {
        LessonInfo lesson = new LessonInfo();
        lesson.iLessonId = 103;
        lesson.iSeriesID = 501;
        lesson.sLessonName = "First sun salutation";
        SeriesInfo series = new SeriesInfo();
        series.iSeriesID = 501;
        series.sSeriesName = "Yoga for beginners";
        // Each of the four form activities must hold exactly one form after being recreated.
        assertEquals(1, formsAfterTurning(LessonEditActivity.class, LessonEditActivity.EXTRA_LESSON_EDIT_KEY, lesson));
        assertEquals(1, formsAfterTurning(LessonSubEditActivity.class, LessonSubEditActivity.EXTRA_LESSON_EDIT_KEY, lesson));
        assertEquals(1, formsAfterTurning(LessonSubCreateActivity.class, LessonSubCreateActivity.EXTRA_SERIES_INFO_KEY, series));
        assertEquals(1, formsAfterTurning(SeriesEditActivity.class, SeriesEditActivity.EXTRA_SERIES_EDIT_KEY, series));
    }

    @Test
    public void aSeriesWithoutSubLessonsStillListsItsSeriesToEdit() {
        // A series with no sub-lessons and an empty tag list.
        GetSubLessonsBySeriesRsp lessons = new GetSubLessonsBySeriesRsp();
        lessons.tSeriesInfo = new SeriesInfo();
        lessons.tSeriesInfo.iSeriesID = 502;
        lessons.tSeriesInfo.sSeriesName = "Core in ten minutes";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectEditItemActivity.class)
                .putExtra(SelectEditItemActivity.EXTRA_LESSONS, lessons)
                .putExtra(SelectEditItemActivity.EXTRA_TAGS, new ArrayList<ParentTag>());
        Activity select = Robolectric.buildActivity(SelectEditItemActivity.class, intent).setup().get();
        // The single row is the series itself.
        assertEquals(1, ((RecyclerView) select.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** Opens the form's activity, turns the screen (the activity is made anew) and counts its forms. */
    private static int formsAfterTurning(Class<? extends FragmentActivity> type, String key, Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        // recreate destroys and rebuilds the activity as a screen turn does; restored fragments
        // and newly added ones could then add up to two.
        FragmentActivity turned = Robolectric.buildActivity(type, intent).setup().recreate().get();
        int forms = 0;
        for (Fragment fragment : turned.getSupportFragmentManager().getFragments()) {
            // Counts only fragments in the layout_fragment container, where the form lives.
            forms += fragment.getId() == R.id.layout_fragment ? 1 : 0;
        }
        return forms;
    }

    /**
     * Types the text, sets four stars, taps the add button and settles, then returns the form so
     * callers can check whether it finished.
     */
    private static Activity rate(String extras, String text) throws Exception {
        Activity activity = Start.run("tv.master.course.RatingActivity", extras, "edit_rating=" + text).activity;
        ((RatingBar) activity.findViewById(R.id.rating_bar)).setRating(4);
        activity.findViewById(R.id.btn_add_rating).performClick();
        Start.settle(activity);
        return activity;
    }

    static void signIn(String phone, String code) throws InterruptedException {
        // as the sign-in screen sends it: the country code, then the number
        ((LoginModule) ArkModuleLocator.getModule(LoginModule.class)).loginPhone("086" + phone, code);
        // Up to 100 rounds, each of 100 ms idle on the main looper plus 100 ms sleep, give the
        // sign-in about 20 seconds to complete.
        for (int wait = 0; wait < 100 && !UserHelper.isLoggedIn(); wait++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(UserHelper.isLoggedIn());
    }

    /** Taps the view where a user can: it is shown and has a size. */
    private static void tapShown(View view) {
        // A view that is hidden or has zero width or height could not be touched, so the test
        // fails instead of clicking it.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /**
     * Taps the visible view under root that shows the text where a touch lands: on it, or on the
     * first clickable view that holds it.
     */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs to the nearest clickable ancestor; if there is none, the topmost view reached
        // receives the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Searches depth first and returns the first match in child order. A view that is INVISIBLE or
     * GONE is skipped together with all its children, and contentEquals compares the text
     * character by character, spans included.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition makes views without children end the search at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
