package tv.master.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ConsumeGiftReq;
import tv.master.jce.YaoGuo.FinishTrainingReq;
import tv.master.main.HomePageActivity;
import tv.master.main.mine.PersonalFragment;
import tv.master.screens.Screens;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;
import tv.master.user.LoginModule;
import tv.master.webview.RecordWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the mine page that change the account on the server or open its web pages, each
 * from its screen against the server stand-in (its own, as the phone of Zhou changes here).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class MineJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    /** Types into ("NAME=text") or taps ("NAME") the views of the open screen by id name. */
    private static void act(Activity screen, String... steps) throws Exception {
        for (String step : steps) {
            String[] typed = step.split("=", 2);
            View view = screen.findViewById(R.id.class.getField(typed[0]).getInt(null));
            if (typed.length > 1) {
                ((TextView) view).setText(typed[1]);
            } else {
                view.performClick();
            }
            Start.settle(screen);
        }
    }

    /** The page that the screen's web view loaded, fetched with the cookies the screen set. */
    private static String page(Activity screen) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(R.id.master_tv_webview)).getLastLoadedUrl();
        URLConnection page = new URL(url).openConnection();
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        return new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs the phone in, opens the screen that sends it a code (with the taps) and enters the code. */
    private static Activity codeEntered(String phone, String code, String activity, String taps) throws Exception {
        Start.signIn(phone, code);
        Start.Screen screen = Start.run(activity, null, taps);
        assertNull(String.join("\n", screen.lines), screen.crash);
        act(screen.activity, "edt_identity_code_number=" + server.udb().smsCode(phone), "tv_start");
        return screen.activity;
    }

    @Test
    public void aRealNameIsAppliedForWithACodeToTheBoundPhone() throws Exception {
        Activity screen = codeEntered("13800000001", "246810", "tv.master.main.mine.RealNameCertificationActivity", "btn_send_smscode");
        act(screen, "edt_identity_card_name=Lin Yu", "edt_identity_card_number=110101199003071234", "checkbox", "tv_start");
        // the application reaches the identity service, whose stand-in never passes one
        assertEquals("芝麻验证失败 -1", ShadowToast.getTextOfLatestToast());
        // the server holds the application as being checked
        Start.Screen again = Start.run("tv.master.main.mine.RealNameCertificationActivity", null, null);
        assertTrue(String.join("\n", again.lines), again.shows("btn_try_certification"));
    }

    @Test
    public void aBoundPhoneIsChangedWithCodesToTheOldAndTheNewPhone() throws Exception {
        Activity screen = codeEntered("13800000002", "135790", "tv.master.main.mine.managephone.ManagePhoneActivity",
                "btn_change_phone,btn_send_smscode");
        act(screen, "edit_phone=13900000002", "btn_send_smscode");
        act(screen, "edt_identity_code_number=" + server.udb().smsCode("13900000002"), "tv_start");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // the old phone signs in no more; the closed screen takes that for no failure of its own
        LoginModule.getInstance().logout();
        Start.run("tv.master.user.login.LoginActivity", null, "phone_num=13800000002,login_pwd_edt=135790,login_button");
        assertFalse(UserHelper.isLoggedIn());
        assertFalse(ShadowToast.showedToast("绑定后登录失败, 请手动登录"));
        // the new phone signs Zhou in
        Start.signIn("13900000002", "135790");
        assertEquals(10002, TvProperties.LOGIN_INFO.get().userid);
    }

    @Test
    public void theIncomePageShowsTheGiftsTheAnchorsLessonsReceived() throws Exception {
        // Lin gives two flowers of the backpack in Coach Wen's living lesson
        Start.signIn("13800000001", "246810");
        ConsumeGiftReq gift = new ConsumeGiftReq();
        gift.tId = LoginHelper.buildUserId();
        gift.pid = 20001;
        gift.roomId = 30001;
        gift.lessonId = 101;
        gift.giftId = 11;
        gift.giftCount = 2;
        assertEquals(2, ApiFactory.create(YaoGuoService.class).consumeGift(gift).blockingFirst().giftConsumeCount);
        Start.signIn("13800000003", "112233");
        Start.Screen screen = Start.run("tv.master.main.mine.IncomeActivity", null, null);
        String html = page(screen.activity);
        assertTrue(html, html.contains("总收益 2 果仁") && html.contains("Morning flow 2 果仁"));
    }

    @Test
    public void aLessonPaidForIsBoughtAndListedInTheWalletsDetails() throws Exception {
        Start.signIn("13800000001", "246810");
        // Lesson 103 is sold with its series, Yoga for beginners: Lin pays the series with Alipay,
        // which hands the order back as done; the pay server holds it unpaid until this test pays it
        Start.Screen course = Start.run("tv.master.course.CourseActivity", "lessonId=103:int", "btn_canyu");
        Dialog dialog = ShadowDialog.getLatestDialog();
        PayTask.setResultStatusForTest("9000");
        try {
            Start.settle(course.activity);
            dialog.findViewById(R.id.pay_dialog_buttom_ali).performClick();
            String orderId = ReflectionHelpers.getField(dialog, "orderId");
            for (int wait = 0; wait < 50 && server.pay().order(orderId) == null; wait++) {
                Thread.sleep(100);
            }
            server.pay().markPaid(orderId);
            for (int wait = 0; wait < 50 && dialog.isShowing(); wait++) {
                Start.settle(course.activity);
            }
        } finally {
            PayTask.setResultStatusForTest(null);
        }
        assertEquals("购买Yoga for beginners成功", ShadowToast.getTextOfLatestToast());
        Start.Screen again = Start.run("tv.master.course.CourseActivity", "lessonId=103:int", null);
        assertFalse(String.join("\n", again.lines), again.shows("btn_canyu \"报名\""));
        Start.Screen screen = Start.run("tv.master.main.mine.pay.WalletActivity", null, "pay_his");
        String html = page(screen.activity);
        assertTrue(html, html.contains("余额 0 果仁") && html.contains("Yoga for beginners -40 果仁"));
    }

    @Test
    public void theRecordPageCountsTheTrainingsFinished() throws Exception {
        Start.signIn("13800000001", "246810");
        // Lin finishes a training (a minute, with no actions counted)
        long now = System.currentTimeMillis();
        ApiFactory.create(YaoGuoService.class).finishTraining(
                new FinishTrainingReq(LoginHelper.buildUserId(), 601, 60000, 0, new ArrayList<>(), now - 60000, now)).blockingFirst();
        // the mine page's record row opens the record page
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        assertNull(Screens.show(host, new PersonalFragment()));
        host.findViewById(R.id.personal_record).performClick();
        Activity record = Robolectric.buildActivity(RecordWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        String html = page(record);
        assertTrue(html, html.contains("完成训练 1 次"));
    }

    @Test
    public void theMinePageOffersTheInvitation() throws Exception {
        Start.signIn("13800000001", "246810");
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        assertNull(Screens.show(host, new PersonalFragment()));
        assertEquals(View.VISIBLE, host.findViewById(R.id.invitation).getVisibility());
    }

    @Test
    public void theHomesContinueBarShowsTheSignedInAnchorsLastLesson() throws Exception {
        Start.signIn("13800000003", "112233");
        // only created: its pages, whose price rows stop the app (README), are not laid out
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).create().get();
        Start.settle(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.continue_live).getVisibility());
        assertEquals("Morning flow", ((TextView) home.findViewById(R.id.cl_tv_lesson_name)).getText().toString());
    }

    @Test
    public void theMinePageOfAGuestHidesTheBroadcastTheFollowsAndTheWallet() throws Exception {
        LoginModule.getInstance().logout();
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        assertNull(Screens.show(host, new PersonalFragment()));
        assertFalse(host.findViewById(R.id.user_livelist).isShown());
        assertFalse(host.findViewById(R.id.text_personal_follow).isShown());
        assertFalse(host.findViewById(R.id.user_wallet_count).isShown());
    }

    @Test
    public void aCodeEnteredBeforeOneIsSentLeavesTheSendButton() throws Exception {
        Start.signIn("13800000001", "246810");
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        assertNull(Screens.show(host, tv.master.main.mine.SmsCodeFragment.newInstance("13800000001", null)));
        act(host, "edt_identity_code_number=123456", "tv_start");
        // no code was sent, so the check is refused; the user can still ask for one
        assertEquals(View.VISIBLE, host.findViewById(R.id.btn_send_smscode).getVisibility());
    }
}
