/*
 * Sends each request as a Volley POST on a single process-wide RequestQueue, created on first use
 * from the application context. DelegateRequest takes the URL, headers, content type and body from
 * the HttpRequestDelegate. It runs parseResponse on Volley's network thread, and results and
 * errors reach deliverResponse and deliverError through Volley's delivery, which is the main
 * thread for a queue from Volley.newRequestQueue. Each request is tagged with its
 * HttpRequestDelegate so that cancel can find it.
 */
package com.duowan.ark.http.v2.executor;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.HttpRequestDelegate;
import com.duowan.ark.http.v2.HttpResponseDelegate;

import java.util.Map;

/**
 * 通过 Volley 以 HTTP POST 发送请求
 */
public class VolleyRequestExecutor extends FunctionExecutor {
    private static RequestQueue sQueue;

    /**
     * Synchronized so that concurrent first calls create only one queue; the first call reads
     * BaseApp.gContext.
     */
    private static synchronized RequestQueue queue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(BaseApp.gContext);
        }
        return sQueue;
    }

    @Override
    public <Rsp> void execute(HttpRequestDelegate requestDelegate, HttpResponseDelegate<Rsp> responseDelegate) {
        DelegateRequest<Rsp> request = new DelegateRequest<>(requestDelegate, responseDelegate);
        // Volley's cancelAll compares tags by reference, so cancel must receive the same delegate
        // instance that was passed here.
        request.setTag(requestDelegate);
        // The arguments are the timeout in milliseconds, 0 retries and backoff 1, so a timeout of
        // 10000 gives a single 10-second attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(requestDelegate.getTimeout(), 0, 1f));
        // With caching off, every call goes to the network and no response is stored.
        request.setShouldCache(false);
        queue().add(request);
    }

    @Override
    public <Rsp> void cancel(HttpRequestDelegate requestDelegate, HttpResponseDelegate<Rsp> responseDelegate) {
        // responseDelegate is not used; every queued request tagged with this delegate is
        // cancelled.
        queue().cancelAll(requestDelegate);
    }

    private static class DelegateRequest<Rsp> extends Request<Rsp> {
        private final HttpRequestDelegate requestDelegate;
        private final HttpResponseDelegate<Rsp> responseDelegate;

        DelegateRequest(HttpRequestDelegate requestDelegate, final HttpResponseDelegate<Rsp> responseDelegate) {
            // Volley's errors go to deliverError, including a VolleyError thrown from
            // parseResponse, because it is returned as Response.error below.
            super(Method.POST, requestDelegate.getUrl(), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    responseDelegate.deliverError(error);
                }
            });
            this.requestDelegate = requestDelegate;
            this.responseDelegate = responseDelegate;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> headers = requestDelegate.getHeaders();
            // A null map from the delegate falls back to Volley's default headers.
            return headers != null ? headers : super.getHeaders();
        }

        @Override
        public String getBodyContentType() {
            return requestDelegate.getBodyContentType();
        }

        @Override
        public byte[] getBody() {
            return requestDelegate.getBody();
        }

        @Override
        protected Response<Rsp> parseNetworkResponse(NetworkResponse response) {
            try {
                // Runs on Volley's network thread. The cache headers are parsed only because
                // Response.success needs them; with caching off, nothing is stored.
                return Response.success(responseDelegate.parseResponse(response),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (VolleyError error) {
                // An error response here ends in the error listener set up in the constructor.
                return Response.error(error);
            }
        }

        @Override
        protected void deliverResponse(Rsp response) {
            responseDelegate.deliverResponse(response);
        }
    }
}
