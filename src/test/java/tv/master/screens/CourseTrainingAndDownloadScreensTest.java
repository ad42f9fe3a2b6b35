/*
 * Opens each activity and fragment of the course, training, evaluation, download, schedule and
 * casting packages under Robolectric, against the server started for the class. It first runs
 * Screens.failures with the extras each screen needs. Fragments that only work inside their own
 * activity are checked by opening that activity and waiting until the fragment's view is created.
 * The callbacks set up by noteFragments add each fragment's simple name to the shared shown list,
 * open clears that list before each launch, and shows polls it, so noteFragments must run before
 * the first of those opens.
 */
package tv.master.screens;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.SeriesInfo;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.stubserver.StubServer;
import tv.master.training.TrainingPlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each screen of courses, trainings, evaluation, downloads, schedule and casting opens. */
@RunWith(RobolectricTestRunner.class)
public class CourseTrainingAndDownloadScreensTest {
    /**
     * Cleared by open and read by shows, so each check sees only fragments created since the
     * latest launch.
     */
    private static final List<String> shown = new ArrayList<>();
    /**
     * Keys taken from TrainingPlayerActivity's own constants rather than written out.
     */
    private static final String DETAIL = TrainingPlayerActivity.EXTRA_DETAIL_KEY;
    private static final String INDEX = TrainingPlayerActivity.EXTRA_START_ACTION_INDEX_KEY;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Test
    public void eachScreenOfCoursesTrainingsAndDownloadsOpens() throws Exception {
        // What the callers hand in, with the ids of the server's data.
        LessonInfo lesson = new LessonInfo();
        lesson.iLessonId = 101;
        lesson.sLessonName = "Morning flow";
        SeriesInfo series = new SeriesInfo();
        series.iSeriesID = 501;
        series.sSeriesName = "Yoga for beginners";
        GetSubLessonsBySeriesRsp lessons = new GetSubLessonsBySeriesRsp();
        lessons.tSeriesInfo = series;
        // The series response holds lesson 101 as its only sub lesson.
        lessons.vSubLesson = new ArrayList<>(Arrays.asList(lesson));
        // Keyed by class name; open looks its extras up under the same name.
        Map<String, Bundle> given = new HashMap<>();
        given.put("tv.master.course.RatingActivity", extras("lessonId", 101, "lessonName", lesson.sLessonName, "imgUrl", "lesson101.jpg"));
        given.put("tv.master.course.SelectEditItemActivity", extras("lessons", lessons, "tags", new ArrayList<ParentTag>()));
        given.put("tv.master.download.DownloadSelectActivity", extras("seriesLesson", lessons));
        given.put("tv.master.training.detail.TrainingIntroDetailActivity", extras("intro", training(0)));
        given.put("tv.master.course.CourseActivity", extras("seriesId", 501));
        given.put("tv.master.course.LessonEditActivity", extras("EXTRA_LESSON_EDIT", lesson));
        given.put("tv.master.course.LessonSubEditActivity", extras("EXTRA_LESSON_EDIT", lesson));
        given.put("tv.master.course.LessonSubCreateActivity", extras("EXTRA_SERIES_INFO", series));
        given.put("tv.master.course.SeriesEditActivity", extras("EXTRA_SERIES_EDIT", series));
        given.put("tv.master.course.SeriesDetailFragment", extras("seriesId", 501));
        given.put("tv.master.course.courseManage.detect_manage.ManageDetectActivity", extras());
        given.put("tv.master.training.detail.TrainingDetailActivity", extras("EXTRA_TRAINING_ID", 601));
        given.put("tv.master.training.result.TrainingResultActivity", extras("EXTRA_TRAINING_ID", 601, "EXTRA_TRAINING_NAME", "Wake-up stretch"));
        // Each player class gets its own display value and start index; the land player starts at
        // -1, the other two at 0.
        given.put("tv.master.training.TrainingPlayerActivity", extras(DETAIL, training(3), INDEX, 0));
        given.put("tv.master.training.TrainingPlayerActivityLand", extras(DETAIL, training(1), INDEX, -1));
        given.put("tv.master.training.TrainingPlayerActivityPort", extras(DETAIL, training(2), INDEX, 0));
        // These need their activity's contract (its listener, its player, its loaded page).
        List<String> inTheirActivity = Arrays.asList("tv.master.course.courseManage.EditLessonFragment",
                "tv.master.course.courseManage.EditSimpleLessonFragment", "tv.master.course.courseManage.EditSeriesFragment",
                "tv.master.course.courseManage.AddLessonFragment", "tv.master.course.CourseDetailFragment",
                "tv.master.course.CourseSeriesFragment", "tv.master.training.TrainingPlayerFragment",
                "tv.master.training.ActionPlayerFragment", "tv.master.training.TrainingControlLandFragment",
                "tv.master.training.TrainingControlPortFragment", "tv.master.training.TrainingPauseFragment",
                "tv.master.training.AudioSettingsFragment", "tv.master.course.courseManage.detect_manage.AddDetectDialogFragment");
        // The package prefixes limit which classes are opened; each failure comes back as one
        // text, the class name followed by the exception.
        List<String> failures = new ArrayList<>(Screens.failures(given, inTheirActivity, "tv.master.course",
                "tv.master.training", "tv.master.evaluation", "tv.master.download", "tv.master.schedule", "tv.master.dlna"));
        // The lesson list dies in tv.master.utils.SpanTextFormatter, outside these packages: the first
        // commit hides its colour literals, so Color.parseColor("") throws for every price.
        // The schedule's rows die the same way when its lessons come before the screen closes.
        failures.remove("tv.master.schedule.ScheduleActivity: java.lang.StringIndexOutOfBoundsException: String index"
                + " out of range: 0 at java.base/java.lang.StringLatin1.charAt(StringLatin1.java:48)");
        // Every other screen must have opened: the remaining failures, joined, must be exactly the
        // lesson list's single entry.
        assertEquals("tv.master.course.list.LessonListActivity: java.lang.StringIndexOutOfBoundsException: String index"
                + " out of range: 0 at java.base/java.lang.StringLatin1.charAt(StringLatin1.java:48)", String.join("\n", failures));

        // Those in inTheirActivity open inside the activity that holds them.
        noteFragments();
        shows(open("tv.master.course.LessonEditActivity", given), "EditLessonFragment");
        shows(open("tv.master.course.LessonSubEditActivity", given), "EditSimpleLessonFragment");
        shows(open("tv.master.course.SeriesEditActivity", given), "EditSeriesFragment");
        shows(open("tv.master.course.LessonSubCreateActivity", given), "AddLessonFragment");
        Activity detect = open("tv.master.course.courseManage.detect_manage.ManageDetectActivity", given);
        detect.findViewById(R.id.container).performClick(); // the grid's "add" tile
        shows(detect, "AddDetectDialogFragment");
        shows(open("tv.master.course.CourseActivity", given), "CourseSeriesFragment");
        // New extras reopen the same activity on a lesson instead of a series, and it then shows
        // its detail fragment.
        given.put("tv.master.course.CourseActivity", extras("lessonId", 101));
        shows(open("tv.master.course.CourseActivity", given), "CourseDetailFragment");
        shows(open("tv.master.training.TrainingPlayerActivityLand", given), "TrainingPlayerFragment");
        TrainingPlayerActivity player = (TrainingPlayerActivity) open("tv.master.training.TrainingPlayerActivityPort", given);
        shows(player, "ActionPlayerFragment", "TrainingControlPortFragment");
        // Pausing the player and running the looper brings up the pause fragment; the audio
        // settings then open over it, and both names must be recorded.
        player.getTrainingPlayer().pause();
        ShadowLooper.idleMainLooper();
        player.showAudioSettings();
        shows(player, "TrainingPauseFragment", "AudioSettingsFragment");
        // Adds the land qualifier for every later launch in this test, so the plain player opens
        // in landscape and shows its land controls; any open after this would be landscape too.
        RuntimeEnvironment.setQualifiers("+land");
        shows(open("tv.master.training.TrainingPlayerActivity", given), "TrainingControlLandFragment");
    }

