/*
 * Acts as both the request and the response handler of one WUP call, so execute passes the same
 * instance twice to the executor set with setFunctionExecutor. Subclasses supply the servant, the
 * function name and the keys, decode the reply in onReadResponse, and receive the outcome in
 * onResponse or onError. parseResponse, deliverResponse and deliverError only forward to those
 * hooks; deliverError logs first. setFunctionExecutor must be called before execute.
 */
package com.duowan.ark.http.v2.wup;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.duowan.ark.http.v2.HttpRequestDelegate;
import com.duowan.ark.http.v2.HttpResponseDelegate;
import com.duowan.ark.http.v2.executor.FunctionExecutor;
import com.duowan.ark.util.L;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import java.util.Map;

/**
 * 一次 WUP 调用：请求放入 UniPacket（servant、函数名、getRequestKey 下的请求体），
 * 经 {@link FunctionExecutor} 发送，响应由 onReadResponse 解出后回调 onResponse 或 onError（主线程）
 */
public abstract class WupFunction<Req extends JceStruct, Rsp extends JceStruct>
        implements HttpRequestDelegate, HttpResponseDelegate<Rsp> {
    private static final String TAG = "WupFunction";
    private static final int DEFAULT_TIMEOUT = 10000;

    /**
     * Kept by reference and encoded on the first getBody, so changes made to it after that call
     * are not sent.
     */
    private final Req mRequest;
    private FunctionExecutor mExecutor;
    private byte[] mBody;

    public WupFunction(Req request) {
        mRequest = request;
    }

    public Req getRequest() {
        return mRequest;
    }

    public abstract String getServantName();

    public abstract String getFuncName();

    public abstract String getRequestKey();

    public abstract String getResponseKey();

    public abstract String getCodeKey();

    /**
     * 解码响应用的空对象，决定响应的类型
     */
    public Rsp getRspProxy() {
        return null;
    }

    public abstract Rsp onReadResponse(NetworkResponse response) throws VolleyError;

    public abstract void onResponse(Rsp response, boolean isPreload);

    public abstract void onError(VolleyError error);

    public boolean isDetailLogEnabled() {
        return false;
    }

    public void setFunctionExecutor(FunctionExecutor executor) {
        mExecutor = executor;
    }

    public void execute() {
        // Without an executor, onError runs directly on the calling thread, bypassing
        // deliverError, so nothing is logged.
        if (mExecutor == null) {
            onError(new VolleyError("no executor for " + getFuncName()));
            return;
        }
        mExecutor.execute(this, this);
    }

    public void cancel() {
        if (mExecutor != null) {
            // Passes the same instance that execute gave, which VolleyRequestExecutor uses as its
            // cancel tag; with no executor set, nothing happens.
            mExecutor.cancel(this, this);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returning null makes VolleyRequestExecutor fall back to Volley's default headers.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "application/multipart-formdata";
    }

    /**
     * 同一次调用的请求体只编码一次，取消时可按同一个请求 id 找到它
     */
    @Override
    public synchronized byte[] getBody() {
        // getBody may be called from an executor's worker thread; the lock stops two threads from
        // each encoding and returning different arrays.
        if (mBody == null) {
            UniPacket packet = new UniPacket(true);
            packet.setServantName(getServantName());
            packet.setFuncName(getFuncName());
            packet.put(getRequestKey(), mRequest);
            mBody = packet.encode();
        }
        return mBody;
    }

    @Override
    public int getTimeout() {
        // 10000 ms, which VolleyRequestExecutor turns into a single attempt of 10 seconds with no
        // retry.
        return DEFAULT_TIMEOUT;
    }

    @Override
    public Rsp parseResponse(NetworkResponse response) throws VolleyError {
        return onReadResponse(response);
    }

    @Override
    public void deliverResponse(Rsp response) {
        // Every response that arrives through an executor is reported with isPreload false.
        onResponse(response, false);
    }

    @Override
    public void deliverError(VolleyError error) {
        L.error(TAG, "%s fail: %s", getFuncName(), error);
        onError(error);
    }
}
