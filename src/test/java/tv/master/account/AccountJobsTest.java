package tv.master.account;

import android.app.Dialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;
import tv.master.udb.UdbLoginPrefUtil;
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
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    private static Start.Screen signIn(String phone, String code) throws Exception {
        return Start.run(LOGIN, null, "phone_num=" + phone + ",login_pwd_edt=" + code + ",login_button");
    }

    private static String shown(Start.Screen screen) {
        return String.join("\n", screen.lines) + (screen.crash == null ? "" : "\n" + screen.crash);
    }

    @Test
    public void aPhoneSignsInWithItsCodeAndIsKeptForTheNextSignIn() throws Exception {
        Start.Screen screen = signIn("13800000001", "246810");
        assertNull(shown(screen), screen.crash);
        assertEquals(TvProperties.LoginState.LoggedIn, TvProperties.LOGIN_STATE.get());
        assertEquals(10001, TvProperties.LOGIN_INFO.get().userid);
        assertEquals("Lin", TvProperties.USER_INFO.get().sNick);
        assertFalse("the progress is dismissed", ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.activity.isFinishing());
        assertEquals("13800000001", UdbLoginPrefUtil.getLastLoginPhoneNum());
    }

    @Test
    public void aWrongCodeIsRefusedAndShown() throws Exception {
        Start.Screen screen = signIn("13800000002", "000000");
        assertNull(shown(screen), screen.crash);
        assertTrue(shown(screen), screen.shows("wrong code(1001)"));
        assertEquals(TvProperties.LoginState.NoLogin, TvProperties.LOGIN_STATE.get());
        assertFalse("the progress is dismissed", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.activity.isFinishing());
    }
}