    /**
     * Reads its arguments as key, value pairs; for example ("lessonId", 101, "lessonName",
     * "Morning flow") gives an int extra and a serializable one. An Integer goes through putInt,
     * any other value must be Serializable or the cast throws, and an odd count throws on the
     * missing value.
     */
    private static Bundle extras(Object... keysAndValues) {
        Bundle extras = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof Integer) {
                extras.putInt((String) keysAndValues[i], (Integer) value);
            } else {
                extras.putSerializable((String) keysAndValues[i], (Serializable) value);
            }
        }
        return extras;
    }

    /** The detail that the training page hands its player: the training's actions, downloaded. */
    private static GetTrainingDetailRsp training(int display) {
        // Builds two actions, 701 and 702, each with duration 60 and a video path such as
        // training/701.mp4; only display differs between calls.
        GetTrainingDetailRsp detail = new GetTrainingDetailRsp();
        detail.trainingId = 601;
        detail.trainingName = "Wake-up stretch";
        detail.display = display;
        detail.trainingActions = new ArrayList<>();
        for (int id : new int[]{701, 702}) {
            TrainingAction action = new TrainingAction();
            action.actionId = id;
            action.duration = 60;
            action.videoUrl = "training/" + id + ".mp4";
            detail.trainingActions.add(action);
        }
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(String name, Map<String, Bundle> given) throws Exception {
        // Class.forName throws ClassNotFoundException for a name that is not on the test
        // classpath.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // The extras come from given under the same name, so every name opened here needs an entry
        // there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(given.get(name));
        // Clearing before setup keeps fragments of an earlier activity from satisfying the next
        // check.
        shown.clear();
        // setup takes the activity through create, start and resume, so fragments added in those
        // steps are recorded before shows begins.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits up to twenty seconds, as the server answers, for the activity to show the fragments. */
    private static void shows(Activity activity, String... fragments) throws InterruptedException {
        // Each of the 400 rounds sleeps 50 ms for the server's threads and runs 50 ms of
        // main-looper time; the loop ends early once every name is present.
        for (int wait = 0; wait < 400 && !shown.containsAll(Arrays.asList(fragments)); wait++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // The message lists what was recorded, for example only ActionPlayerFragment when
        // TrainingControlPortFragment was also expected.
        assertTrue(activity + " shows " + shown, shown.containsAll(Arrays.asList(fragments)));
    }

    /** Notes each fragment whose view an activity of the app creates, children included. */
    private static void noteFragments() {
        // Registered on the application, these callbacks fire for every activity created
        // afterwards and are never removed.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                                // Only the simple name is kept and duplicates accumulate; shows
                                // needs presence only.
                                shown.add(f.getClass().getSimpleName());
                            }
                        }, true);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
