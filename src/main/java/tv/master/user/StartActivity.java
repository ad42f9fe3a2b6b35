/*
 * Collects the navigation helpers of the user module: each public method builds an Intent for one
 * screen, adds its extras, and passes it to the private startActivity, which launches it with a
 * slide animation.
 */
package tv.master.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import tv.master.webview.MasterWebActivity;
import tv.master.user.login.LoginActivity;
import tv.master.user.userinfo.UpdateNickNameActivity;
import tv.master.user.userinfo.UserInfoActivity;

public class StartActivity {
    public static final String TAG = "StartActivity";

    public static void goLogin(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(activity, intent);
    }

    /**
     * Passes the title under "master_tv_web_title" and the address under "url"; openWebWithCookie
     * uses the same keys and also sets "master_tv_web_need_cookie" to true.
     */
    public static void openWeb(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, MasterWebActivity.class);
        intent.putExtra("master_tv_web_title", title);
        intent.putExtra("url", url);
        startActivity(activity, intent);
    }

    public static void openWebWithCookie(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, MasterWebActivity.class);
        intent.putExtra("master_tv_web_title", title);
        intent.putExtra("url", url);
        intent.putExtra("master_tv_web_need_cookie", true);
        startActivity(activity, intent);
    }

    public static void goUserInfo(FragmentActivity activity, int type) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("userinfo_type", type);
        startActivity(activity, intent);
    }

    /**
     * Targets the screen by action name instead of by class, so it resolves only if a manifest
     * filter declares this action with the default category; otherwise Android throws
     * ActivityNotFoundException.
     */
    public static void goChangeLanguage(Context activity) {
        Intent intent = new Intent();
        intent.setAction("tv.master.module.user.setting.ChangeLanguageActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(activity, intent);
    }

    public static void goModifyNick(Activity activity) {
        Intent intent = new Intent(activity, UpdateNickNameActivity.class);
        startActivity(activity, intent);
    }

    /**
     * The slide-in-right and slide-out-left transition is applied only when the context is an
     * Activity, because overridePendingTransition exists only there; any other context starts the
     * screen without it.
     */
    private static void startActivity(Context activity, Intent intent) {
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            ((Activity) activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
