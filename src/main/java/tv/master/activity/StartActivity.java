/*
 * Navigation helpers for the app's screens. Each static method builds an explicit intent for one
 * screen, stores that screen's extras under fixed string keys, and passes the intent to the
 * private startActivity. That helper launches the intent from the given context and applies a
 * slide-from-right transition only when the context is an Activity. The key strings and value
 * types used here must match what the target screens read.
 */
package tv.master.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import tv.master.R;
import tv.master.webview.MasterWebActivity;
import tv.master.living.LivingActivity;
import tv.master.living.LivingEndActivity;
import tv.master.living.LivingLandActivity;
import tv.master.living.LivingSettingActivity;
import tv.master.module.live.LiveGameActivity;
import tv.master.module.live.LiveGameListActivity;
import tv.master.module.main.HomePageActivity;
import tv.master.module.room.LiveRoomActivity;
import tv.master.module.search.SearchAnchorList;
import tv.master.module.search.SearchResultActivity;
import tv.master.module.user.setting.AboutActivity;
import tv.master.module.user.setting.BarrageAssistantActivity;
import tv.master.module.user.setting.BroadcastSettingActivity;
import tv.master.module.user.setting.ChangeLanguageActivity;
import tv.master.module.user.setting.FeedbackActivity;
import tv.master.module.user.setting.MyNewsPromptSetting;
import tv.master.module.user.setting.SettingsActivity;
import tv.master.user.login.LoginActivity;
import tv.master.user.userinfo.UserInfoActivity;

public class StartActivity {
    public static final String TAG = "StartActivity";

    public static void goHomePage(Context activity) {
        Intent intent = new Intent(activity, HomePageActivity.class);
        // Clear-top plus single-top brings an existing home page forward and drops the screens
        // above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(activity, intent);
    }

    public static void goLogin(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(activity, intent);
    }

    public static void startLiveGameActivity(Context activity, int game_id, String gameName){

        // Game id 0 opens the game list with an empty bundle. Any other id opens that game's page
        // and passes both the id and the name.
        if (game_id == 0){
            startGameListActivity(activity);
        } else {
            Intent intent = new Intent(activity, LiveGameActivity.class);
            intent.putExtra("mastertv_live_game_id", game_id);
            intent.putExtra("mastertv_live_game_name", gameName);
            startActivity(activity, intent);
        }
    }


    public static void goLiveRoom(Context activity, long rid, long pid, String nick, long attendeeCount) {
        Intent intent = new Intent(activity, LiveRoomActivity.class);
        // Uses the same flags as the home page, so an existing room screen on the back stack is
        // reused. The room id, presenter id and attendee count are stored as long extras and must
        // be read back as longs.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXTRA_ROOM_ID", rid);
        intent.putExtra("EXTRA_PRESENTER_UID", pid);
        intent.putExtra("EXTRA_NICK_NAME", nick);
        intent.putExtra("EXTRA_ATTENDEE_COUNT_ID", attendeeCount);
        startActivity(activity, intent);
    }

    public static void startGameListActivity(Context activity, Bundle bundle) {
        Intent intent = new Intent(activity, LiveGameListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this run from a non-Activity context such as the application
        // context. In that case startActivity skips the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Copies the caller's bundle entries into the intent extras; the one-argument overload
        // passes an empty bundle.
        intent.putExtras(bundle);
        startActivity(activity, intent);
    }

    public static void startGameListActivity(Context activity){
        startGameListActivity(activity, new Bundle());
    }

    public static void goAbout(Context activity) {
        startActivity(activity, new Intent(activity, AboutActivity.class));
    }

    public static void goSetting(Context activity) {
        startActivity(activity, new Intent(activity, SettingsActivity.class));
    }

    public static void goBarrageAssistant(Context activity) {
        startActivity(activity, new Intent(activity, BarrageAssistantActivity.class));
    }

    public static void goFeedback(Context activity) {
        startActivity(activity, new Intent(activity, FeedbackActivity.class));
    }

    public static void goMyNewsPromptSetting(Context activity){
        startActivity(activity, new Intent(activity, MyNewsPromptSetting.class));
    }

    public static void goSearch(Activity activity) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        startActivity(activity,intent);
    }

    public static void goChangeLanguage(Context activity){
        startActivity(activity, new Intent(activity, ChangeLanguageActivity.class));
    }

    public static void goSearchAnchorList(Context context, String keywork) {
        Intent intent = new Intent(context, SearchAnchorList.class);
        intent.putExtra("search_anchor_keywork", keywork);
        startActivity(context, intent);
    }

    public static void openWeb(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, MasterWebActivity.class);
        intent.putExtra("master_tv_web_title", title);
        intent.putExtra("url", url);
        startActivity(activity, intent);
    }

    public static void goUserInfo(FragmentActivity activity, int type) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("userinfo_type", type);
        startActivity(activity, intent);
    }

    public static void goLivingSettingActivity(Activity activity){
        // Defaults to an empty string, so the settings screen always receives a show_message
        // extra, even when there is nothing to show.
        goLivingSettingActivity(activity, "");
    }

    public static void goLivingSettingActivity(Activity activity, String message){
        Intent intent = new Intent(activity, LivingSettingActivity.class);
        // Brings an existing settings screen forward rather than stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("show_message",message);
        startActivity(activity, intent);
    }

    /**
     * The caller's bundle becomes the extras before the target class is chosen; isLand picks the
     * landscape screen when true and the portrait one otherwise.
     */
    public static void goLivingActivity(Activity act, Bundle bundle, boolean isLand){
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(act, isLand? LivingLandActivity.class:LivingActivity.class);
        startActivity(act,intent);
    }

    /**
     * Living time and attendee count are stored as int extras, while goLiveRoom stores its count
     * as a long, so each screen must use the matching getter.
     */
    public static void goLivingEndActivity(Activity activity, String avatarUrl, int livingTime, int attendee){
        Intent intent = new Intent(activity, LivingEndActivity.class);
        intent.putExtra("avatar_url", avatarUrl);
        intent.putExtra("living_time", livingTime);
        intent.putExtra("attendee_count", attendee);
        startActivity(activity, intent);
    }

    /**
     * The game id is stored as an int and the room id as a long, under keys that differ from those
     * used by the other helpers.
     */
    public static void goBroadcastSettingActivity(Activity activity, long roomid, int gameid){
        Intent intent = new Intent();
        intent.setClass(activity, BroadcastSettingActivity.class);
        intent.putExtra("lastGameId", gameid);
        intent.putExtra("roomId", roomid);
        startActivity(activity, intent);
    }

    /**
     * Shared by every helper. The transition runs only after the launch call has returned without
     * throwing.
     */
    private static void startActivity(Context activity, Intent intent) {
        activity.startActivity(intent);
        // Only an Activity can override its window transition, so application or service contexts
        // launch without the slide animation.
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
