/*
 * Runs the app's older screens under Robolectric against the server that StubServer.startForApp
 * starts once for the class, and checks the text they show. Each test either launches an activity
 * through Start.run and reads its Screen, or puts a fragment into a Screens.Host and walks the
 * host's view tree. Either way the result is one string with one line per described view, which is
 * searched for view ids followed by their quoted texts. A crash recorded on a Screen fails the
 * test, with the crash as its message.
 */
package tv.master.older;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.common.SubscribeManager;
import tv.master.main.tutor.TutorFragment;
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

    private static String shown(Start.Screen screen) {
        // The crash itself becomes the failure message, so its cause shows in the report; the
        // lines are joined only when there was none.
        assertNull(String.valueOf(screen.crash), screen.crash);
        return String.join("\n", screen.lines);
    }

    /** What the activity shows once its answers are drawn. */
    private static String showing(Activity activity) throws Exception {
        // Settling first lets pending answers be drawn before the decor view is walked; describe
        // then adds one line per view, starting at the root.
        Start.settle(activity);
        List<String> lines = new ArrayList<>();
        Start.describe(activity.getWindow().getDecorView(), "", lines);
        return String.join("\n", lines);
    }

    /** What the fragment shows in the host activity, once its answers are drawn. */
    private static String shownIn(Screens.Host host, Fragment fragment) throws Exception {
        Start.settle(host);
        // Any non-null result from Screens.show fails the test before the host is described.
        assertNull(Screens.show(host, fragment));
        return showing(host);
    }

    @Test
    public void theOlderFollowingPageListsTheRoomsOfTheAnchorsFollowed() throws Exception {
        // Signing in first means the follow below and the fragment's list request are both made as
        // that user.
        Start.signIn("13800000001", "246810");
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        // Lin follows Coach Wen (room 30001), as his page does.
        SubscribeManager.subscribe(30001, 20001).subscribe();
        String shown = shownIn(host, new FollowingFragment());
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
        Start.signIn("13800000003", "112233");
        String settings = "tv.master.module.user.setting.BroadcastSettingActivity";
        String shown = shown(Start.run(settings, "roomId=30001:long;lastGameId=1:int",
                "rlayout_live_title,input_setting_live_title=Evening flow,btn_setting_title"));
        // the encoder's address and key of the room's stream
        assertTrue(shown, shown.contains("input_obs_address \"rtmp://127.0.0.1/live/\""));
        // This second launch has no actions, so the title it shows can only come from what the
        // first launch kept.
        shown = shown(Start.run(settings, "roomId=30001:long;lastGameId=1:int", null));
        assertTrue(shown, shown.contains("input_live_title \"Evening flow\""));
    }

    @Test
    public void theOlderLiveListOfAGameShowsItsLessonsAndTheOlderHomeItsGamesRow() throws Exception {
        Start.Screen games = Start.run("tv.master.module.live.LiveGameActivity",
                "mastertv_live_game_id=1:int;mastertv_live_game_name=Yoga", null);
        String shown = shown(games);
        // A height above zero shows the list was laid out on screen, not only filled with data.
        assertTrue(shown, games.activity.findViewById(R.id.live_rool_list).getHeight() > 0
                && shown.contains("live_name \"Morning flow\""));
        Start.signIn("13800000002", "135790");
        Start.Screen home = Start.run("tv.master.module.main.HomePageActivity", null, null);
        // Called only for its crash check and its wait; the text from before the scroll is not
        // used.
        shown(home);
        // the games row follows the banner
        ((RecyclerView) home.activity.findViewById(R.id.live_rool_list)).scrollToPosition(1);
        // showing settles and walks the views again, so rows bound after the scroll are included.
        shown = showing(home.activity);
        assertTrue(shown, shown.contains("game_name \"Yoga\"") && shown.contains("game_name \"Core\""));
    }

    @Test
    public void aChatMessageSentInTheOlderLiveRoomIsShownInItsChat() throws Exception {
        Start.signIn("13800000001", "246810");
        Start.Screen room = Start.run("tv.master.live.LiveRoomActivity",
                "EXTRA_ROOM_ID=30001:long;EXTRA_PRESENTER_UID=20001:long;EXTRA_LESSON_ID=101:int",
                "input_edit=Hello coach,send_button");
        String shown = shown(room);
        View chat = room.activity.findViewById(R.id.recycler_view);
        // Matching up to the closing quote requires a text that ends with the sent words; the
        // positive height shows the chat list was laid out.
        assertTrue(shown, chat.getHeight() > 0 && shown.contains("Hello coach\""));
    }

    @Test
    public void theTutorListShowsItsItems() throws Exception {
        Screens.Host host = Robolectric.buildActivity(Screens.Host.class).setup().get();
        String shown = shownIn(host, new TutorFragment());
        // the server's two banners, then the entry to all trainings
        assertTrue(shown, host.findViewById(R.id.yoga_recyclerview).getHeight() > 0
                && shown.split("normal_training_cover\n").length == 3 && shown.contains("training_category_text \"全部训练\""));
    }

    @Test
    public void aSearchFindsTheTypedWordOrShowsTheEmptyView() throws Exception {
        // Both the older and the newer search activity must show their empty view for a word that
        // matches nothing.
        for (String search : new String[]{"tv.master.module.search.SearchResultActivity", "tv.master.main.search.SearchResultActivity"}) {
            String shown = shown(Start.run(search, null, "search_widget=zzz,search_btn"));
            // (?s) lets .* span lines; the match needs a view named empty, as a whole word, whose
            // quoted text contains zzz, so a view named view_empty would not count.
            assertTrue(shown, shown.matches("(?s).*\\bempty \"[^\"]*zzz.*"));
        }
        // a word of the server's data: the training Desk break (no lesson, whose row stops on its price)
        String shown = shown(Start.run("tv.master.main.search.SearchResultActivity", null, "search_widget=desk,search_btn"));
        // The word must bring up the training's row and no empty view anywhere in the tree.
        assertTrue(shown, shown.contains("\"Desk break\"") && !shown.matches("(?s).*\\bempty \".*"));
    }

    @Test
    public void aWordWithNoSuggestionsEmptiesTheOlderSearchsSuggestionList() throws Exception {
        // "yo" suggests yoga and its lessons; "zzz" suggests nothing, so no row of "yo" stays to be tapped
        String shown = shown(Start.run("tv.master.module.search.SearchResultActivity", null, "search_widget=yo,search_widget=zzz"));
        // The field must still hold the last word typed, and no suggestion row may remain from the
        // earlier one.
        assertTrue(shown, shown.contains("search_widget \"zzz\"") && !shown.contains("search_down_item"));
    }
}
