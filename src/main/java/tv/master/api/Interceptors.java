package tv.master.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The OkHttp interceptors that ApiFactory puts on every service's client.
 */
public class Interceptors {

    /**
     * Fails a call at once with NoNetworkException when the device has no connected network, so
     * RxUtil.retryWithDelay does not wait for it.
     */
    public static class ContextInterceptor implements Interceptor {
        private final Context context;

        public ContextInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    throw new NoNetworkException();
                }
            }
            return chain.proceed(chain.request());
        }
    }

    /**
     * Logs each request and the code and time of its response under the given tag.
     */
    public static class LogInterceptor implements Interceptor {
        private final String tag;

        public LogInterceptor(String tag) {
            this.tag = tag;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.nanoTime();
            Log.v(tag, "--> " + request.method() + " " + request.url());
            Response response = chain.proceed(request);
            Log.v(tag, "<-- " + response.code() + " " + request.url() + " ("
                    + (System.nanoTime() - start) / 1000000 + "ms)");
            return response;
        }
    }
}
