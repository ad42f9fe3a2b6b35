/*
 * Hosts an in-app web page. onCreate reads the url and titles from the intent, adds http and
 * tracking query parameters to bare addresses, configures the WebView, registers three JavaScript
 * bridges, optionally writes login cookies, then loads the page. Each page navigation is offered
 * to UriRouter first and loads in the view only when the router does not take it. The page can
 * report a title, url or share request through PageJsBridge, which calls back into setHtmlTitle,
 * setUrl and doShare2 on the UI thread. Subclasses override getLayoutId,
 * isWholeDocumentDrawEnabled and isUrlUpdateEnabled to change the layout, the drawing mode and
 * whether url follows navigation.
 */
package tv.master.webview;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.xianging.jsbridge.WebViewJsBridge;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import tv.master.R;
import tv.master.banner.ActivityMeta;
import tv.master.banner.BannerManager;
import tv.master.banner.IntentExtra;
import tv.master.biz.TvProperties;
import tv.master.common.base.BaseThemeActivity;
import tv.master.udb.webview.UdbWebViewHelper;
import tv.master.udb.webview.WebReward;
import tv.master.user.share.ShareDialog;
import tv.master.utils.UriRouter;

/**
 * Base activity for web pages; RecordWebActivity extends it and relies on the protected webView
 * field being set once super.onCreate returns.
 */
@ActivityMeta(value = 4)
public class MasterWebActivity extends BaseThemeActivity {
    /**
     * 页面url
     */
    public static final String MASTER_TV_WEB_Url = "url";
    public static final String COVER_URL = "COVER_URL";
    /**
     * 页面标题
     */
    public static final String MASTER_TV_WEB_TITLE = "master_tv_web_title";
    /**
     * 同步cookie标记
     */
    public static final String MASTER_TV_WEB_NEED_COOKIE = "master_tv_web_need_cookie";
    /**
     * Intent key for the initial discoveryHtmlTitle; when the extra is absent the field becomes
     * null rather than empty.
     */
    public static final String DISCOVERY_HTML_TITLE = "DISCOVERY_HTML_TITLE";
    private ShareDialog shareDialog;

    /**
     * Found in the layout during onCreate and null before that; subclasses use it directly or
     * through getWebView.
     */
    protected WebView webView;
    /**
     * The annotation key matches MASTER_TV_WEB_Url. onCreate also reads the same extra directly
     * and may rewrite it into an http address with tracking parameters. Afterwards it changes only
     * through setUrl or onPageFinished, and only when isUrlUpdateEnabled returns true.
     */
    @IntentExtra(value = "url")
    String url;
    /**
     * Title passed by the launcher. When it is empty, the page's own document title is shown
     * instead, unless the activity implements TitleExempt. onCreate replaces the empty default
     * with the intent value, which may be null.
     */
    @IntentExtra(value = "title")
    String pageTitle = "";
    String discoveryHtmlTitle = "";
    /**
     * Set only through setHtmlTitle from the page's jsSetTitle call; an empty value never
     * overwrites it.
     */
    protected  String htmlSubtitle="";
    ProgressBar progressBar;
    /**
     * Exposed to page scripts as the global object external.
     */
    WebReward webReward;
    /**
     * Exposed to page scripts as jsYaoGuo.
     */
    PageJsBridge pageJsBridge;
    /**
     * Built by UdbWebViewHelper; the WebViewClient is installed through it rather than directly on
     * webView.
     */
    WebViewJsBridge jsBridge;


    /**
     * Returns the tracked url. After onCreate this is the normalized address, and it may follow
     * later pages when updates are enabled.
     */
    protected String getPageUrl() {
        return url;
    }

    /**
     * 判断当前url是否启动打开多个两个不同网页跳转
     * 默认关闭
     *
     * @return true：开启， false：关闭
     */
    protected boolean isUrlUpdateEnabled() {
        // The default false makes setUrl and onPageFinished leave url untouched; a subclass
        // returns true to track the latest page.
        return false;
    }

