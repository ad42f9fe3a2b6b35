/*
 * A web page that shows a loading overlay until the page reaches progress 100 or the page calls
 * closeLoading through RecordJsBridge.
 */
package tv.master.webview;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.bugly.crashreport.CrashReport;

public class RecordWebActivity extends MasterWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading("正在为您生成数据记录...");
        // Replaces the chrome client set by the base onCreate, so the progress bar and
        // document-title updates no longer run here; reaching progress 100 hides the overlay.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                CrashReport.setJavascriptMonitor(view, true);
                if(newProgress == 100){
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.addJavascriptInterface(new RecordJsBridge(this), "jsWebRecord");
    }
}
