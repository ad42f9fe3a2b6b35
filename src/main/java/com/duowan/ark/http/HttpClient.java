/*
 * Static entry point for form POST requests. One AsyncHttpClient shared by all callers sends every
 * post. RequestParams adds putBody as another name for put. HttpHandler lets subclasses handle
 * failures as Exception rather than Throwable.
 */
package com.duowan.ark.http;

import android.content.Context;

import com.duowan.ark.util.http.AsyncHttpClient;

import java.util.List;
import java.util.Map;

/**
 * 表单 POST，见 {@link AsyncHttpClient}
 */
public class HttpClient {
    /**
     * Created once when the class loads and shared by every post call.
     */
    private static final AsyncHttpClient sClient = new AsyncHttpClient();

    public static class RequestParams extends AsyncHttpClient.RequestParams {
        public void putBody(String key, String value) {
            put(key, value);
        }
    }

    public static abstract class HttpHandler extends AsyncHttpClient.AsyncHttpResponseHandler {
        public abstract void onFailure(int statusCode, Map<String, List<String>> headers, byte[] responseBody, Exception error);

        @Override
        public final void onFailure(int statusCode, Map<String, List<String>> headers, byte[] responseBody, Throwable error) {
            // An Exception is passed on as it is; any other Throwable, such as an Error, is
            // wrapped in a new Exception with the Throwable as its cause.
            onFailure(statusCode, headers, responseBody,
                    error instanceof Exception ? (Exception) error : new Exception(error));
        }
    }

    /**
     * 请求不依赖 Context，无需准备
     */
    public static void init(Context context) {
    }

    /**
     * host 到其 CA 证书，见 {@link AsyncHttpClient#setCAMap(Map)}
     */
    public static void setMsCAMap(Map<String, byte[]> caMap) {
        AsyncHttpClient.setCAMap(caMap);
    }

    public static void post(String url, RequestParams params, HttpHandler handler) {
        sClient.post(url, params, handler);
    }
}
