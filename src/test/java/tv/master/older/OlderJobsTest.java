package tv.master.older;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import tv.master.common.SubscribeManager;
import tv.master.global.UserHelper;
import tv.master.module.user.following.FollowingFragment;
import tv.master.screens.Screens;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The older screens' jobs (module.*) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class OlderJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    /** Signs in on the login screen. */
    private static void signIn(String phone, String code) throws Exception {
        Start.run("tv.master.user.login.LoginActivity", null, "phone_num=" + phone + ",login_pwd_edt=" + code + ",login_button");
        assertTrue(UserHelper.isLoggedIn());
    }

    private static String shown(Start.Screen screen) {
        assertNull(String.valueOf(screen.crash), screen.crash);
        return String.join("\n", screen.lines);
    }

    @Test
    public void theOlderFollowingPageListsTheRoomsOfTheAnchorsFollowed() throws Exception {
        signIn("13800000001", "246810");
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        // Lin follows Coach Wen (room 30001), as his page does.
        SubscribeManager.subscribe(30001, 20001).subscribe();
        Start.settle(host);
        assertNull(Screens.show(host, new FollowingFragment()));
        Start.settle(host);
        List<String> lines = new ArrayList<>();
        Start.describe(host.getWindow().getDecorView(), "", lines);
        String shown = String.join("\n", lines);
        // his room is on air, with lesson 101 of Yoga
        assertTrue(shown, shown.contains("text_title \"Coach Wen\"") && shown.contains("text_desc \"Yoga\""));
    }

    @Test
    public void theOlderSearchListsTheAnchorsAndRoomsOnAirThatItFinds() throws Exception {
        String shown = shown(Start.run("tv.master.module.search.SearchResultActivity", null, "search_widget=wen,search_btn"));
        assertTrue(shown, shown.contains("anchor_name \"Coach Wen\"") && shown.contains("live_name \"Morning flow\""));
    }

    @Test
    public void theOlderAnchorListShowsTheAnchorsFound() throws Exception {
        String shown = shown(Start.run("tv.master.module.search.SearchAnchorList", "search_anchor_keywork=coach", null));
        assertTrue(shown, shown.contains("anchor_name \"Coach Gao\"") && shown.contains("anchor_name \"Coach Shen\""));
    }

    @Test
    public void theRoomTitleThatTheAnchorSetsInTheOlderBroadcastSettingsIsKept() throws Exception {
        signIn("13800000003", "112233");
        String settings = "tv.master.module.user.setting.BroadcastSettingActivity";
        String shown = shown(Start.run(settings, "roomId=30001:long;lastGameId=1:int",
                "rlayout_live_title,input_setting_live_title=Evening flow,btn_setting_title"));
        // the encoder's address and key of the room's stream
        assertTrue(shown, shown.contains("input_obs_address \"rtmp://127.0.0.1/live/\""));
        shown = shown(Start.run(settings, "roomId=30001:long;lastGameId=1:int", null));
        assertTrue(shown, shown.contains("input_live_title \"Evening flow\""));
    }
}
