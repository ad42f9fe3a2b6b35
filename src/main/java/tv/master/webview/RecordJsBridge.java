/*
 * Lets the record page set the native title and close the loading overlay of RecordWebActivity,
 * which registers this object as jsWebRecord.
 */
package tv.master.webview;

import android.webkit.JavascriptInterface;

import com.duowan.ark.util.UiThreadHelper;

public class RecordJsBridge {
    RecordWebActivity activity;
    public RecordJsBridge(RecordWebActivity activity) {
        this.activity = activity;
    }

    /**
    * js传递标题过来，原生动态改变标题
    * */
    @JavascriptInterface
    public void updateTitle(final String title) {
        // The title change is posted to the main thread because JavaScript calls arrive on a
        // WebView background thread.
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                activity.setmTitle(title);
            }
        });
    }

    @JavascriptInterface
    public void closeLoading(){
        activity.hideLoading();
    }

}
