package tv.master.livejobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.tencent.rtmp.TXLivePlayer;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.TvProperties;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.EURI;
import tv.master.jce.YaoGuo.GetMultTrainingJoinUserListReq;
import tv.master.jce.YaoGuo.JoinMultTrainingReq;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.MultTrainingJoinUser;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.jce.YaoGuo.StartMultTrainingReq;
import tv.master.jce.YaoGuo.UserId;
import tv.master.live.LiveActivity;
import tv.master.live.freewatch.PresenterFragment;
import tv.master.live.multi_training.multi_join.JoinMultiTrainingActivity;
import tv.master.live.multi_training.multi_join.action.ActionFragment;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.live.view.PlayerVideoView;
import tv.master.main.mine.model.RoomItem;
import tv.master.stubserver.StubServer;
import tv.master.user.LoginModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room as its viewer Lin (13800000001) uses it, in room 30001 of Coach Wen, whose lesson
 * 101 is living; another viewer (Zhou, 10002) sits in the room on another device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class LiveJobsTest {
    private static final long ROOM = 30001;
    private static final long ANCHOR = 20001;

    private ActivityController<LiveActivity> controller;
    private Activity room;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    /** Signs Lin in and opens the room as a lesson list does; on mobile data the user keeps watching. */
    @Before
    public void enterTheRoom() throws Exception {
        signIn("13800000001", "246810");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra(LiveActivity.EXTRA_ROOM_ID_KEY, ROOM)
                .putExtra(LiveActivity.EXTRA_PRESENTER_UID_KEY, ANCHOR);
        controller = Robolectric.buildActivity(LiveActivity.class, intent);
        room = controller.setup().get();
        tapInDialog(room.getString(R.string.liveroom_no_wifi_tips_keep1));
    }

    /** Leaves the room, as its back button does. */
    @After
    public void leaveTheRoom() {
        controller.pause().stop().destroy();
    }

    @Test
    public void thePlayerPlaysTheRoomsStreamFromThisMachine() throws Exception {
        PlayerVideoView view = room.findViewById(R.id.player_video_view);
        waitFor(view::isPlayerPlaying);
        // The player device keeps the URL it was given.
        Field player = PlayerVideoView.class.getDeclaredField("player");
        player.setAccessible(true);
        Field url = TXLivePlayer.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        assertEquals("http://127.0.0.1/live/30001_101.flv", url.get(player.get(view)));
        assertEquals(View.INVISIBLE, room.findViewById(R.id.error_tips).getVisibility());
    }

    @Test
    public void thePresenterTabMadeOnceTheLessonIsKnownNamesTheLesson() throws Exception {
        waitFor(() -> controller.get().getLessonController().getLessonInfo() != null);
        PresenterFragment tab = PresenterFragment.newInstance();
        controller.get().getSupportFragmentManager().beginTransaction().add(tab, null).commitNow();
        // the tab's header row, read before its list is drawn (the rows' prices stop on blanked colours, README)
        Field header = PresenterFragment.class.getDeclaredField("presenterHeader");
        header.setAccessible(true);
        waitFor(() -> "Morning flow".equals(((RoomItem) header.get(tab)).notice));
    }

    @Test
    public void theKeyboardWaitsForATouchOnTheChatField() throws Exception {
        // the chat field, in the pager, does not take the room's first focus and ask for the keyboard
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        InputMethodManager keyboard = (InputMethodManager) room.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        room.findViewById(R.id.input_edit).performClick();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void aChatMessageReachesAnotherViewerInTheRoom() throws Exception {
        RoomViewer zhou = new RoomViewer(10002, ROOM);
        ((TextView) room.findViewById(R.id.input_edit)).setText("Hello coach");
        room.findViewById(R.id.send_button).performClick();
        MessageNotice message = zhou.await(EURI._EUriMessageNotice, new MessageNotice());
        assertEquals("Hello coach", message.sContent);
        assertEquals("Lin", message.tUserInfo.sNickName);
        zhou.close();
    }

    @Test
    public void chatTypedInTheFullScreenChatBoxReachesTheRoom() throws Exception {
        RoomViewer zhou = new RoomViewer(10002, ROOM);
        room.findViewById(R.id.btn_fullscreen).performClick();
        waitFor(() -> room.findViewById(R.id.chat).isShown());
        room.findViewById(R.id.chat).performClick();
        // the box asks for the keyboard after 500 ms, and stays while it is up
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ((TextView) latestDialog().findViewById(R.id.input_chat)).setText("Hello coach");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        latestDialog().findViewById(R.id.btn_send).performClick();
        assertEquals("Hello coach", zhou.await(EURI._EUriMessageNotice, new MessageNotice()).sContent);
        zhou.close();
    }

    @Test
    public void aFlowerFromTheGiftPanelIsShownToTheRoom() throws Exception {
        RoomViewer zhou = new RoomViewer(10002, ROOM);
        room.findViewById(R.id.gift_btn).performClick();
        // Lin holds 3 flowers in the backpack; the panel selects the first gift, the flower.
        waitFor(() -> find(latestDialog(), "Flower") != null);
        tapInDialog("Flower");
        latestDialog().findViewById(R.id.gift_send_btn).performClick();
        SendGiftBroadcastPacket gift = zhou.await(EURI._EUriGiftRoomBroadCastNotice, new SendGiftBroadcastPacket());
        assertEquals("Flower", gift.sGiftName);
        assertEquals("Lin", gift.sSenderNick);
        assertEquals(ANCHOR, gift.lPresenterUid);
        waitFor(() -> find(latestDialog(), "2") != null);
        zhou.close();
    }

    @Test
    public void touchingAGiftsPictureSelectsTheGiftToSend() throws Exception {
        room.findViewById(R.id.gift_btn).performClick();
        waitFor(() -> find(latestDialog(), "Yoga mat") != null);
        View gift = (View) find(latestDialog(), "Yoga mat").getParent();
        touch(gift.findViewById(R.id.gift_image));
        latestDialog().findViewById(R.id.gift_send_btn).performClick();
        // Lin holds no mat in the backpack, so the panel asks before the mat costs nuts
        waitFor(() -> find(latestDialog(), "继续赠送") != null);
    }

    @Test
    public void aViewerJoinsTheMultiTrainingTheAnchorStarted() throws Exception {
        // Lin's room has the lesson's training and has asked its state before Coach Wen starts it
        // from the anchor's device (a late answer of "none" would close what the start opened).
        waitFor(() -> MultTrainingManager.getInstance().getActions() != null);
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        UserId coach = new UserId();
        coach.lUid = ANCHOR;
        assertEquals(0, ApiFactory.create(YaoGuoService.class)
                .startMultTraining(new StartMultTrainingReq(coach, ROOM, 101)).blockingFirst().getCode());
        waitFor(() -> find(latestDialog(), "立即参与") != null);
        tapInDialog("立即参与");
        // The room waits for those who join, then opens the training.
        waitFor(() -> shadowOf(room).peekNextStartedActivity() != null);
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(JoinMultiTrainingActivity.class.getName(), next.getComponent().getClassName());
        JoinMultiTrainingActivity training = Robolectric.buildActivity(JoinMultiTrainingActivity.class, next).setup().get();
        waitFor(() -> {
            for (MultTrainingJoinUser user : ApiFactory.create(YaoGuoService.class).getMultTrainingJoinUserList(
                    new GetMultTrainingJoinUserListReq(coach, ROOM)).blockingFirst().joinUsers) {
                if (user.uid == 10001) {
                    return true;
                }
            }
            return false;
        });
        // Then the server starts the first action, and the viewer trains along.
        waitFor(() -> MultTrainingManager.getInstance().getState() == 3);
        waitFor(() -> training.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container) instanceof ActionFragment);
        // Zhou joins too: the room's avatar row shows him beside Lin
        UserId zhou = new UserId();
        zhou.lUid = 10002;
        ApiFactory.create(YaoGuoService.class).joinMultTraining(new JoinMultTrainingReq(zhou, ROOM)).blockingFirst();
        ViewGroup avatars = room.findViewById(R.id.layout_multi_training_avatar);
        waitFor(() -> avatars.getChildCount() == 2 && "(2)".contentEquals(((TextView) room.findViewById(R.id.tv_multi_training_count)).getText()));
        // the training goes on past the first action to the second action's name (a slow host may
        // open the training screen after the first action has begun)
        TextView action = training.findViewById(R.id.tv_action_name);
        waitFor(() -> action.isShown() && "Plank".contentEquals(action.getText()));
    }

    /**
     * Signs in with the phone and code as the sign-in screen sends them (country code "086" and the
     * number); a sign-in stand-in that reads the bare number gets that next.
     */
    static void signIn(String phone, String code) throws Exception {
        // as the sign-in screen sends it: the country code, then the number
        LoginModule.getInstance().loginPhone("086" + phone, code);
        waitFor(() -> TvProperties.LOGIN_STATE.get() != TvProperties.LoginState.Logining);
        assertTrue(UserHelper.isLoggedIn());
    }

    /** Lets the app's main thread run until the condition holds, at most 20 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !condition.call(); Thread.sleep(50)) {
            assertTrue("waited 20 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Touches the middle of the view as a finger does, through its window. */
    static void touch(View view) throws Exception {
        waitFor(() -> view.getWidth() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** Waits for the view with the text in the dialog at the front, and taps it. */
    static void tapInDialog(String text) throws Exception {
        waitFor(() -> find(latestDialog(), text) != null);
        find(latestDialog(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View view, String text) {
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
