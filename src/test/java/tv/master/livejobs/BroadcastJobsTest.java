package tv.master.livejobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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

import java.lang.reflect.Field;

import tv.master.R;
import tv.master.jce.YaoGuo.BeginYGLiveNotice;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.EndYGLiveNotice;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.presenter.LivingActivity;
import tv.master.presenter.LivingEndActivity;
import tv.master.presenter.LivingLandActivity;
import tv.master.presenter.LivingPortActivity;
import tv.master.presenter.live.LivePushPresenter;
import tv.master.stubserver.StubServer;

import static org.junit.Assert.assertEquals;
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

        BeginYGLiveNotice begin = zhou.await(8020, new BeginYGLiveNotice());
        assertEquals(103, begin.lessonInfo.iLessonId);
        CdnLineInfo line = begin.mLineInfo.values().iterator().next().get(0);
        assertEquals("http://127.0.0.1/live/30001_103.flv", line.sFlvUrl);

        // Once the camera pushes, leaving the broadcast ends it and shows its end screen.
        Field presenter = LivingActivity.class.getDeclaredField("pushPresenter");
        presenter.setAccessible(true);
        waitFor(((LivePushPresenter) presenter.get(living))::isPushing);
        living.onBackPressed();
        EndYGLiveNotice end = zhou.await(8021, new EndYGLiveNotice());
        assertEquals(20001, end.lAUid);
        assertEquals(begin.tYGLiveBaseInfo.lLiveId, end.lLiveId);
        assertEquals(LivingEndActivity.class.getName(), shadowOf(living).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTrialBroadcastStartsFromItsSharePanel() throws Exception {
        // The anchor's lesson list makes the trial lesson, and the setting screen hands it on whole.
        LessonInfo trial = new LessonInfo();
        trial.sLessonName = "Coach Wen's trial";
        trial.iGameId = 5;
        trial.iScreenType = 1;
        Bundle extras = new Bundle();
        extras.putInt("lesson_id", 0);
        extras.putString("live_name", trial.sLessonName);
        extras.putInt("live_gameid", 5);
        extras.putLong("room_id", ROOM);
        extras.putSerializable("lesson", trial);
        controller = Robolectric.buildActivity(LivingLandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivingLandActivity.class).putExtras(extras));
        Activity living = controller.setup().get();
        living.findViewById(R.id.btn_start_live).performClick();

        BeginYGLiveNotice begin = zhou.await(8020, new BeginYGLiveNotice());
        assertEquals(5, begin.lessonInfo.iGameId);
        assertEquals(ROOM, begin.lessonInfo.lRoomId);
    }
}
