package tv.master.livejobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.course.AnchorLessonListActivity;
import tv.master.jce.YaoGuo.BeginYGLiveNotice;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.EURI;
import tv.master.jce.YaoGuo.EndYGLiveNotice;
import tv.master.module.main.HomePageActivity;
import tv.master.presenter.LivingActivity;
import tv.master.presenter.LivingEndActivity;
import tv.master.presenter.LivingLandActivity;
import tv.master.presenter.LivingPortActivity;
import tv.master.presenter.LivingSettingActivity;
import tv.master.presenter.live.LivePushPresenter;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;
import tv.master.user.PresenterManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.master.livejobs.LiveJobsTest.signIn;
import static tv.master.livejobs.LiveJobsTest.waitFor;

/**
 * Broadcasting as the anchor Coach Wen (13800000003, room 30001) does it, while the viewer Zhou
 * (10002) sits in the room on another device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class BroadcastJobsTest {
    private static final long ROOM = 30001;

    private ActivityController<? extends LivingActivity> controller;
    private RoomViewer zhou;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Before
    public void signInAsTheAnchor() throws Exception {
        signIn("13800000003", "112233");
        zhou = new RoomViewer(10002, ROOM);
    }

    @After
    public void close() {
        zhou.close();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aBroadcastBegunAndEndedByTheAnchorIsToldToItsRoom() throws Exception {
        // A lesson list opens the broadcast of the upcoming lesson 103 by its id.
        controller = Robolectric.buildActivity(LivingPortActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivingPortActivity.class).putExtra("lesson_id", 103));
        Activity living = controller.setup().get();
        waitFor(() -> living.findViewById(R.id.btn_start_live) != null);
        living.findViewById(R.id.btn_start_live).performClick();

        BeginYGLiveNotice begin = zhou.await(EURI._EUriBeginYGLiveNotice, new BeginYGLiveNotice());
        assertEquals(103, begin.lessonInfo.iLessonId);
        CdnLineInfo line = begin.mLineInfo.values().iterator().next().get(0);
        assertEquals("http://127.0.0.1/live/30001_103.flv", line.sFlvUrl);

        // Once the camera pushes, leaving the broadcast ends it and shows its end screen.
        Field presenter = LivingActivity.class.getDeclaredField("pushPresenter");
        presenter.setAccessible(true);
        waitFor(((LivePushPresenter) presenter.get(living))::isPushing);
        living.onBackPressed();
        EndYGLiveNotice end = zhou.await(EURI._EUriEndYGLiveNotice, new EndYGLiveNotice());
        assertEquals(20001, end.lAUid);
        assertEquals(begin.tYGLiveBaseInfo.lLiveId, end.lLiveId);
        assertEquals(LivingEndActivity.class.getName(), shadowOf(living).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTrialBroadcastBegunFromTheAnchorsLessonListIsOfTheTrialGame() throws Exception {
        // The anchor's lesson list makes the trial lesson (game 5) and opens the setting screen
        // with it; the list's rows, which stop on their price (README), are not drawn.
        PresenterManager.getInstance().requestPresenterInfo(); // as the Mine page does, whence the list opens
        waitFor(PresenterManager.getInstance()::hasValidPresenterStatus);
        ActivityController<AnchorLessonListActivity> list = Robolectric.buildActivity(AnchorLessonListActivity.class).create();
        list.get().findViewById(R.id.try_living).performClick();
        Intent setting = shadowOf(list.get()).getNextStartedActivity();
        list.destroy();
        Activity settings = Robolectric.buildActivity(LivingSettingActivity.class, setting).setup().get();
        // the server's games hold the trial game, which the screen finds and names
        TextView type = settings.findViewById(R.id.change_type);
        waitFor(() -> type.getText().toString().contains("Trial"));
        // the start asks for the camera and the microphone, and the broadcast waits for the anchor to allow them
        settings.findViewById(R.id.start_living_btn).performClick();
        waitFor(() -> shadowOf(settings).getLastRequestedPermission() != null);
        assertFalse(settings.isFinishing());
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        shadowOf(settings.getApplication()).grantPermissions(asked.requestedPermissions);
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(settings.isFinishing());
        Intent living = shadowOf(settings).getNextStartedActivity();
        assertEquals(LivingLandActivity.class.getName(), living.getComponent().getClassName());

        controller = Robolectric.buildActivity(LivingLandActivity.class, living);
        controller.setup().get().findViewById(R.id.btn_start_live).performClick();
        BeginYGLiveNotice begin = zhou.await(EURI._EUriBeginYGLiveNotice, new BeginYGLiveNotice());
        assertEquals(5, begin.lessonInfo.iGameId);
        assertEquals(ROOM, begin.lessonInfo.lRoomId);
    }

    @Test
    public void theOlderHomeShowsTheFeaturedLivesAndItsLiveButtonReadsTheAnchor() throws Exception {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        RecyclerView rows = home.get().findViewById(R.id.live_rool_list);
        waitFor(() -> rows.getAdapter().getItemCount() > 2);
        // below the banner and the games' row, the featured lives' label asks for game 0, every game
        rows.scrollToPosition(2);
        Start.settle(home.get());
        List<String> lines = new ArrayList<>();
        Start.describe(rows, "", lines);
        String shown = String.join("\n", lines);
        assertTrue(shown, shown.contains("label \"精选直播\""));
        // the live button asks GetPresenterInfo in the older structs, which read the answer
        home.get().findViewById(R.id.iv_home_buttom_living).performClick();
        waitFor(() -> TvProperties.presenterInfo.get() != null);
        assertEquals(20001, TvProperties.presenterInfo.get().getLPid());
        home.pause().stop().destroy();
    }

    @Test
    public void theOlderHomesLiveButtonOpensTheOlderBroadcastSettingWhichWaitsForThePusher() throws Exception {
        // the sign-in answered the biz token of the appid that the live button looks up
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        shadowOf(home.get()).clearNextStartedActivities();
        home.get().findViewById(R.id.iv_home_buttom_living).performClick();
        waitFor(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent setting = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(tv.master.living.LivingSettingActivity.class.getName(), setting.getComponent().getClassName());
        home.pause().stop().destroy();

        ActivityController<tv.master.living.LivingSettingActivity> settings = Robolectric.buildActivity(tv.master.living.LivingSettingActivity.class, setting).setup();
        RecyclerView games = settings.get().findViewById(R.id.recycler_view);
        waitFor(() -> games.getAdapter() != null);
        Start.settle(settings.get());
        games.getChildAt(0).findViewById(R.id.text_type).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("直播分类：Yoga", ((TextView) settings.get().findViewById(R.id.change_type)).getText().toString());
        ((TextView) settings.get().findViewById(R.id.living_title)).setText("Morning");
        // the pusher's login and the room's info are answered by the older modules, which
        // MasterTvCore alone starts (README): the broadcast stops here
        settings.get().findViewById(R.id.start_living_btn).performClick();
        assertEquals("直播尚未准备好", ShadowToast.getTextOfLatestToast());
        settings.pause().stop().destroy();
    }
}
