/*
 * Exposes methods that page JavaScript can call on the web activity: login, sharing, and title and
 * url updates. WebView invokes them on its own background thread, so every method except jsToLogin
 * posts its work to the activity's UI thread before calling into MasterWebActivity. Those methods
 * do nothing unless the stored context is an Activity.
 */
package tv.master.webview;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import tv.master.activity.ActivityNavigator;
import tv.master.global.UserHelper;

public class PageJsBridge {

    /**
     * The activity that created the bridge; MasterWebActivity passes itself.
     */
    private Context context;

    public PageJsBridge(Context context) {
        this.context = context;
    }

    /**
     * js请求登录接口
     */
    @JavascriptInterface
    public void jsToLogin() {
        // Opens the login screen only when no user is signed in; a call while signed in does
        // nothing.
        if (!UserHelper.isLoggedIn()) {
            ActivityNavigator.openLogin(context);
        }
    }


    /**
     * js请求分享接口
     * @param title  分享标题
     * @param content  分享文字
     * @param shareUrl   分享url
     * @param image  分享图片url
     */
    @JavascriptInterface
    public void jsShare(final String title, final String content, final String shareUrl, final String image) {
        // The dialog is created on the UI thread, since views and dialogs must be touched there.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MasterWebActivity) context).doShare(title, content, shareUrl, image);
                }
            });
        }
    }

    /**
     * js传递页面标题
     * @param title
     */
    @JavascriptInterface
    public void jsSetTitle(final String title, final String htmlSubtitle) {
        // An empty title or subtitle leaves the stored value unchanged, following setHtmlTitle.
        if (context instanceof MasterWebActivity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MasterWebActivity) context).setHtmlTitle(title,htmlSubtitle);
                }
            });
        }
    }

    /**
     * js传递进行跳转的url地址
     * @param url
     */
    @JavascriptInterface
    public void jsSetUrl(final String url) {
        // Takes effect only in activities whose isUrlUpdateEnabled returns true; otherwise setUrl
        // returns at once.
        if (context instanceof MasterWebActivity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MasterWebActivity) context).setUrl(url);
                }
            });
        }
    }

    /**
     * js请求分享接口
     * @param title  分享标题
     * @param content  分享文字
     * @param shareUrl   分享url
     * @param image  分享图片url
     */
    @JavascriptInterface
    public void jsShare2(final String title, final String content, final String shareUrl, final String image) {
        // Leads to doShare2, which replaces any open share dialog with a new one.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MasterWebActivity) context).doShare2(title, content, shareUrl, image);
                }
            });
        }
    }
}
