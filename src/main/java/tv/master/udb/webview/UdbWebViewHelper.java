/*
 * Connects a login WebView's JavaScript bridge to the app. Four named handlers let the page ask
 * for an SDK version string and for the common request data, which comes from
 * WebReward.getCommonInfo. The page can also send back a login result, which is decoded with
 * UdbDataUtil and posted on the EventBus as two events, or ask for the hosting activity to be
 * closed.
 */
package tv.master.udb.webview;

import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.webkit.WebView;

import cn.xianging.jsbridge.WVJBHandler;
import cn.xianging.jsbridge.WVJBResponseCallback;
import cn.xianging.jsbridge.WebViewJsBridge;

import com.duowan.ark.EventBus;
import com.duowan.ark.Marker;
import com.duowan.ark.util.UiThreadHelper;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.udb.udb.UdbDataUtil;
import tv.master.udb.wup.AppLoginDataResp;

public class UdbWebViewHelper implements Marker {

    /**
     * Numeric type codes. The callback handler passes the page's type through as a number without
     * checking it against these.
     */
    public static final int THIRD_LOGIN = 1;
    public static final int THIRD_LOGIN_BIND = 2;
    public static final int THIRD_LOGIN_PHONE = 3;
    public static final int THIRD_LOGIN_CER = 4;
    public static final int THIRD_LOGIN_ANONYMITY = 5;
    public static final int THIRD_LOGIN_MAIL = 6;
    public static final int THIRD_REG_PHONE = 7;
    public static final int THIRD_REG_CER = 8;
    public static final int THIRD_REG_MAIL = 9;
    public static final int THIRD_MODIFY_PWD = 10;
    public static final int FIND_PASSWORD = 11;

    public WebViewJsBridge initBridge(final WebView webView, final WebReward webReward, final FragmentActivity activity) {
        final WebViewJsBridge bridge = WebViewJsBridge.bridgeForWebView(webView);


        bridge.registerHandler("HYUDBMSDKVersion", new WVJBHandler() {
            @Override
            public void handle(String data, WVJBResponseCallback wvjbResponseCallback) {
                // Answers with a fixed version string, whatever the page sent.
                wvjbResponseCallback.callback("HYUDBMSDK-1.0");
                showTips("getVersion");
            }
        });

        bridge.registerHandler("HYUDBMSDKCommon", new WVJBHandler() {
            @Override
            public void handle(String data, WVJBResponseCallback wvjbResponseCallback) {
                wvjbResponseCallback.callback(webReward.getCommonInfo());
                showTips("HYUDBMSDKCommon");
            }
        });

        // decodes the login result sent by the page and posts it as events
        bridge.registerHandler("HYUDBMSDKCallback", new WVJBHandler() {
            @Override
            public void handle(String data, WVJBResponseCallback wvjbResponseCallback) {
                showTips("HYUDBMSDKCallback");
                try {
                    // The page must send JSON with string fields "type" and "data". A missing
                    // field or bad JSON lands in the JSONException catch below, and then no event
                    // is posted.
                    JSONObject json = new JSONObject(data);
                    String type = json.getString("type");
                    String urlWup = json.getString("data");
                    byte[] wup = null;
                    try {
                        // If the Base64 text is bad, wup stays null and UdbDataUtil returns null.
                        // The events are still posted, with a null resp.
                        wup = Base64.decode(urlWup, Base64.DEFAULT);
                    }
                    catch (Exception e) {
                        showTips("urlWup error");
                    }
                    AppLoginDataResp loginDataResp = new AppLoginDataResp();
                    AppLoginDataResp loginData = (new UdbDataUtil<AppLoginDataResp>(loginDataResp)).getData(wup);

                    // The numeric type goes in the first event; the second event carries the raw
                    // type string.
                    EventBus.post(new UdbWebCallbackEvent(Integer.valueOf(type), loginData));
                    EventBus.post(new OnRegStartUpdateEvent(type));

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        bridge.registerHandler("HYUDBMSDKClose", new WVJBHandler() {
            @Override
            public void handle(String data, WVJBResponseCallback wvjbResponseCallback) {
                // Finishes the activity after a 500 ms delay instead of at once.
                UiThreadHelper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                }, 500);
            }
        });

        return bridge;
    }

    private void showTips(String str) {
        // Writes to standard output without a line break.
        System.out.print("UdbWebCallback: " + str);
    }

    /**
     * Posted once per page callback, with the parsed type code and the decoded login response,
     * which may be null.
     */
    public static class UdbWebCallbackEvent implements Marker {
        public UdbWebCallbackEvent(int type, AppLoginDataResp data) {
            this.type = type;
            this.resp = data;
        }

        public int type;
        public AppLoginDataResp resp;
    }

    /**
     * Posted right after UdbWebCallbackEvent, carrying the type exactly as the page sent it.
     */
    public static class OnRegStartUpdateEvent {
        public OnRegStartUpdateEvent(String strType) {
            this.strType = strType;
        }

        public String strType;
    }
}
