/*
 * Exposes methods to a WebView's JavaScript: a fixed JSON header and the common request data the
 * login page needs. getCommonInfo packs the shared UdbUtil header, protocol and device info,
 * together with the last saved uid and credential, into a UniPacket. It returns the packet as
 * single-line Base64; UdbWebViewHelper also returns the same string to the page's common-data
 * handler.
 */
package tv.master.udb.webview;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.duowan.ark.ArkConfig;
import com.duowan.ark.util.Logger;
import com.duowan.jce.wup.UniPacket;

import java.util.ArrayList;

import tv.master.udb.UdbLoginPrefUtil;
import tv.master.udb.udb.UdbUtil;
import tv.master.udb.wup.AppHuyaCommonParam;

public class WebReward {

    private Handler mHandler;
    private WebView mWebView;
    private FragmentActivity mActivity;


    /**
     * Leaves handler, WebView and activity null; getCommonInfo does not use them.
     */
    public WebReward() {
    }

    public WebReward(Handler handler, WebView webview, FragmentActivity activity) {
        mHandler = handler;
        mWebView = webview;
        mActivity = activity;
    }

    @JavascriptInterface
    public String getHeaderInfo() {
        // The same parameters as UdbUtil.getWebThhridUrl, except that style is left out and the
        // type is always "fb".
        return "{\"appid\":\"1000\",\"action\":\"1\",\"domain\":\"portal.example\", \"busiurl\":\"http://www.portal.example/\", \"type\":\"fb\", \"reqDomainList\":\"partner.example\"}";
    }

    @JavascriptInterface
    public String getCommonInfo() {
        UniPacket packet = UdbUtil.createUniPacket("", "");
        AppHuyaCommonParam req = new AppHuyaCommonParam();
        req.header = UdbUtil.createRequestHeader();
        req.protoInfo = UdbUtil.createProtoInfo();
        req.deviceInfo = UdbUtil.createDeviceInfo();
        // These come from UserCurrentData. The uid is 0 and the credential is null when nothing
        // has been saved.
        req.uid = UdbLoginPrefUtil.getLastLoginUserId();
        req.credential = UdbLoginPrefUtil.getLastLofinCer();
        req.bizAppids = new ArrayList<String>() {{
            // A one-element list like UdbUtil's bizAppids, but it reads ArkConfig.timeout rather
            // than Config2.timeout.
            add(ArkConfig.timeout);
        }};
        packet.put("_wup_data", req);
        Logger.info("UdbWebCallback", "HYUDBMSDKCommon: " + req);

        // NO_WRAP keeps the Base64 on one line with no line breaks, which suits a string handed
        // back to JavaScript.
        return Base64.encodeToString(packet.encode(), Base64.NO_WRAP);
    }

}
