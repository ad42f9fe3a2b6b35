// Stand-in for the JS bridge library (outside code, not served by any registry). The page calls
// window.WebViewJsBridge.callHandler(name, data, callbackId); the call goes, on the main thread,
// to the handler registered under that name, and its answer comes back to the page as
// WebViewJsBridge_callback(callbackId, answer).
package cn.xianging.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WebViewJsBridge {
    private final WebView webView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, WVJBHandler> handlers = new HashMap<>();

    private WebViewJsBridge(WebView webView) {
        this.webView = webView;
    }

    public static WebViewJsBridge bridgeForWebView(WebView webView) {
        WebViewJsBridge bridge = new WebViewJsBridge(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, "WebViewJsBridge");
        return bridge;
    }

    public void registerHandler(String name, WVJBHandler handler) {
        synchronized (handlers) {
            handlers.put(name, handler);
        }
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /** The page's call: runs the handler registered as name; an unknown name is ignored. */
    @JavascriptInterface
    public void callHandler(final String name, final String data, final String callbackId) {
        final WVJBHandler handler;
        synchronized (handlers) {
            handler = handlers.get(name);
        }
        if (handler == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.handle(data, new WVJBResponseCallback() {
                    @Override
                    public void callback(Object answer) {
                        if (callbackId != null) {
                            String js = "WebViewJsBridge_callback(" + JSONObject.quote(callbackId) + ","
                                    + JSONObject.quote(answer == null ? null : String.valueOf(answer)) + ")";
                            webView.evaluateJavascript(js, null);
                        }
                    }
                });
            }
        });
    }
}