    /**
     * 设置新的url
     *
     * @param url
     */
    protected void setUrl(String url) {
        if (!isUrlUpdateEnabled()) {
            return;
        }
        // Empty input and the current value are both ignored, so a page calling jsSetUrl with an
        // empty string cannot clear the url.
        if (!TextUtils.isEmpty(url)) {
            if (!url.equals(this.url)) {
                this.url = url;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the activity's own teardown, and a share dialog that is
        // still showing is then dismissed so it does not outlive its window.
        super.onDestroy();
        webView.destroy();
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    protected String getPageTitle() {
        return pageTitle;
    }
    protected String getDiscoveryHtmlTitle(){
        return discoveryHtmlTitle;
    }

    protected String getHtmlSubtitle() {
        return htmlSubtitle;
    }

    /**
     * Called from PageJsBridge.jsSetTitle on the UI thread. Each argument is applied only when
     * non-empty, so ("", "sub") changes just the subtitle. Nothing here redraws the header;
     * subclasses read the values through the getters.
     */
    public void setHtmlTitle(String title, String subtitle){
        if(!TextUtils.isEmpty(title)) {
            discoveryHtmlTitle = title;
        }
        if(!TextUtils.isEmpty(subtitle)) {
            htmlSubtitle = subtitle;
        }
    }
    //如果不需要标题，继承此接口即可
    public interface TitleExempt{

    }

    protected int getLayoutId() {
        return R.layout.activity_master_webview;
    }

    /**
     * Returning true turns on whole-document drawing. That must happen before any WebView is
     * created, which is why onCreate checks it before setContentView.
     */
    protected boolean isWholeDocumentDrawEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //通过开关控制是否开启整页绘制
            if (isWholeDocumentDrawEnabled()) {
                WebView.enableSlowWholeDocumentDraw();
            }
        }
        setContentView(getLayoutId());
        getWindow().getDecorView().setBackgroundResource(R.color.black);
        // These extras are read before BannerManager.inject runs on this activity, so any value
        // that call assigns to the annotated fields replaces them.
        pageTitle = getIntent().getStringExtra(MASTER_TV_WEB_TITLE);
        url = getIntent().getStringExtra(MASTER_TV_WEB_Url);
        discoveryHtmlTitle = getIntent().getStringExtra(DISCOVERY_HTML_TITLE);
        BannerManager.getInstance().inject(MasterWebActivity.this);
        // A null or empty title shows an empty header, which leaves room for onReceivedTitle to
        // fill it later.
        if (!TextUtils.isEmpty(pageTitle)) {
            setmTitle(pageTitle);
        } else {
            setmTitle("");
        }

        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + url + (url.contains("?") ? "&" : "?") + "source=app&time=" + SystemClock.elapsedRealtime();
            }
        }

        // Cookie sync runs unless the launcher explicitly passes false.
        boolean needSync = getIntent().getBooleanExtra(MASTER_TV_WEB_NEED_COOKIE, true);

        progressBar = (ProgressBar) findViewById(R.id.master_tv_webview_progressbar);
        webView = (WebView) findViewById(R.id.master_tv_webview);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(true);

