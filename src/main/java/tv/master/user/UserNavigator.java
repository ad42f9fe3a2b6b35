/*
 * Static helpers that build Intents for the login, user-info, nickname, presenter-detail and web
 * screens. All of them start the screen through one shared method, which adds a right-to-left
 * slide transition when the caller is an Activity. Arguments travel as extras under fixed string
 * keys such as "url" and "data".
 */
package tv.master.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import tv.master.R;
import tv.master.user.edit.EditPresenterDetailActivity;
import tv.master.user.login.LoginActivity;
import tv.master.user.userinfo.UpdateNickNameActivity;
import tv.master.user.userinfo.UserInfoActivity;
import tv.master.webview.MasterWebActivity;

public class UserNavigator {

    public static void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivityWithAnim(context, intent);
    }

    public static void openWebPage(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, MasterWebActivity.class);
        // The title and URL go under "master_tv_web_title" and "url".
        intent.putExtra("master_tv_web_title", title);
        intent.putExtra("url", url);
        startActivityWithAnim(activity, intent);
    }

    public static void openWebPageWithCookie(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, MasterWebActivity.class);
        intent.putExtra("master_tv_web_title", title);
        intent.putExtra("url", url);
        // Only this variant sets the cookie flag; openWebPage leaves that extra absent.
        intent.putExtra("master_tv_web_need_cookie", true);
        startActivityWithAnim(activity, intent);
    }

    public static void openUserInfo(Context context, int type) {

        Intent intent = new Intent(context, UserInfoActivity.class);
        // Passes the caller's type unchanged under "userinfo_type".
        intent.putExtra("userinfo_type", type);

        startActivityWithAnim(context, intent);
    }

    public static void openNickNameEdit(Activity activity) {
        Intent intent = new Intent(activity, UpdateNickNameActivity.class);
        startActivityWithAnim(activity, intent);
    }

    /**
     * overridePendingTransition must come right after startActivity to apply to that launch. A
     * non-Activity context starts the screen without the slide transition.
     */
    private static void startActivityWithAnim(Context context, Intent intent) {
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public static void openPresenterDetail(Context context, String data) {
        // setClass on an empty Intent has the same effect as the two-argument constructor used
        // elsewhere.
        Intent intent = new Intent();
        intent.setClass(context, EditPresenterDetailActivity.class);
        // The string is passed unchanged under the "data" key.
        intent.putExtra("data", data);
        startActivityWithAnim(context, intent);
    }
}
