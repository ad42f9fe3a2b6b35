/*
 * Prepares the playback library for the application in two steps. First it plugs an HTTP
 * implementation backed by AsyncHttpClient into FlvHttp. Then it initializes HyMediaPlayer with a
 * log directory built from the external storage path and an app tag. It is invoked reflectively
 * from MasterMediaPlayerProxy.init and repeats that class's flag check.
 */
package tv.master.player.hyPlayer;

import android.app.Application;
import android.os.Environment;

import com.duowan.ark.util.FP;
import com.duowan.ark.util.ResourceUtils;
import com.dallevex.media.misc.FlvHttp;
import com.dallevex.media.player.HyMediaPlayer;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import tv.master.player.MasterMediaPlayerProxy;

public class HyMediaPlayerInit {

    public static void init(Application application) {
        if (MasterMediaPlayerProxy.useHuyaSdk) {
            FlvHttp.setImp(new FlvHttp.Http() {
                @Override
                public void get(String url, final FlvHttp.Handler handler) {
                    // Each request gets a new client; the status and body are forwarded, but the
                    // headers are replaced by null.
                    AsyncHttpClient client = new AsyncHttpClient();
                    client.get(url, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                            handler.onSuccess(statusCode, null, bytes);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                            handler.onFailure(statusCode, null, bytes, throwable);
                        }
                    });
                }
            });

            HyMediaPlayer.init(application, getLogPath(application));
        }
    }

    private static String getTag(Application application) {
        String tag = ResourceUtils.getMetaValue(application, "TAG");
        if (FP.empty(tag)) {
            String[] packageNames = application.getPackageName().split("\\.");
            // Falls back to the last package segment; for example, com.example.app gives app.
            tag = packageNames[packageNames.length - 1];
        }

        return tag;
    }

    private static String getLogPath(Application application) {
        File file = Environment.getExternalStorageDirectory();
        // For example, storage root /sdcard and tag app give /sdcard/app/logs; the result is null
        // when no storage directory is returned.
        return file != null ? String.format("%s/%s/logs", file.getAbsolutePath(), getTag(application)) : null;
    }
}
