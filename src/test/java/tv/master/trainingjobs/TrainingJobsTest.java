package tv.master.trainingjobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.evaluation.EvaluationActivity;
import tv.master.jce.YaoGuo.DiscoveryType;
import tv.master.live.multi_training.multi_join.action.TestActionBarrageActivity;
import tv.master.main.discover.DiscoveryDetailActivity;
import tv.master.main.discover.HeadlineFragment;
import tv.master.main.practise.PractiseFragment;
import tv.master.screens.Screens;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;
import tv.master.ui.PullUpToLoadMore.LoadMoreXRecyclerView;
import tv.master.user.LoginModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of training plans, evaluation, search and discovery, run from their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class TrainingJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    /** Signs in with the app's own sign-in call, as the login screen does, as 13800000001. */
    private static void signIn() throws InterruptedException {
        signIn("13800000001", "246810");
    }

    private static void signIn(String phone, String code) throws InterruptedException {
        LoginModule.getInstance().loginPhone("086" + phone, code);
        for (int wait = 0; wait < 200 && TvProperties.LOGIN_STATE.get() != TvProperties.LoginState.LoggedIn; wait++) {
            idle();
        }
        assertEquals(TvProperties.LoginState.LoggedIn, TvProperties.LOGIN_STATE.get());
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Lets the app work, following the activities that it starts, until the front one shows the
     * text (the screen's texts, one a line, are what it returns).
     */
    private static String waitFor(Activity activity, String text) throws Exception {
        String shown = "";
        front = activity;
        for (int wait = 0; wait < 600 && !shown.contains(text); wait++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                front = activity;
            }
            List<String> texts = new ArrayList<>();
            texts(activity.getWindow().getDecorView(), texts);
            shown = activity.getClass().getSimpleName() + "\n" + String.join("\n", texts);
        }
        return shown;
    }

    /** The activity that waitFor ended on. */
    private static Activity front;

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aTrainingPlaysItsActionsAndTheServerKeepsTheResult() throws Exception {
        signIn();
        // the player's countdown ticks on this clock, which play() moves with the looper's
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Start.Screen screen = Start.run("tv.master.training.detail.TrainingDetailActivity", "EXTRA_TRAINING_ID=601:int", "txt_start_training");
        assertNull(screen.crash);
        // on mobile data the app asks before it downloads the training: the user goes on
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        waitFor(screen.activity, "TrainingPlayerActivity");
        Activity player = front;
        // an action lasts the time its data gives (Cat cow 60 s): its served video plays that long
        play(clock, 50000);
        assertEquals("1/2 Cat cow", ((TextView) player.findViewById(R.id.txt_action_detail)).getText().toString());
        // the user pauses on the first action and resumes: the training goes on to its end
        player.findViewById(R.id.img_pause).performClick();
        waitFor(player, "");
        View resume = player.findViewById(R.id.img_resume);
        for (int wait = 0; wait < 20 && resume.getHeight() == 0; wait++) {
            idle();
        }
        assertTrue("resume lies on the screen", resume.getGlobalVisibleRect(new Rect()));
        resume.performClick();
        // the action goes on after the resume, not ended by its players' second start
        play(clock, 5000);
        assertEquals("1/2 Cat cow", ((TextView) player.findViewById(R.id.txt_action_detail)).getText().toString());
        // and its video goes on from where it stopped: the action gives way when its countdown reaches 00''
        TextView countdown = player.findViewById(R.id.txt_duration);
        for (int wait = 0; wait < 600 && !countdown.getText().toString().equals("00''"); wait++) {
            play(clock, 100);
        }
        play(clock, 1000);
        assertEquals("2/2 Child pose", ((TextView) player.findViewById(R.id.txt_action_detail)).getText().toString());
        // near its end, the pause page's bar is near full: it measures against the training's length
        play(clock, 55000);
        player.findViewById(R.id.img_pause).performClick();
        waitFor(player, "");
        int progress = ((ProgressBar) player.findViewById(R.id.training_progress)).getProgress();
        assertTrue("progress " + progress, progress >= 90);
        player.findViewById(R.id.img_resume).performClick();
        ShadowLooper.idleMainLooper(130, TimeUnit.SECONDS);
        String shown = waitFor(player, "次完成");
        assertTrue(shown, shown.contains("第 1 次完成 Wake-up stretch") && shown.contains("已坚持 1 天") && shown.contains("2组动作"));
        // the server keeps it: the training's page offers the second run
        screen = Start.run("tv.master.training.detail.TrainingDetailActivity", "EXTRA_TRAINING_ID=601:int", null);
        assertTrue(String.join("\n", screen.lines), screen.shows("开始第2次练习"));
        screen = Start.run("tv.master.training.list.TrainingListActivity", "listType=2:int", null);
        assertTrue(String.join("\n", screen.lines), screen.shows("Wake-up stretch") && !screen.shows("Desk break"));
    }

    @After
    public void realClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /** Lets the app run that long, the Rx clock going with the looper's. */
    private static void play(TestScheduler clock, long ms) {
        for (long at = 0; at < ms; at += 100) {
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void anEvaluationIsSubmittedAndItsReportShown() throws Exception {
        signIn();
        // a user with no report gets the questionnaire: tags, a question, the two motions
        Start.Screen screen = Start.run("tv.master.evaluation.EvaluationActivity", null,
                "tv_start,Flexibility,tv_next_step,Weekly,tv_next_step,Reach shins,tv_next_step,Over 60 s,tv_next_step");
        String shown = String.join("\n", screen.lines);
        assertTrue(shown, screen.shows("tv_score \"80\"") && screen.shows("tv_report \"Strong and flexible\"")
                && screen.shows("tv_title \"Core starter\""));
        // the server keeps the report: the next visit shows it
        screen = Start.run("tv.master.evaluation.EvaluationActivity", null, null);
        shown = String.join("\n", screen.lines);
        assertTrue(shown, screen.shows("tv_score \"80\"") && !screen.shows("tv_start"));
    }

    @Test
    public void theEvaluationsOptionsStandOnTheScreenOneUnderAnotherAndThePickedOneStandsOut() throws Exception {
        // the question page's last option, then the motion page's
        String[][] pages = {{"tv_next_step,Daily", "Rarely", "Daily"}, {"tv_next_step,Weekly,tv_next_step,Reach toes", "Can't reach knees", "Reach toes"}};
        for (String[] page : pages) {
            Start.Screen screen = Start.run("tv.master.evaluation.EvaluationActivity", null, "tv_start,Flexibility," + page[0]);
            View root = screen.activity.getWindow().getDecorView();
            TextView first = (TextView) find(root, TextView.class, page[1]), picked = (TextView) find(root, TextView.class, page[2]);
            Rect seen = new Rect();
            assertTrue(page[2] + " lies on the screen", picked.getGlobalVisibleRect(seen) && seen.width() == picked.getWidth());
            assertTrue(page[2] + " stands under " + page[1], picked.getTop() > first.getBottom());
            assertTrue(picked.isSelected());
            assertNotEquals(((GradientDrawable) first.getBackground().getCurrent()).getColor().getDefaultColor(), ((GradientDrawable) picked.getBackground().getCurrent()).getColor().getDefaultColor());
        }
    }

    @Test
    public void thePractiseTabAsksAUserWithoutAnEvaluationToTakeOne() throws Exception {
        signIn("13800000002", "135790");
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        assertNull(Screens.show(host, new PractiseFragment()));
        View prompt = host.findViewById(R.id.evaluate_layout);
        for (int wait = 0; wait < 200 && !prompt.isShown(); wait++) {
            idle();
        }
        assertTrue(prompt.isShown());
        assertNotEquals("打卡失败", ShadowToast.getTextOfLatestToast());
        prompt.performClick();
        idle(); // the tap's debouncer lets the next tap through
        assertEquals(EvaluationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSearchByKeywordAndATagPageListTheirItems() throws Exception {
        // (lesson rows stop at their price: the first commit blanks its colour strings, see README)
        Start.Screen screen = Start.run("tv.master.main.search.SearchActivity", null, "search_widget=desk,search_btn");
        String shown = String.join("\n", screen.lines);
        assertTrue(shown, screen.shows("tv_title \"Desk break\"") && !screen.shows("Wake-up stretch"));
        // a training's tag opens the tag's page: the trainings with that tag
        screen = Start.run("tv.master.training.detail.TrainingDetailActivity", "EXTRA_TRAINING_ID=601:int", "Yoga");
        shown = String.join("\n", screen.lines);
        assertEquals("tv.master.main.search.SearchTrainActivity", screen.activity.getClass().getName());
        assertTrue(shown, screen.shows("tv_title \"Wake-up stretch\"") && screen.shows("tv_title \"Desk break\"") && !screen.shows("Core starter"));
    }

    @Test
    public void aTagPagesLoadMoreWithoutNetworkKeepsItsListAndItsPage() throws Exception {
        Activity tagPage = Start.run("tv.master.training.detail.TrainingDetailActivity", "EXTRA_TRAINING_ID=601:int", "Yoga").activity;
        shadowOf((ConnectivityManager) tagPage.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoadMoreXRecyclerView list = tagPage.findViewById(R.id.search_result);
        // scrolled to its end: the next page is asked for
        list.onScrollStateChanged(LoadMoreXRecyclerView.SCROLL_STATE_IDLE);
        idle();
        assertTrue(list.isShown());
        Field page = tagPage.getClass().getSuperclass().getDeclaredField("pageIndex");
        page.setAccessible(true);
        assertEquals(1, page.get(tagPage));
    }

    @Test
    public void aDiscoveryPostCollectedOnItsPageIsListedInFavourites() throws Exception {
        signIn();
        // the discover page's headlines, as the home page shows them
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        assertNull(Screens.show(host, HeadlineFragment.newInstance(DiscoveryType._HEADLINE)));
        String shown = waitFor(host, "Five poses for a stiff back");
        assertTrue(shown, shown.contains("Eating before training") && !shown.contains("Plank in slow motion"));
        tap(host.getWindow().getDecorView(), "Five poses for a stiff back");
        Intent page = shadowOf(host).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(DiscoveryDetailActivity.class, page).setup().get();
        idle();
        // the web engine loads the post's page with the cookies the screen set, and follows its link
        String url = shadowOf((WebView) find(detail.getWindow().getDecorView(), WebView.class, null)).getLastLoadedUrl();
        HttpURLConnection collect = (HttpURLConnection) new URL(url + "?collect=1").openConnection();
        collect.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        String html = new String(collect.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Five poses for a stiff back") && html.contains("已收藏"));

        Start.Screen screen = Start.run("tv.master.main.discover.DiscoveryFavoriteActivity", null, null);
        shown = String.join("\n", screen.lines);
        assertTrue(shown, screen.shows("Five poses for a stiff back") && !screen.shows("Eating before training")
                && screen.shows("edit_btn \"编辑\""));
    }

    @Test
    public void theBarrageShowsEachJoinerInItsOwnLane() throws Exception {
        // frames come one by one as on a device, so the items are seen while they slide
        ShadowChoreographer.setPaused(true);
        try {
            Activity activity = Robolectric.buildActivity(TestActionBarrageActivity.class).setup().get();
            ViewGroup barrage = activity.findViewById(R.id.v_barrage);
            activity.findViewById(R.id.btn).performClick();
            activity.findViewById(R.id.btn).performClick();
            for (int frame = 0; frame < 5; frame++) {
                idle();
            }
            assertEquals(2, barrage.getChildCount());
            for (int lane = 0; lane < 2; lane++) {
                View item = barrage.getChildAt(lane);
                assertTrue("lane " + lane, item.getY() >= 0 && item.getY() + item.getHeight() <= barrage.getHeight() && item.getX() < barrage.getWidth());
                assertEquals("小明" + lane + "加入训练", ((TextView) item.findViewById(R.id.tv_content)).getText().toString());
            }
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** The first visible view of the type (with the text, unless it is null). */
    private static View find(View view, Class<?> type, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tap(View view, String text) {
        View found = find(view, TextView.class, text);
        // only what is laid out can be tapped
        assertTrue(text, found != null && found.getHeight() > 0);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }
}
