/*
 * Shows a payment web page in a WebView and hands the final pay step to another app. The page
 * address comes from the pay_url intent extra. Navigations whose URL contains the weixin
 * pay-scheme string are sent out as an ACTION_VIEW intent and the activity finishes, while every
 * other URL loads in the same WebView.
 */
package tv.master.main.mine.pay;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import tv.master.R;

public class WeixinH5Pay extends AppCompatActivity {

    private WebView webView;
    private ImageView backButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_pay);
        backButton = (ImageView) findViewById(R.id.btn_back);
        // The back button simply closes this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = (WebView) findViewById(R.id.web_h5);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // No-cache mode together with the clearCache call below makes each opening fetch the page
        // fresh.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);//是否使用缓存
        webView.getSettings().setDomStorageEnabled(true);//DOM Storage
        webView.getSettings().setDatabaseEnabled(true);//开启 database
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);//multiple windows

        webView.setWebChromeClient(new WebChromeClient());

        webView.clearCache(true);
        String url = getIntent().getStringExtra("pay_url");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matches by substring, so the pay link is caught wherever the string appears in
                // the URL.
                if (url.indexOf("weixin://wap/pay") != -1) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    finish();
                } else {
                    view.loadUrl(url);
                }
                // Returning true in both branches means the WebView never follows a link on its
                // own; this method alone decides.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate fails verification.
                handler.cancel();
            }
        });
        webView.loadUrl(url);
    }
}