        // 支持JS
        settings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(true);
        }
        // Pages load without the HTTP cache, and clearCache below empties the existing one, so
        // each visit fetches fresh content while DOM storage and databases stay available to
        // scripts.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // Remote debugging of page contents is enabled only in debuggable builds, and only on API
        // 19 and above, where the call exists.
        if (ArkModuleLocator.isDebuggable()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        //兼容模式：允许https页面加载http的被动混合内容（如图片），不允许脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 如果_title在启动activity的时候没有传值,此逻辑才有效.
                if (TextUtils.isEmpty(pageTitle) && !(MasterWebActivity.this instanceof TitleExempt)) {
                    setmTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Bugly's JavaScript monitoring is applied to this view again on every progress
                // callback.
                CrashReport.setJavascriptMonitor(view, true);
                // The bar shows only for progress 1 to 99, so it is hidden both before the page
                // starts and once it finishes at 100.
                if (newProgress > 0 && newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.clearCache(true);
        // 注入奖励（打赏）jsbridge
        webReward = new WebReward(new Handler(), webView, this);
        webView.addJavascriptInterface(webReward, "external");

        pageJsBridge = new PageJsBridge(this);
        webView.addJavascriptInterface(pageJsBridge, "jsYaoGuo");
        // 使用udb 自己的 jsbridge。
        jsBridge = new UdbWebViewHelper().initBridge(webView, webReward,this);
        jsBridge.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation is offered to UriRouter first, and only URLs it does not handle
                // load in this view. Returning true stops WebView from loading the URL itself, so
                // a URL the router handles never opens here.
                if (!UriRouter.handleUri(MasterWebActivity.this, url)) {
                    view.loadUrl(url);
                }
                return true;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors are logged and the request is cancelled, so a resource with a
                // bad certificate does not load.
                Logger.debug("webview", "onReceivedSslError: "+error.toString());
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Mirrors setUrl: with updates enabled, a finished non-empty URL that differs from
                // the current one becomes the tracked url.
                if(!isUrlUpdateEnabled()){
                    return;
                }
                if (!TextUtils.isEmpty(url)){
                    if(!url.equals(MasterWebActivity.this.url)){
                        MasterWebActivity.this.url = url;
                    }
                }
            }
        });
        // Cookies are written before loadUrl so the first request already carries them.
        if (needSync) {
            syncCookies(this, url);
        }

        // With no url the WebView stays blank.
        if(!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // Some older platform WebViews register JavaScript interfaces under these names on their
        // own; removing them takes those objects away from page scripts.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Empties the whole WebView cookie store, then writes the four udb login cookies when a login
     * exists and leaves the store empty when it does not. Each cookie gets the fixed domain and
     * path "/", for example "udb_uid=<uid>;domain=...;path=/". Any exception is logged and
     * swallowed, so onCreate still loads the page.
     */
    private void syncCookies(Context context, String url) {
        try {
            //清空所有Cookie
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();// 移除
            cookieManager.removeAllCookie();
            // The old and new cookies are only checked for presence, and the log writes a
            // placeholder instead of their values.
            String oldCookie = cookieManager.getCookie(url);
            if (oldCookie != null) {
                Logger.info("webview: webView.syncCookieOutter.oldCookie", "<hidden>");
            }
            String domain = ".site.example";
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(";domain=").append(domain).append(";path=/");
            if (TvProperties.LOGIN_INFO.get() != null) {
                cookieManager.setCookie(url, "udb_uid=" + TvProperties.LOGIN_INFO.get().cookie.uid + strBuilder.toString());
                cookieManager.setCookie(url, "udb_passport=" + TvProperties.LOGIN_INFO.get().cookie.passport + strBuilder.toString());
                cookieManager.setCookie(url, "udb_version=" + TvProperties.LOGIN_INFO.get().cookie.version + strBuilder.toString());
                cookieManager.setCookie(url, "udb_biztoken=" + TvProperties.LOGIN_INFO.get().cookie.biztoken + strBuilder.toString());
            }
            // Below API 21 the cookies are persisted through CookieSyncManager; from API 21
            // CookieManager.flush does it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
            String newCookie = cookieManager.getCookie(url);
            if (newCookie != null) {
                Logger.info("webview: webView.syncCookie.newCookie", "<hidden>");
            }
        } catch (Exception e) {
            Logger.error("webview: webView.syncCookie failed", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, so leaving this screen
        // also pauses timers of other web screens in the stack.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and reaches the default handling only when
        // there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    protected WebView getWebView() {
        return webView;
    }

    @Override
    public boolean isSwipeBackEnable() {
        return true;
    }

    private class MasterWebViewClient extends WebViewClient {

    }

    /**
     * Receives the udb helper's event. Only type "7" is acted on: it opens the user info screen by
     * class name with userinfo_type 1, and a missing activity is ignored.
     */
    @Subscribe
    public void onStartPage(UdbWebViewHelper.OnRegStartUpdateEvent event) {
        if (event.strType.equals("7")) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(this, "tv.master.user.userinfo.UserInfoActivity"));
            intent.putExtra("userinfo_type", 1);
            try {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } catch (ActivityNotFoundException e) {
                //ignore user info
            }
        }
    }

    public void doShare(String title, String content, String shareUrl, String image) {
    }

    /**
     * Called from PageJsBridge.jsShare2 on the UI thread. It does nothing while the activity is
     * finishing, and it dismisses a dialog that is still showing before creating a new one, so at
     * most one share dialog is open; onDestroy dismisses the last one.
     */
    public void doShare2(String title, String content, String shareUrl, String image) {
        if (!isFinishing()) {
            if (shareDialog != null && shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
            shareDialog = new ShareDialog(this, title, content, image, shareUrl);
            shareDialog.setShareUrl(shareUrl);
            shareDialog.toggle();
        }
    }
}
