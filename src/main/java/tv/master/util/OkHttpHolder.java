package tv.master.util;

import okhttp3.OkHttpClient;

/**
 * The app's shared OkHttp client; callers that need other settings derive theirs with
 * newBuilder(), which keeps its connection pool and dispatcher.
 */
public class OkHttpHolder {

    private static volatile OkHttpClient sClient;

    public static OkHttpClient getClient() {
        if (sClient == null) {
            synchronized (OkHttpHolder.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient();
                }
            }
        }
        return sClient;
    }
}
