/*
 * Turns a raw network response into a typed result and then receives that result or an error;
 * throwing VolleyError from parseResponse turns a response into an error.
 */
package com.duowan.ark.http.v2;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * 一次请求的响应处理：parseResponse 在发送线程上解析，deliver* 在主线程上回调
 */
public interface HttpResponseDelegate<Rsp> {
    Rsp parseResponse(NetworkResponse response) throws VolleyError;

    void deliverResponse(Rsp response);

    void deliverError(VolleyError error);
}
