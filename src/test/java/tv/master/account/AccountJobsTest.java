/*
 * Robolectric end-to-end tests of the sign-in, account and payment screens, driven through
 * Start.run with a script of view ids and text and answered by a StubServer started once for the
 * class. A test that needs a user signs in first, runs one screen, then checks the app's
 * properties, dialogs, toasts and whether the activity finishes. Start.Screen carries the
 * activity, the lines shown and any crash, and shown joins these so that a failed assert prints
 * the screen. waitFor drains the main looper while the server's answers arrive, for tests that
 * depend on replies coming later.
 */
package tv.master.account;

import android.app.Dialog;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.duowan.ark.util.L;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;
import tv.master.udb.UdbLoginPrefUtil;
import tv.master.main.mine.pay.LessonPayDialog;
import tv.master.user.LoginModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The jobs of the personal area, run from their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AccountJobsTest {
    private static final String LOGIN = "tv.master.user.login.LoginActivity";
    /**
     * Shared by every test in the class; the feedback test reads its upload count.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    private static Start.Screen signIn(String phone, String code) throws Exception {
        // The script fills the phone and code fields and clicks the login button, its steps
        // separated by commas; no extras are passed.
        return Start.run(LOGIN, null, "phone_num=" + phone + ",login_pwd_edt=" + code + ",login_button");
    }

    private static String shown(Start.Screen screen) {
        // The crash, if any, is appended on its own line after the shown lines.
        return String.join("\n", screen.lines) + (screen.crash == null ? "" : "\n" + screen.crash);
    }

    @Test
    public void aPhoneSignsInWithItsCodeAndIsKeptForTheNextSignIn() throws Exception {
        Start.Screen screen = signIn("13800000001", "246810");
        // The shown screen is the failure message, so a crash prints what was on screen.
        assertNull(shown(screen), screen.crash);
        assertEquals(TvProperties.LoginState.LoggedIn, TvProperties.LOGIN_STATE.get());
        assertEquals(10001, TvProperties.LOGIN_INFO.get().userid);
        assertEquals("Lin", TvProperties.USER_INFO.get().sNick);
        // The latest dialog is the sign-in progress, which must be dismissed once the reply
        // arrives.
        assertFalse("the progress is dismissed", ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.activity.isFinishing());
        // The phone number is kept for the next sign-in.
        assertEquals("13800000001", UdbLoginPrefUtil.getLastLoginPhoneNum());
    }

    @Test
    public void aWrongCodeIsRefusedAndShown() throws Exception {
        Start.Screen screen = signIn("13800000002", "000000");
        assertNull(shown(screen), screen.crash);
        // The refusal appears on screen with its code 1001, and the user stays signed out on the
        // login screen.
        assertTrue(shown(screen), screen.shows("wrong code(1001)"));
        assertEquals(TvProperties.LoginState.NoLogin, TvProperties.LOGIN_STATE.get());
        assertFalse("the progress is dismissed", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.activity.isFinishing());
    }

    /** Lets the server's answers reach the screen until the condition holds (20 s at most). */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of advancing the main looper by 100 ms and sleeping 100 ms give the 20
        // s bound, stopping as soon as the condition holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void signingOutFromTheUserInfoScreenEndsTheSession() throws Exception {
        signIn("13800000001", "246810");
        Start.Screen screen = Start.run("tv.master.user.userinfo.UserInfoActivity", null, "sign_out");
        assertNull(shown(screen), screen.crash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the sign-out dialog ends the session at once, leaving state NoLogin and no
        // login info.
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(TvProperties.LoginState.NoLogin, TvProperties.LOGIN_STATE.get());
        assertNull(TvProperties.LOGIN_INFO.get());
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void aSavedNicknameIsKeptByTheServer() throws Exception {
        signIn("13800000002", "135790");
        Start.Screen screen = Start.run("tv.master.user.userinfo.UpdateNickNameActivity", null,
                "user_modify_nick_edt=Zhou Yi,user_modify_save");
        assertNull(shown(screen), screen.crash);
        assertTrue(screen.activity.isFinishing());
        // the next sign-in reads the user from the server
        LoginModule.getInstance().logout();
        // Logging out resets the nickname to empty, so the value after signing in again must come
        // from the server.
        assertEquals("", TvProperties.USER_INFO.get().sNick);
        signIn("13800000002", "135790");
        assertEquals("Zhou Yi", TvProperties.USER_INFO.get().sNick);
    }

    @Test
    public void aPaidLessonOpensThePayDialogAndStaysUnpaid() throws Exception {
        signIn("13800000001", "246810");
        // The extra passes lesson 103 as an int, and the script clicks btn_canyu.
        Start.Screen screen = Start.run("tv.master.course.CourseActivity", "lessonId=103:int", "btn_canyu");
        assertNull(shown(screen), screen.crash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof LessonPayDialog && dialog.isShowing());
        View alipay = dialog.findViewById(R.id.pay_dialog_buttom_ali);
        // The test waits until the pay button is shown before clicking it.
        assertTrue(waitFor(() -> alipay.isShown()));
        alipay.performClick();
        // the pay service answers unpaid: the dialog closes as cancelled and the lesson is not bought
        assertTrue(waitFor(() -> !dialog.isShowing()));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // Running the course screen again without clicks must show btn_canyu with the label it has
        // before purchase.
        assertTrue(shown(screen), Start.run("tv.master.course.CourseActivity", "lessonId=103:int", null).shows("btn_canyu \"报名\""));
    }

    @Test
    public void aWalletRechargeStaysUnpaid() throws Exception {
        signIn("13800000001", "246810");
        // The script picks a pay type, then a package, then presses recharge.
        Start.Screen screen = Start.run("tv.master.main.mine.pay.WalletActivity", null, "pay_type_zfb,nuts_item_ll,wallet_recharge");
        assertNull(shown(screen), screen.crash);
        // the pay service answers unpaid: the recharge ends as cancelled, the wallet stays open
        // with the server's packages and balance
        assertEquals("充值已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.activity.isFinishing());
        // The package list and the zero balance on screen come from the server.
        assertTrue(shown(screen), screen.shows("nuts_item_count \"60 果仁") && screen.shows("user_wallet_count \"0\""));
        assertEquals(0L, (long) TvProperties.USER_WALLET_BALANCE.get());
    }

    @Test
    public void feedbackReachesTheServerWithTheLogs() throws Exception {
        // Counting reports before the run keeps uploads from earlier tests out of the check.
        int before = server.uploads().reportCount();
        // the logs of the app's use so far, which the feedback attaches (this host's storage is new
        // for each test)
        L.info("AccountJobsTest", "the app has been used");
        Start.Screen screen = Start.run("tv.master.feedback.FeedbackActivity", null, "feedback_edit=The timer froze,feedback_send");
        assertNull(shown(screen), screen.crash);
        // Waits until the server holds at least one more report than before the feedback was sent.
        assertTrue(waitFor(() -> server.uploads().reportCount() > before));
    }
}
